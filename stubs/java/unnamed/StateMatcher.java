// Stand-in for the game's block-state matcher (engine class not in this program): matches the states of one block whose property values pass the tests given.
package unnamed;

import com.google.common.base.Predicate;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateMatcher implements Predicate<SortedCollections> {
    private final Block block;
    private final Map<IProperty, Predicate> tests = new LinkedHashMap<IProperty, Predicate>();

    private StateMatcher(Block block) {
        this.block = block;
    }

    public static StateMatcher forBlock(Block block) {
        return new StateMatcher(block);
    }

    public <V extends Comparable<V>> StateMatcher where(IProperty<V> property, Predicate<? extends V> test) {
        this.tests.put(property, test);
        return this;
    }

    @Override
    public boolean apply(SortedCollections state) {
        if (state == null || state.getBlock() != this.block) {
            return false;
        }
        for (Map.Entry<IProperty, Predicate> entry : this.tests.entrySet()) {
            if (!entry.getValue().apply(state.getValue(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
