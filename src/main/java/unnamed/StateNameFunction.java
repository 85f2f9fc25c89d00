/*
 * Names block states by taking either one chosen property's value or the block's registry key,
 * optionally adding a suffix, and turning the properties left after removing that property and any
 * ignored ones into the variant text. Instances come only from the Builder, whose chained setters
 * may run in any order before build.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StateNameFunction extends AbstractStateNameMapper {

    private final IProperty<?> property;
    private final String suffix;
    private final List<IProperty<?>> ignoredProperties;

    private StateNameFunction(IProperty<?> property, String suffix, List<IProperty<?>> ignoredProperties) {
        this.property = property;
        this.suffix = suffix;
        this.ignoredProperties = ignoredProperties;
    }

    @Override
    protected ResourceVariantLocation getStateName(SortedCollections state) {
        // Works on a copy so the removals below leave the state's own properties intact.
        Map<IProperty, Comparable> map = Maps.newLinkedHashMap(state.getProperties());

        String s;
        if (property == null) {
            s = Block.REGISTRY.getKey(state.getBlock()).toString();
        } else {
            // Removing the chosen property here both supplies the base name and keeps its value
            // out of the variant text.
            s = ((IProperty) property).getName(map.remove(property));
        }

        if (suffix != null) {
            s = s + suffix;
        }

        for (IProperty<?> iproperty : ignoredProperties) {
            map.remove(iproperty);
        }

        return new ResourceVariantLocation(s, formatProperties(map));
    }

    public static class Builder {

        private IProperty<?> property;
        private String suffix;
        /**
         * Handed to the built function without copying, so ignore calls made after build also
         * affect it.
         */
        private final List<IProperty<?>> ignoredProperties = Lists.newArrayList();

        public Builder property(IProperty<?> property) {
            this.property = property;
            return this;
        }

        public Builder suffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder ignore(IProperty<?>... properties) {
            Collections.addAll(ignoredProperties, properties);
            return this;
        }

        public StateNameFunction build() {
            return new StateNameFunction(property, suffix, ignoredProperties);
        }
    }
}
