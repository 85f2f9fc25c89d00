package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set that additionally indexes its elements by the registered class types.
 */
public class TypeIndexedSet<T> extends AbstractSet<T> {
    // contains all registered element classes
    private static final Set<Class<?>> registeredClasses = Sets.newHashSet();
    // maps all the registered element classes to the contained elements
    private final Map<Class<?>, List<T>> map = Maps.newHashMap();
    // contains the base class and all registered classes
    private final Set<Class<?>> knownTypes = Sets.newIdentityHashSet();
    // the base element class
    private final Class<T> baseType;
    // all contained elements
    private final List<T> elements = Lists.newArrayList();

    public TypeIndexedSet(Class<T> baseClassIn) {
        this.baseType = baseClassIn;
        this.knownTypes.add(baseClassIn);
        this.map.put(baseClassIn, this.elements);

        // register all classes already known from other instances
        for (Class<?> registeredClass : registeredClasses) {
            this.registerClass(registeredClass);
        }
    }

    protected void registerClass(Class<?> clazz) {
        registeredClasses.add(clazz);

        for (T t : this.elements) {
            if (clazz.isAssignableFrom(t.getClass())) {
                this.addToMap(t, clazz);
            }
        }

        this.knownTypes.add(clazz);
    }

    protected Class<?> checkType(Class<?> type) {
        if (this.baseType.isAssignableFrom(type)) {
            if (!this.knownTypes.contains(type)) {
                this.registerClass(type);
            }

            return type;
        } else {
            throw new IllegalArgumentException(decodeString(new char[]{}, "", 222) + type);
        }
    }

    @Override
    public boolean add(T element) {
        for (Class<?> knownType : this.knownTypes) {
            // check if the element is an instance of the known type
            if (knownType.isAssignableFrom(element.getClass())) {
                this.addToMap(element, knownType);
            }
        }

        return true;
    }

    private void addToMap(T element, Class<?> type) {
        List<T> list = this.map.get(type);

        if (list == null) {
            this.map.put(type, Lists.newArrayList(element));
        } else {
            list.add(element);
        }
    }

    @Override
    public boolean remove(Object element) {
        T t = (T) element;
        boolean flag = false;

        for (Class<?> knownType : this.knownTypes) {
            if (knownType.isAssignableFrom(t.getClass())) {
                List<T> list = this.map.get(knownType);

                if (list != null && list.remove(t)) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    @Override
    public boolean contains(Object o) {
        // checks if the list corresponding to the object's class contains that object
        return Iterators.contains(this.ofType(o.getClass()).iterator(), o);
    }

    /**
     * Returns an iterable that only iterates over the elements assignable to the given class type
     *
     * @param clazz The class specifying the elements that are filtered
     * @return An iterable that goes through all elements assignable to the given class type
     */
    public <S> Iterable<S> ofType(final Class<S> clazz) {
        return new Iterable<S>() {
            @Override
            public Iterator<S> iterator() {
                // throws an IllegalArgumentException if clazz is not an "subtype" of the baseType
                List<T> list = map.get(checkType(clazz));

                if (list == null) {
                    return Iterators.emptyIterator();
                } else {
                    Iterator<T> iterator = list.iterator();
                    return Iterators.filter(iterator, clazz);
                }
            }
        };
    }

    @Override
    public Iterator<T> iterator() {
        return this.elements.isEmpty() ? Iterators.emptyIterator() : Iterators.unmodifiableIterator(this.elements.iterator());
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    // shifts every char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
