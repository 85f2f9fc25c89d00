/*
 * Tests whether a block state belongs to one block and passes a predicate for each of several of
 * its properties. Callers build it with create, chain withProperty calls to add conditions, and
 * then call matches or apply. matches first checks that the block is the same, then checks each
 * stored predicate against that property's value in the state.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class StatePredicate
        implements Predicate<SortedCollections> {
    private final BlockState blockState;
    /**
     * Holds one predicate per property, so calling withProperty again for the same property
     * replaces the earlier predicate.
     */
    private final Map<IProperty, Predicate> predicates = Maps.newHashMap();

    private StatePredicate(BlockState blockStateIn) {
        this.blockState = blockStateIn;
    }

    public static StatePredicate create(Block blockIn) {
        return new StatePredicate(blockIn.getBlockState());
    }

    public boolean matches(SortedCollections state) {
        // A null state is rejected before the block comparison could dereference it.
        if (state == null) return false;
        if (!state.getBlock()
                .equals(this.blockState.getBlock())) {
            return false;
        }
        Iterator iterator = this.predicates.entrySet()
                .iterator();
        do {
            // The loop returns true once every entry has passed, so with no predicates any state
            // of the same block matches.
            if (!iterator.hasNext()) return true;
            Map.Entry<IProperty, Predicate> entry = (Map.Entry<IProperty, Predicate>) iterator.next();
            Object value = state.getValue(entry.getKey());
            if (entry.getValue()
                    .apply(value)) continue;
            return false;
        } while (true);
    }

    public <V extends Comparable<V>> StatePredicate withProperty(IProperty<V> property, Predicate<? extends V> is) {
        // Only properties declared by this block's state may be constrained; any other property
        // throws before the map changes.
        if (!this.blockState.getProperties()
                .contains(property)) throw new IllegalArgumentException(this.blockState + decode(new char[]{},"",160) + property);
        this.predicates.put(property, is);
        return this;
    }

    @Override
    public boolean apply(SortedCollections object) {
        return this.matches((SortedCollections) object);
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decode(char[] chars, String key, int offset) {
        int index = 0;
        int keyIndex = 0;
        while (index < chars.length) {
            // The key index wraps with modulo, so the key repeats along longer input.
            chars[index] = (char) (chars[index] + (offset - key.charAt(keyIndex % key.length())));
            ++keyIndex;
            ++index;
        }
        return new String(chars);
    }
}
