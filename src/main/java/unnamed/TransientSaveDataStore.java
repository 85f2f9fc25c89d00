/*
 * Memory-only variant that keeps entries in the inherited map alone, never writes to disk, and
 * always returns 0 as the unique id.
 */
package unnamed;

public class TransientSaveDataStore extends SaveDataStore
{
    public TransientSaveDataStore()
    {
        super((ResourceCache)null);
    }
    @Override
    public NamedSavedData loadData(Class <? extends NamedSavedData > clazz, String dataIdentifier)
    {
        // Returns only what setData stored; clazz is unused, nothing is constructed, and unknown
        // identifiers yield null.
        return this.dataMap.get(dataIdentifier);
    }
    @Override
    public void setData(String dataIdentifier, NamedSavedData data)
    {
        this.dataMap.put(dataIdentifier, data);
    }
    @Override
    public void saveDirtyData()
    {
    }
    @Override
    public int getUniqueDataId(String key)
    {
        return 0;
    }
}
