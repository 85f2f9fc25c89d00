// Stand-in for the game's yes/no block-state property (engine class not in this program): false and true.
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyBool extends AbstractProperty<Boolean> {
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(Boolean.FALSE, Boolean.TRUE);

    protected PropertyBool(String name) {
        super(name, Boolean.class);
    }

    public static PropertyBool create(String name) {
        return new PropertyBool(name);
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return this.allowedValues;
    }
}
