// Stand-in for the game's whole-number block-state property (engine class not in this program): the values from min to max.
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyInteger extends AbstractProperty<Integer> {
    private final ImmutableSet<Integer> allowedValues;

    /**
     * No bounds check here; the game rejects a negative min, or a max not above min.
     */
    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        ImmutableSet.Builder<Integer> values = ImmutableSet.builder();
        for (int i = min; i <= max; ++i) {
            values.add(Integer.valueOf(i));
        }
        this.allowedValues = values.build();
    }

    public static PropertyInteger create(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public Collection<Integer> getAllowedValues() {
        return this.allowedValues;
    }
}
