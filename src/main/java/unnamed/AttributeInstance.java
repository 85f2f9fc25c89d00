/*
 * Contract for an attribute's value: a base value plus modifiers, grouped by integer operation and
 * looked up by UUID, that getAttributeValue combines into one final value.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

public interface AttributeInstance 
{
    Attribute getAttribute();

    double getBaseValue();

    void setBaseValue(double baseValue);

    Collection<AttributeModifier> getModifiersByOperation(int operation);

    Collection<AttributeModifier> getModifiers();

    boolean hasModifier(AttributeModifier modifier);

    AttributeModifier getModifier(UUID uuid);

    void applyModifier(AttributeModifier modifier);

    void removeModifier(AttributeModifier modifier);

    void removeAllModifiers();

    double getAttributeValue();
}
