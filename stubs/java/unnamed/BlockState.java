// Stand-in for the game's block-state container (engine class not in this program): a block's properties and every state their values make.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds every state a block can take as the cross product of its properties' allowed values, in
 * the order the properties are given, and keeps them in one list whose first entry serves as the
 * base state. All states share one table keyed by their property-to-value maps, so withProperty
 * and cycleProperty return an existing state rather than a new one. A state with no properties is
 * the single state of a block given none.
 */
public class BlockState {
    private final Block block;
    private final ImmutableList<IProperty> properties;
    private final ImmutableList<SortedCollections> validStates;

    public BlockState(Block block, IProperty... properties) {
        this.block = block;
        this.properties = ImmutableList.copyOf(properties);
        List<Map<IProperty, Comparable>> combinations = new ArrayList<Map<IProperty, Comparable>>();
        combinations.add(new LinkedHashMap<IProperty, Comparable>());
        for (IProperty property : properties) {
            List<Map<IProperty, Comparable>> next = new ArrayList<Map<IProperty, Comparable>>();
            for (Map<IProperty, Comparable> combination : combinations) {
                for (Object value : property.getAllowedValues()) {
                    Map<IProperty, Comparable> values = new LinkedHashMap<IProperty, Comparable>(combination);
                    values.put(property, (Comparable) value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        Map<Map<IProperty, Comparable>, StateImplementation> table = new HashMap<Map<IProperty, Comparable>, StateImplementation>();
        ImmutableList.Builder<SortedCollections> states = ImmutableList.builder();
        for (Map<IProperty, Comparable> combination : combinations) {
            StateImplementation state = new StateImplementation(block, ImmutableMap.copyOf(combination), table);
            table.put(combination, state);
            states.add(state);
        }
        this.validStates = states.build();
    }

    public Block getBlock() {
        return this.block;
    }

    public Collection<IProperty> getProperties() {
        return this.properties;
    }

    public SortedCollections getBaseState() {
        return this.validStates.get(0);
    }

    public ImmutableList<SortedCollections> getValidStates() {
        return this.validStates;
    }

    static class StateImplementation implements SortedCollections {
        private final Block block;
        private final ImmutableMap<IProperty, Comparable> properties;
        private final Map<Map<IProperty, Comparable>, StateImplementation> table;

        StateImplementation(Block block, ImmutableMap<IProperty, Comparable> properties, Map<Map<IProperty, Comparable>, StateImplementation> table) {
            this.block = block;
            this.properties = properties;
            this.table = table;
        }

        @Override
        public Collection<IProperty> getPropertyNames() {
            return this.properties.keySet();
        }

        @Override
        public <T extends Comparable<T>> T getValue(IProperty<T> property) {
            if (!this.properties.containsKey(property)) {
                throw new IllegalArgumentException("no property " + property + " in " + this);
            }
            return property.getValueClass().cast(this.properties.get(property));
        }

        @Override
        public <T extends Comparable<T>, V extends T> SortedCollections withProperty(IProperty<T> property, V value) {
            if (!this.properties.containsKey(property)) {
                throw new IllegalArgumentException("no property " + property + " in " + this);
            }
            if (!property.getAllowedValues().contains(value)) {
                throw new IllegalArgumentException("value " + value + " not allowed for " + property);
            }
            Map<IProperty, Comparable> values = new LinkedHashMap<IProperty, Comparable>(this.properties);
            values.put(property, value);
            return this.table.get(values);
        }

        @Override
        public <T extends Comparable<T>> SortedCollections cycleProperty(IProperty<T> property) {
            List<T> values = new ArrayList<T>(property.getAllowedValues());
            int next = (values.indexOf(this.getValue(property)) + 1) % values.size();
            return this.withProperty(property, values.get(next));
        }

        @Override
        public ImmutableMap<IProperty, Comparable> getProperties() {
            return this.properties;
        }

        @Override
        public Block getBlock() {
            return this.block;
        }

        @Override
        public String toString() {
            return Block.REGISTRY.getKey(this.block) + String.valueOf(this.properties);
        }
    }
}
