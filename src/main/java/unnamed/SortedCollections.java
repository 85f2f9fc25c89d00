/*
 * Models a set of typed properties, each with a comparable value, tied to one Block; withProperty
 * and cycleProperty each return a SortedCollections carrying the changed value.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface SortedCollections
{
    Collection<IProperty> getPropertyNames();

    <T extends Comparable<T>> T getValue(IProperty<T> property);

    <T extends Comparable<T>, V extends T> SortedCollections withProperty(IProperty<T> property, V value);

    <T extends Comparable<T>> SortedCollections cycleProperty(IProperty<T> property);

    ImmutableMap<IProperty, Comparable> getProperties();

    Block getBlock();
}
