/*
 * Picks a texture location for a living entity by trying an ordered array of
 * WeightedTextureSelector rules first, then a fallback array indexed by the entity's seed, and
 * otherwise keeping the location passed in. One constructor fills only the fallback array and the
 * other fills only the rule array from numbered Properties entries; both derive the name fields
 * through a PropertyParser. isValid checks the built set by walking the rules and then the
 * fallback resources, warning through DisplayManager when a check fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SpawnRuleSet
{
    public String name;
    public String alternateName;
    /**
     * Filled only by the first constructor and read only when no rule matches.
     */
    public ResourceLocation[] fallbackLocations;
    /**
     * Order matters: getTextureLocation returns the result of the first matching rule, so earlier
     * entries shadow later ones.
     */
    public WeightedTextureSelector[] rules;

    /**
     * Builds a fallback-only set; rules stays null, so getTextureLocation goes straight to the
     * seed-indexed fallbacks.
     */
    public SpawnRuleSet(String name, ResourceLocation[] fallbackLocations)
    {
        this.name = null;
        this.alternateName = null;
        this.fallbackLocations = null;
        this.rules = null;

        PropertyParser bdp = new PropertyParser(decode(new char[]{}, "", 224));

        // The name and the alternate name are both parsed from the same input string.
        this.name = bdp.parseName(name);
        this.alternateName = bdp.parseAlternateName(name);
        this.fallbackLocations = fallbackLocations;
    }

    /**
     * Builds a rule-only set; fallbackLocations stays null, so an entity that no rule matches
     * keeps its old texture.
     */
    public SpawnRuleSet(Properties props, String textureRuleName, ResourceLocation defaultLocation)
    {
        this.name = null;
        this.alternateName = null;
        this.fallbackLocations = null;
        this.rules = null;

        PropertyParser bdp = new PropertyParser(decode(new char[]{}, "", 224));

        this.name = bdp.parseName(textureRuleName);
        this.alternateName = bdp.parseAlternateName(textureRuleName);
        this.rules = parseRules(props, defaultLocation, bdp);
    }

    public ResourceLocation getTextureLocation(ResourceLocation oldTextureLocation, EntityLiving entity)
    {
        if (this.rules != null)
        {
            for (int i = 0; i < this.rules.length; i++)
            {
                WeightedTextureSelector rule = this.rules[i];

                if (rule.matches(entity))
                {
                    // Later rules are not consulted once one matches, even if they would also
                    // match.
                    return rule.getTextureLocation(oldTextureLocation, entity.seed);
                }
            }
        }

        // No rule matched: pick a fallback location from the entity's seed
        if (this.fallbackLocations != null)
        {
            int seed = entity.seed;
            // With seed 7 and three fallbacks, index is 1.
            int index = seed % this.fallbackLocations.length;
            return this.fallbackLocations[index];
        }

        return oldTextureLocation;
    }

    /**
     * Only indices 1 through props.size() are probed. With four entries, indices 1 to 4 are
     * checked, and a rule numbered higher is not read.
     */
    private WeightedTextureSelector[] parseRules(Properties props, ResourceLocation defaultLocation, PropertyParser bdp)
    {
        List ruleList = new ArrayList();
        int capacity = props.size();

        for (int role = 0; role < capacity; role++)
        {
            int roleNum = role + 1;
            String rawData = props.getProperty(decode(new char[]{}, "", 203) + roleNum);

            // An index with no weights entry is skipped, so gaps in the numbering are allowed.
            if (rawData != null)
            {
                int[] weights = bdp.parseIntList(rawData);
                int[] intervals = bdp.parseIntList(props.getProperty(decode(new char[]{}, "", 129) + roleNum));
                Biome[] biomes = bdp.parseBiomes(props.getProperty(decode(new char[]{}, "", 139) + roleNum));
                IntRangeSet heights = bdp.parseRangeList(props.getProperty(decode(new char[]{}, "", 133) + roleNum));

                // An explicit range list takes priority, and the separate min/max pair is read
                // only when that list is absent.
                if (heights == null)
                {
                    heights = parseMinMaxHeight(props, roleNum);
                }

                WeightedTextureSelector rule = new WeightedTextureSelector(defaultLocation, weights, intervals, biomes, heights);

                ruleList.add(rule);
            }
        }

        // An empty array, not null, comes back when no index has weights, so the both-null check
        // in isValid never fires for this constructor.
        WeightedTextureSelector[] result = (WeightedTextureSelector[])ruleList.toArray(new WeightedTextureSelector[ruleList.size()]);

        return result;
    }

    /**
     * Returns null when neither bound is present. A missing bound defaults to 0 for min or 256 for
     * max, so max "64" alone yields the range 0 to 64.
     */
    private IntRangeSet parseMinMaxHeight(Properties props, int roleIdx)
    {
        String minHeightStr = props.getProperty(decode(new char[]{}, "", 123) + roleIdx);
        String maxHeightStr = props.getProperty(decode(new char[]{}, "", 194) + roleIdx);

        if ((minHeightStr == null) && (maxHeightStr == null))
        {
            return null;
        }

        int minHeight = 0;

        if (minHeightStr != null)
        {
            // The default of -1 sends unparseable text down the same warning path as a negative
            // number.
            minHeight = DisplayManager.parseInt(minHeightStr, -1);

            if (minHeight < 0)
            {
                DisplayManager.warn(decode(new char[]{}, "", 211) + minHeightStr);
                return null;
            }
        }

        int maxHeight = 256;

        if (maxHeightStr != null)
        {
            maxHeight = DisplayManager.parseInt(maxHeightStr, -1);

            if (maxHeight < 0)
            {
                DisplayManager.warn(decode(new char[]{}, "", 133) + maxHeightStr);
                return null;
            }
        }

        if (maxHeight < 0)
        {
            DisplayManager.warn(decode(new char[]{}, "", 162) + minHeightStr + decode(new char[]{}, "", 189) + maxHeightStr);
            return null;
        }
        else
        {
            IntRangeSet rangeSet = new IntRangeSet();

            IntRange range = new IntRange(minHeight, maxHeight);
            rangeSet.add(range);

            return rangeSet;
        }
    }

    public boolean isValid(String resPath)
    {
        // Only the case where neither constructor supplied data is rejected here.
        if ((this.fallbackLocations == null) && (this.rules == null))
        {
            DisplayManager.warn(decode(new char[]{}, "", 136) + resPath);
            return false;
        }

        int i;
        if (this.rules != null)
        {
            for (i = 0; i < this.rules.length; i++)
            {
                WeightedTextureSelector rule = this.rules[i];

                // Stops at the first rule that fails its own check, and the remaining rules and
                // fallbacks are not examined.
                if (!rule.isValid(resPath))
                {
                    return false;
                }
            }
        }

        if (this.fallbackLocations != null)
        {
            for (i = 0; i < this.fallbackLocations.length; i++)
            {
                ResourceLocation rl = this.fallbackLocations[i];

                // Every fallback must resolve to an existing resource, since any of them can be
                // chosen by seed.
                if (!DisplayManager.resourceExists(rl))
                {
                    DisplayManager.warn(decode(new char[]{}, "", 132) + rl.getPath());
                    return false;
                }
            }
        }

        return true;
    }

    // Shifts each character by the offset minus the matching key character
    private static String decode(char[] chars, String key, int offset)
    {
        // Writes the shifted values back into the caller's array in place, then builds the string
        // from that same array.
        int keyIndex = 0;

        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
