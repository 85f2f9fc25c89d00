package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/** Maps objects by identity to integer ids and back. */
public class IdentityRegistry implements TypedIterable
{
    private final IdentityHashMap indexMap = new IdentityHashMap(512);
    private final List entryList = Lists.newArrayList();
    private static final String emptyString = "";

    /**
     * Add the specified object to the map
     */
    public void put(Object key, int value)
    {
        this.indexMap.put(key, Integer.valueOf(value));

        while (this.entryList.size() <= value)
        {
            this.entryList.add((Object) null);
        }

        this.entryList.set(value, key);
    }

    /**
     * Get the id for the specified object in this map
     */
    public int get(Object key)
    {
        Integer integer = (Integer)this.indexMap.get(key);
        return integer == null ? -1 : integer.intValue();
    }

    public final Object getByIndex(int value)
    {
        return value >= 0 && value < this.entryList.size() ? this.entryList.get(value) : null;
    }

    public Iterator iterator()
    {
        return Iterators.filter(this.entryList.iterator(), Predicates.notNull());
    }

    public List getEntries()
    {
        return this.entryList;
    }
}
