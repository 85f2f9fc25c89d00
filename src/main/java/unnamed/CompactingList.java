/*
 * Wraps an ArrayList that may hold nulls and keeps a running count of its non-null entries, which
 * every mutator adjusts so compact can judge how sparse the list is without scanning it.
 * Compaction runs only once the list has outgrown its initial capacity and the share of non-null
 * entries has fallen to the fill ratio or below.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list that is able to be compacted by moving
 * non null elements to the start of the list
 * and then trimming.
 */
public class CompactingList {
    private ArrayList entries = null;
    private int initialCapacity = 0;
    private float maxFillRatio = 1f;
    /**
     * Must equal the number of non-null slots in entries; each add, set, remove and clear keeps it
     * in step, and compact relies on it.
     */
    private int nonNullCount = 0;

    public CompactingList()
    {
        this(10, 0.75f);
    }

    public CompactingList(int initialCapacity)
    {
        this(initialCapacity, 0.75f);
    }

    public CompactingList(int initialCapacity, float maxFillRatio)
    {
        this.entries = new ArrayList(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.maxFillRatio = maxFillRatio;
    }

    public void add(int index, Object element)
    {
        if(element != null)
            nonNullCount++;
        entries.add(index, element);
    }

    public boolean add(Object element)
    {
        if(element != null)
            nonNullCount++;
        return entries.add(element);
    }

    public Object set(int index, Object element)
    {
        Object previous = entries.set(index, element);
        // Compares by reference: replacing null with a value adds one, replacing a value with null
        // removes one, and swapping one non-null value for another leaves the count unchanged.
        if(element != previous)
        {
            if(previous == null)
                nonNullCount++;
            if(element == null)
                nonNullCount--;
        }
        return previous;
    }

    public Object remove(int index)
    {
        Object removed = entries.remove(index);
        if(removed != null)
            nonNullCount--;
        return removed;
    }

    public void clear()
    {
        entries.clear();
        nonNullCount = 0;
    }

    public void compact()
    {
        if(nonNullCount <= 0 && entries.size() <= 0)
        {
            clear();
            return;
        }
        // Lists no larger than their initial capacity are left alone.
        if(entries.size() <= initialCapacity)
            return;

        // E.g. 3 non-null out of 20 gives 0.15, at or below the default 0.75, so the list
        // compacts; 16 of 20 gives 0.8, and it does not.
        float fillRatio = nonNullCount * 1f / entries.size();
        if(fillRatio > maxFillRatio)
            return;

        // Slides non-null values forward in their original order; writeIndex never passes
        // readIndex, so no value is overwritten before it is read.
        int writeIndex = 0;
        for(int readIndex = 0; readIndex < entries.size(); readIndex++)
        {
            Object value = entries.get(readIndex);
            if(value != null)
            {
                if(readIndex != writeIndex)
                {
                    entries.set(writeIndex, value);
                }
                writeIndex++;
            }
        }
        // Trims from the end so each remove shifts nothing; afterwards the size equals writeIndex,
        // the number of non-null values found.
        for(int i = entries.size() - 1; i >= writeIndex; i--)
        {
            entries.remove(i);
        }
    }

    public boolean contains(Object element)
    {
        return entries.contains(element);
    }

    public Object get(int index)
    {
        return entries.get(index);
    }

    public boolean isEmpty()
    {
        return entries.isEmpty();
    }

    public int size()
    {
        return entries.size();
    }

    public int getNonNullCount()
    {
        return this.nonNullCount;
    }
}
