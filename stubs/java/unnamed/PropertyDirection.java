// Stand-in for the game's direction block-state property (engine class not in this program): the directions a filter lets through.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, values);
    }

    public static PropertyDirection create(String name) {
        return create(name, Predicates.<EnumFacing>alwaysTrue());
    }

    public static PropertyDirection create(String name, Predicate<EnumFacing> filter) {
        return new PropertyDirection(name, Collections2.filter(Lists.newArrayList(EnumFacing.values()), filter));
    }
}
