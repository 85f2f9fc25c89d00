// Stand-in for the game's enum block-state property (engine class not in this program): the constants of an enum, or those a filter lets through.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyEnum<T extends Enum<T>> extends AbstractProperty<T> {
    private final ImmutableSet<T> allowedValues;

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = ImmutableSet.copyOf(allowedValues);
    }

    public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz) {
        return create(name, clazz, Predicates.<T>alwaysTrue());
    }

    public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> clazz, Predicate<T> filter) {
        ImmutableSet.Builder<T> values = ImmutableSet.builder();
        for (T value : clazz.getEnumConstants()) {
            if (filter.apply(value)) {
                values.add(value);
            }
        }
        return new PropertyEnum<T>(name, clazz, values.build());
    }

    @Override
    public Collection<T> getAllowedValues() {
        return this.allowedValues;
    }
}
