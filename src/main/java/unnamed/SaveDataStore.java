/*
 * Caches named saved-data objects in memory and reads and writes each one as a tag file that the
 * resource cache locates by the object's identifier. loadData returns a cached object, or builds
 * one through its String constructor, fills it from disk and registers it in both the map and the
 * list; setData replaces an entry in both. saveDirtyData walks the list and writes only objects
 * flagged dirty. A separate tag file of per-key short counters is read once at construction and
 * rewritten in full whenever getUniqueDataId hands out a value. With a null cache nothing touches
 * the disk.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

public class SaveDataStore
{
    /**
     * May be null; every disk path checks it first and otherwise works from memory only.
     */
    private ResourceCache saveHandler;
    /**
     * Holds the same objects as dataList, and loadData and setData keep the two in step; protected
     * so the subclass can use it directly.
     */
    protected Map<String, NamedSavedData> dataMap = Maps.<String, NamedSavedData>newHashMap();
    /**
     * Gives saveDirtyData its iteration order; an object is added each time it enters dataMap.
     */
    private List<NamedSavedData> dataList = Lists.<NamedSavedData>newArrayList();
    /**
     * Last id handed out per key; a missing key means none has been issued yet.
     */
    private Map<String, Short> shortMap = Maps.<String, Short>newHashMap();

    public SaveDataStore(ResourceCache saveHandlerIn)
    {
        this.saveHandler = saveHandlerIn;
        // Counters must be loaded before any getUniqueDataId call, or the first call would restart
        // a key at 0 and overwrite the stored counters.
        this.loadShortMap();
    }

    public NamedSavedData loadData(Class <? extends NamedSavedData > clazz, String dataIdentifier)
    {
        // A hit returns the cached instance without touching disk, so clazz is ignored for
        // identifiers already loaded.
        NamedSavedData savedData = (NamedSavedData)this.dataMap.get(dataIdentifier);

        if (savedData != null)
        {
            return savedData;
        }
        else
        {
            if (this.saveHandler != null)
            {
                try
                {
                    File file = this.saveHandler.getMapDataFile(dataIdentifier);

                    // With no file, savedData stays null and null is returned; nothing is cached,
                    // so a later call checks the disk again.
                    if (file != null && file.exists())
                    {
                        try
                        {
                            // The class needs a public constructor taking the identifier string;
                            // any reflection failure becomes a RuntimeException naming the class.
                            savedData = clazz.getConstructor(new Class[] {String.class}).newInstance(new Object[] {dataIdentifier});
                        }
                        catch (Exception exception)
                        {
                            throw new RuntimeException(unscramble(new char[]{}, "", 182) + clazz.toString(), exception);
                        }

                        FileInputStream fileinputstream = new FileInputStream(file);
                        CompoundTag compound = NbtIo.read(fileinputstream);
                        fileinputstream.close();
                        // The object's data sits under one named child compound of the file's
                        // root, the same wrapping saveData writes.
                        savedData.readFromNBT(compound.getCompound(unscramble(new char[]{}, "", 160)));
                    }
                }
                catch (Exception e1)
                {
                    // Read and parse errors are printed and swallowed; an object constructed
                    // before the failure is still cached and returned below.
                    e1.printStackTrace();
                }
            }

            if (savedData != null)
            {
                this.dataMap.put(dataIdentifier, savedData);
                this.dataList.add(savedData);
            }

            return savedData;
        }
    }

    public void setData(String dataIdentifier, NamedSavedData data)
    {
        if (this.dataMap.containsKey(dataIdentifier))
        {
            // Drops the replaced object from the list as well, so saveDirtyData no longer visits
            // it.
            this.dataList.remove(this.dataMap.remove(dataIdentifier));
        }

        this.dataMap.put(dataIdentifier, data);
        this.dataList.add(data);
    }

    public void saveDirtyData()
    {
        for (int i = 0; i < this.dataList.size(); ++i)
        {
            NamedSavedData savedData = (NamedSavedData)this.dataList.get(i);

            // Clean objects are skipped, so an object is written only after something marks it
            // dirty.
            if (savedData.isDirty())
            {
                this.saveData(savedData);
                // Clearing the flag keeps the next saveDirtyData call from rewriting unchanged
                // data.
                savedData.setDirty(false);
            }
        }
    }

    private void saveData(NamedSavedData savedData)
    {
        if (this.saveHandler != null)
        {
            try
            {
                // The file comes from the object's own dataName, not from the identifier it was
                // registered under in setData.
                File file = this.saveHandler.getMapDataFile(savedData.dataName);

                if (file != null)
                {
                    CompoundTag compound = new CompoundTag();
                    savedData.writeToNBT(compound);
                    CompoundTag root = new CompoundTag();
                    // Wraps the object's tag under the same child name that loadData reads from.
                    root.put(unscramble(new char[]{}, "", 160), compound);
                    // FileOutputStream truncates an existing file, so the whole object is
                    // rewritten each time.
                    FileOutputStream outputstream = new FileOutputStream(file);
                    NbtIo.write(root, outputstream);
                    outputstream.close();
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }

    private void loadShortMap()
    {
        try
        {
            // Clearing first means a missing cache or file leaves an empty counter map.
            this.shortMap.clear();

            if (this.saveHandler == null)
            {
                return;
            }

            File file = this.saveHandler.getMapDataFile(unscramble(new char[]{}, "", 201));

            if (file == null || !file.exists())
            {
                return;
            }

            DataInputStream datainputstream = new DataInputStream(new FileInputStream(file));
            CompoundTag compound = NbtIo.read(datainputstream);
            datainputstream.close();

            // Only short-valued entries are kept; tags of any other type in the file are ignored.
            for (String key : compound.getAllKeys())
            {
                Tag2 tag = compound.get(key);

                if (tag instanceof ShortTag)
                {
                    ShortTag s = (ShortTag)tag;
                    short value = s.getShort();
                    this.shortMap.put(key, Short.valueOf(value));
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int getUniqueDataId(String key)
    {
        Short value = (Short)this.shortMap.get(key);

        if (value == null)
        {
            // The first request for a key yields 0.
            value = Short.valueOf((short)0);
        }
        else
        {
            // Later requests yield the stored value plus one, e.g. stored 4 gives 5; the short
            // cast wraps 32767 to -32768.
            value = Short.valueOf((short)(value + 1));
        }

        // The counter advances in memory before the disk write, so it stays advanced even if the
        // write below fails.
        this.shortMap.put(key, value);

        if (this.saveHandler == null)
        {
            return value;
        }
        else
        {
            try
            {
                File file = this.saveHandler.getMapDataFile(unscramble(new char[]{}, "", 201));

                if (file != null)
                {
                    CompoundTag compound = new CompoundTag();

                    // Every counter is written, not just the changed one, because the file is
                    // replaced as a whole.
                    for (String key2 : this.shortMap.keySet())
                    {
                        short shortValue = ((Short)this.shortMap.get(key2)).shortValue();
                        compound.setShort(key2, shortValue);
                    }

                    DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file));
                    NbtIo.write(compound, (DataOutput)dataoutputstream);
                    dataoutputstream.close();
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }

            return value;
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String unscramble(char[] chars, String key, int offset)
    {
        int index = 0;

        for (int i = 0; i < chars.length; ++i)
        {
            // The key is cycled by index modulo its length, and the passed array is changed in
            // place before being copied into the result.
            chars[i] = (char)(chars[i] + offset - key.charAt(index % key.length()));
            ++index;
        }

        return new String(chars);
    }
}
