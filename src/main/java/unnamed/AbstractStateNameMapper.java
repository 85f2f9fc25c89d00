/*
 * Builds, for a block, a map from each of its valid states to a resource variant location chosen
 * by a subclass. It also renders a state's property map as text that subclasses can use as the
 * variant part.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class AbstractStateNameMapper implements IStateMapper {

    /**
     * Filled by getStateMap and kept between calls, so entries from earlier blocks stay and later
     * states with equal keys overwrite them; order follows insertion.
     */
    protected Map<SortedCollections, ResourceVariantLocation> stateNames = Maps.newLinkedHashMap();

    public String formatProperties(Map<IProperty, Comparable> properties) {
        StringBuilder stringbuilder = new StringBuilder();

        for (Map.Entry<IProperty, Comparable> entry : properties.entrySet()) {
            // A separator goes before every entry except the first, so the text has none at either
            // end.
            if (stringbuilder.length() != 0) {
                stringbuilder.append(unscramble(new char[]{}, "", 122));
            }

            IProperty iproperty = entry.getKey();
            Comparable value = entry.getValue();
            stringbuilder.append(iproperty.getName());
            stringbuilder.append(unscramble(new char[]{}, "", 221));
            stringbuilder.append(iproperty.getName(value));
        }

        // An empty property map yields a fixed fallback text instead of nothing.
        if (stringbuilder.length() == 0) {
            stringbuilder.append(unscramble(new char[]{}, "", 162));
        }

        return stringbuilder.toString();
    }

    @Override
    public Map<SortedCollections, ResourceVariantLocation> getStateMap(Block blocks) {
        for (SortedCollections iblockstate : blocks.getBlockState().getValidStates()) {
            stateNames.put(iblockstate, getStateName(iblockstate));
        }
        return stateNames;
    }

    protected abstract ResourceVariantLocation getStateName(SortedCollections state);

    private static String unscramble(char[] chars, String key, int shift) {
        for (int k = 0, i = 0; i < chars.length; k++, i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(k % key.length()));
        }
        return new String(chars);
    }
}
