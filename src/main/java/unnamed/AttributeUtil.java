/*
 * Converts attribute maps to and from tag lists, and defines five ranged attribute constants.
 * saveAttributeList writes, for each instance in the map, its name, its base value and its saved
 * modifiers. loadAttributeList reverses this: it finds each entry's instance by name, sets the
 * base value, and swaps in modifiers read by readModifier, replacing any modifier that has the
 * same ID. Every tag key comes from decodeString, so a field's writer and reader must pass the
 * same offset.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AttributeUtil {

    private static final Logger logger = LogManager.getLogger();

    /**
     * Only maxHealth and movementSpeed are marked with setShouldWatch(true).
     */
    public static final Attribute maxHealth = (new RangedAttribute(null, decodeString(new char[]{}, "", 139), 20, 0, 1024)).setDescription(decodeString(new char[]{}, "", 158)).setShouldWatch(true);
    public static final Attribute followRange = (new RangedAttribute(null, decodeString(new char[]{}, "", 174), 32, 0, 2048)).setDescription(decodeString(new char[]{}, "", 205));
    public static final Attribute knockbackResistance = (new RangedAttribute(null, decodeString(new char[]{}, "", 208), 0, 0, 1)).setDescription(decodeString(new char[]{}, "", 175));
    /**
     * 0.699999988079071 is the float 0.7f widened to double, so the default matches a float-typed
     * 0.7.
     */
    public static final Attribute movementSpeed = (new RangedAttribute(null, decodeString(new char[]{}, "", 143), 0.699999988079071D, 0, 1024)).setDescription(decodeString(new char[]{}, "", 173)).setShouldWatch(true);
    public static final Attribute attackDamage = new RangedAttribute(null, decodeString(new char[]{}, "", 229), 2, 0, 2048);

    public static ListTag saveAttributeList(AttributeMap attributeMap) {
        ListTag nbttaglist = new ListTag();
        // Every instance is written; filtering happens only at the modifier level inside
        // writeAttributeInstance.
        for (AttributeInstance instance : attributeMap.getAllAttributes())
            nbttaglist.add(writeAttributeInstance(instance));
        return nbttaglist;
    }

    private static CompoundTag writeAttributeInstance(AttributeInstance instance) {
        CompoundTag nbttagcompound = new CompoundTag();
        Attribute attribute = instance.getAttribute();
        // Offset 231 is the name key for instances, for modifiers, and for the lookup in
        // loadAttributeList; all must stay in step.
        nbttagcompound.setString(decodeString(new char[]{}, "", 231), attribute.getName());
        nbttagcompound.setDouble(decodeString(new char[]{}, "", 121), instance.getBaseValue());
        Collection<AttributeModifier> collection = instance.getModifiers();
        // A null or empty modifier collection yields a compound with only name and base value,
        // which applyAttributeTag accepts because it checks for the list first.
        if (collection != null && !collection.isEmpty()) {
            ListTag nbttaglist = new ListTag();
            for (AttributeModifier modifier : collection)
                if (modifier.isSaved())
                    nbttaglist.add(writeModifier(modifier));
            nbttagcompound.put(decodeString(new char[]{}, "", 177), nbttaglist);
            return nbttagcompound;
        } else
            return nbttagcompound;
    }

    private static CompoundTag writeModifier(AttributeModifier modifier) {
        CompoundTag nbttagcompound = new CompoundTag();
        nbttagcompound.setString(decodeString(new char[]{}, "", 231), modifier.getName());
        nbttagcompound.setDouble(decodeString(new char[]{}, "", 221), modifier.getAmount());
        nbttagcompound.setInt(decodeString(new char[]{}, "", 235), modifier.getOperation());
        // The UUID is stored as two longs, most significant under offset 215 and least under 159;
        // readModifier rebuilds it from the same pair.
        nbttagcompound.setLong(decodeString(new char[]{}, "", 215), modifier.getID().getMostSignificantBits());
        nbttagcompound.setLong(decodeString(new char[]{}, "", 159), modifier.getID().getLeastSignificantBits());
        return nbttagcompound;
    }

    public static void loadAttributeList(AttributeMap attributeMap, ListTag list) {
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag nbttagcompound = list.getCompound(i);
            AttributeInstance instance = attributeMap.getAttributeInstanceByName(nbttagcompound.getString(decodeString(new char[]{}, "", 231)));
            // An unknown name is logged and skipped, and the remaining entries still load.
            if (instance != null)
                applyAttributeTag(instance, nbttagcompound);
            else
                logger.warn(new StringBuilder(decodeString(new char[]{}, "", 140)).append(nbttagcompound.getString(decodeString(new char[]{}, "", 231))).append(decodeString(new char[]{}, "", 210)).toString());
        }
    }

    private static void applyAttributeTag(AttributeInstance instance, CompoundTag compound) {
        // The base value is set before any modifiers are applied.
        instance.setBaseValue(compound.getDouble(decodeString(new char[]{}, "", 121)));
        // 9 is the list tag type, 10 the compound tag type
        if (compound.hasTagOfType(decodeString(new char[]{}, "", 177), 9)) {
            ListTag nbttaglist = compound.getList(decodeString(new char[]{}, "", 177), 10);
            for (int i = 0; i < nbttaglist.size(); ++i) {
                AttributeModifier modifier = readModifier(nbttaglist.getCompound(i));
                // Modifiers that failed to parse come back as null and are skipped.
                if (modifier != null) {
                    // Removing an existing modifier with the same ID first lets the loaded one
                    // replace it instead of sitting beside it.
                    AttributeModifier modifier1 = instance.getModifier(modifier.getID());
                    if (modifier1 != null)
                        instance.removeModifier(modifier1);
                    instance.applyModifier(modifier);
                }
            }
        }
    }

    public static AttributeModifier readModifier(CompoundTag compound) {
        UUID uuid = new UUID(compound.getLong(decodeString(new char[]{}, "", 215)), compound.getLong(decodeString(new char[]{}, "", 159)));
        try {
            // Any exception from building the modifier is caught here, so one bad entry does not
            // abort the load.
            return new AttributeModifier(uuid, compound.getString(decodeString(new char[]{}, "", 231)), compound.getDouble(decodeString(new char[]{}, "", 221)), compound.getInt(decodeString(new char[]{}, "", 235)));
        } catch (Exception exception) {
            logger.warn(new StringBuilder(decodeString(new char[]{}, "", 197)).append(exception.getMessage()).toString());
            return null;
        }
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
