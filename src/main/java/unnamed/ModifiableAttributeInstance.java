/*
 * Holds one attribute's base value and its modifiers for an AttributeMap, and computes the final
 * value lazily. Modifiers are indexed three ways, by operation 0 to 2, by name and by UUID, and
 * applyModifier and removeModifier keep all three indexes in step. Every change goes through
 * markDirty, which invalidates the cached value and tells the owning map. The next
 * getAttributeValue recomputes the value from this instance's modifiers plus those of each parent
 * attribute found in the same map.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance implements AttributeInstance 
{
    /**
     * The owning map, which is notified on every change and is used to find parent attribute
     * instances during computation.
     */
    private final AttributeMap attributeMap;
    private final Attribute attribute;
    /**
     * One set for each of operations 0, 1 and 2, all created in the constructor, so lookups for
     * those keys never return null.
     */
    private final Map<Integer, Set<AttributeModifier>> modifiersByOperation = Maps.newHashMap();

    /**
     * Groups modifiers that share a name; an entry is dropped once its set becomes empty.
     */
    private final Map<String, Set<AttributeModifier>> modifiersByName = Maps.newHashMap();
    /**
     * A UUID maps to at most one modifier, which applyModifier enforces.
     */
    private final Map<UUID, AttributeModifier> modifiersByUuid = Maps.newHashMap();
    /** Amount of the attribute at its base level, without any modifiers applied */
    private double baseValue;
    /**
     * Starts true so the first getAttributeValue computes the value instead of returning
     * cachedValue's default of zero.
     */
    private boolean needsUpdate = true;
    /**
     * Valid only while needsUpdate is false.
     */
    private double cachedValue;

    public ModifiableAttributeInstance(AttributeMap attributeMapIn, Attribute genericAttributeIn)
    {
        attributeMap = attributeMapIn;
        attribute = genericAttributeIn;
        baseValue = genericAttributeIn.getDefaultValue();

        for (int operationIndex = 0; operationIndex < 3; ++operationIndex)
        {
            modifiersByOperation.put(operationIndex, Sets.newHashSet());
        }
    }

    /**
     * Get the attribute this is an instance of
     */
    @Override
    public Attribute getAttribute()
    {
        return attribute;
    }

    /**
     * Get the base value without any modifiers applied
     */
    @Override
    public double getBaseValue()
    {
        return baseValue;
    }

    /**
     * Set the base value of this attribute, without modifiers
     */
    @Override
    public void setBaseValue(double baseValue)
    {
        // Only a real change marks the instance dirty, so setting the same value does not notify
        // the map; NaN never equals itself, so it always counts as a change.
        if (baseValue != getBaseValue())
        {
            this.baseValue = baseValue;
            markDirty();
        }
    }

    /**
     * Returns a collection of modifiers for a given operation
     */
    @Override
    public Collection<AttributeModifier> getModifiersByOperation(int operation)
    {
        // Keys other than 0, 1 and 2 have no entry, so HashMap.get returns null for them.
        return modifiersByOperation.get(operation);
    }

    /**
     * Get the modifiers for this instance on all operations
     */
    @Override
    public Collection<AttributeModifier> getModifiers()
    {
        // Builds a new set on each call by merging the three operation sets.
        Set<AttributeModifier> allModifiers = Sets.newHashSet();

        for (int currentOperation = 0; currentOperation < 3; ++currentOperation)
        {
            allModifiers.addAll(getModifiersByOperation(currentOperation));
        }

        return allModifiers;
    }

    /**
     * Get the modifier's for this instance by a given UUID
     */
    @Override
    public AttributeModifier getModifier(UUID uuid)
    {
        // Returns null when no modifier with this UUID is applied.
        return modifiersByUuid.get(uuid);
    }

    /**
     * Returns true if the modifier exists.
     */
    @Override
    public boolean hasModifier(AttributeModifier modifier)
    {

        // Matches by UUID only, so a different modifier object with the same ID counts as present.
        if(modifiersByUuid.get(modifier.getID()) != null)
        {
        	return true;
        }
        return false;
    }

    /**
     * Apply an attribute modifier to this instance, if that modifier is not already applied
     * @throws IllegalArgumentException if such a modifier is already applied
     */
    @Override
    public void applyModifier(AttributeModifier modifier)
    {
        // An ID already in use is rejected before any index is touched, so a failed call leaves
        // the state unchanged.
        if (getModifier(modifier.getID()) != null)
        {
            throw new IllegalArgumentException(decodeString(new char[] {}, "", 202));
        }
        else
        {
            Set<AttributeModifier> modifiers = modifiersByName.get(modifier.getName());

            if (modifiers == null)
            {
                modifiers = Sets.newHashSet();
                this.modifiersByName.put(modifier.getName(), modifiers);
            }

            // The modifier's operation must be 0, 1 or 2, since only those keys have a set.
            modifiersByOperation.get(modifier.getOperation()).add(modifier);
            modifiers.add(modifier);
            modifiersByUuid.put(modifier.getID(), modifier);
            markDirty();
        }
    }

    /**
     * Sets the flag first and then passes this instance to the owning map; every state change ends
     * here.
     */
    protected void markDirty()
    {
        needsUpdate = true;
        attributeMap.attributeValueChanged(this);
    }

    @Override
    public void removeModifier(AttributeModifier modifier)
    {
        // Removes the modifier from every operation set rather than only from the set for its own
        // operation.
        for (int currentOperation = 0; currentOperation < 3; ++currentOperation)
        {
            Set<AttributeModifier> modifiers = modifiersByOperation.get(currentOperation);
            modifiers.remove(modifier);
        }

        Set<AttributeModifier> modifiersWithName = modifiersByName.get(modifier.getName());

        if (modifiersWithName != null)
        {
            modifiersWithName.remove(modifier);

            // Removes empty name buckets so modifiersByName only holds names that still have
            // modifiers.
            if (modifiersWithName.isEmpty())
            {
                modifiersByName.remove(modifier.getName());
            }
        }

        modifiersByUuid.remove(modifier.getID());
        // Marks the instance dirty even if the modifier was never applied.
        markDirty();
    }

    @Override
    public void removeAllModifiers()
    {
        Collection<AttributeModifier> allModifiers = getModifiers();

        if (allModifiers != null)
        {
            // Each removal goes through removeModifier so the name and UUID indexes are cleared as
            // for a single removal; each call also marks the instance dirty.
            for (AttributeModifier modifier : Lists.newArrayList(allModifiers))
            {
                removeModifier(modifier);
            }
        }
    }

    /**
     * Returns attribute's value after it has been modified by all AttributeModifiers
     */
    @Override
    public double getAttributeValue()
    {
        if (needsUpdate)
        {
            cachedValue = computeValue();
            needsUpdate = false;
        }

        return cachedValue;
    }

    /**
     * Applies the three operations in a fixed order. Example: a base of 10 with an operation 0
     * amount of 2, an operation 1 amount of 0.5 and an operation 2 amount of 0.1 gives 10 + 2 =
     * 12, then 12 + 12 × 0.5 = 18, then 18 × 1.1 = 19.8, which is passed to the attribute's
     * sanitizeValue.
     */
    private double computeValue()
    {
        double baseValue = getBaseValue();

        for (AttributeModifier attributemodifier : collectModifiers(0))
        {
            baseValue += attributemodifier.getAmount();
        }

        double computedValue = baseValue;

        // Operation 1 amounts scale the sum from operation 0, not the running total, so several of
        // them add together rather than compound.
        for (AttributeModifier attributemodifier1 : collectModifiers(1))
        {
            computedValue += baseValue * attributemodifier1.getAmount();
        }

        // Operation 2 amounts compound: each one multiplies the running total by one plus its
        // amount.
        for (AttributeModifier attributemodifier2 : collectModifiers(2))
        {
            computedValue *= 1.0D + attributemodifier2.getAmount();
        }

        return attribute.sanitizeValue(computedValue);
    }

    /**
     * Returns a new set that joins this attribute's modifiers for the operation with those of each
     * ancestor attribute's instance in the same map; the set drops duplicates by equality.
     */
    private Collection<AttributeModifier> collectModifiers(int operation)
    {
        Set<AttributeModifier> modifiers = Sets.newHashSet(getModifiersByOperation(operation));

        // Walks up the parents until getParent returns null; an ancestor with no instance in the
        // map is skipped, but the walk continues.
        for (Attribute parentAttribute = attribute.getParent(); parentAttribute != null; parentAttribute = parentAttribute.getParent())
        {
        	AttributeInstance instance = attributeMap.getAttributeInstance(parentAttribute);

            if (instance != null)
            {
                modifiers.addAll(instance.getModifiersByOperation(operation));
            }
        }

        return modifiers;
    }

	private static String decodeString(char[] chars, String parKey, int parStartIndex)
	{
		int i = 0;

		for(int j = 0; j < chars.length; ++j)
		{
			chars[j] = (char)(chars[j] + parStartIndex - parKey.charAt(i % parKey.length()));
			++i;
		}

		return new String(chars);
	}
}
