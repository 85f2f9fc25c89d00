/*
 * Supplies an item's render-pass-1 tint and tooltip lines from data in a compound nested in the
 * stack's tag compound. getStackTag does the nested lookup for the color, and addInformation
 * passes the same compound to addNbtInfo. That method writes a translated mode line, then lists of
 * matched dye names for two int-array entries, then lines for two boolean flags. Every key and
 * translation key is built at the call site by decodeString.
 */
package unnamed;

import java.util.List;

public class DyeableItem
        extends Item {

    @Override
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass) {
        // Only pass 1 is tinted; every other pass keeps the inherited color.
        if (renderPass != 1) {
            return super.getColorFromItemStack(stack, renderPass);
        }

        Tag2 tagRaw = getStackTag(stack, decodeString(new char[] {}, "", 228));
        // A missing entry, a tag of another type or an empty array all give the fixed fallback
        // color.
        if (!(tagRaw instanceof IntArrayTag) || ((IntArrayTag) tagRaw).getIntArray().length == 0) {
            return 9079434;
        }

        IntArrayTag tag = (IntArrayTag) tagRaw;

        int[] colorValues = tag.getIntArray();
        // One stored color is returned as is, skipping the averaging.
        if (colorValues.length == 1)
            return colorValues[0];

        // average each RGB channel over all stored colors
        int r = 0;
        int g = 0;
        int b = 0;
        for (int v : colorValues) {
            r += (v & 16711680) >> 16;
            g += (v & 65280) >> 8;
            b += (v & 255) >> 0;
        }

        // Integer division truncates, so 0xFF0000 and 0x0000FF average to r=127, g=0, b=127,
        // giving 0x7F007F.
        r /= colorValues.length;
        g /= colorValues.length;
        b /= colorValues.length;

        return r << 16 | g << 8 | b;
    }

    /**
     * Returns null when the stack has no tag compound or the nested compound is null, so callers
     * must allow for null.
     */
    public static Tag2 getStackTag(AdventureBlockData stack, String key) {
        if (stack.hasTagCompound()) {
            CompoundTag cmp = stack.getTagCompound().getCompound(decodeString(new char[] {}, "", 173));
            if (cmp != null) {
                return cmp.get(key);
            }
        }
        return null;
    }

    @Override
    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        if (stack.hasTagCompound()) {
            CompoundTag cmp = stack.getTagCompound().getCompound(decodeString(new char[] {}, "", 173));
            if (cmp != null) {
                DyeableItem.addNbtInfo(cmp, tooltip);
            }
        }
    }

    /**
     * Lines are added in a fixed order: mode, the first color list, the second color list, then up
     * to two flag lines.
     */
    public static void addNbtInfo(CompoundTag cmp, List<String> list) {
        byte mode = cmp.getByte(decodeString(new char[] {}, "", 152));
        String modeName;
        // Modes 0 to 4 choose a translation key with the number appended, so mode 3 adds "3" to
        // the prefix; any other byte, negatives included, uses one shared key.
        if (0 <= mode && mode <= 4) {
            modeName = Translator.translate(decodeString(new char[] {}, "", 231) + mode);
            list.add(modeName.trim());
        } else {
            modeName = Translator.translate(decodeString(new char[] {}, "", 138));

            list.add(modeName.trim());
        }

        int[] colorValues = cmp.getIntArray(decodeString(new char[] {}, "", 228));
        if (colorValues.length > 0) {
            boolean firstColor = true;
            String enabledColors = "";

            // A separator goes before every color except the first, so three colors give three
            // names with two separators.
            for (int colorValue : colorValues) {
                boolean colorFound;

                if (!firstColor) {
                    enabledColors = enabledColors + decodeString(new char[] {}, "", 226);
                }
                firstColor = false;

                colorFound = false;
                // A match is an exact int equal to an entry of DyeColors.colorValues; the matching
                // index is handed to Enchantment2.byDyeDamage to get the name.
                for (int i = 0; i < DyeColors.colorValues.length; i++) {
                    if (colorValue == DyeColors.colorValues[i]) {
                        colorFound = true;
                        enabledColors = enabledColors + Translator.translate(decodeString(new char[] {}, "", 202) + Enchantment2.byDyeDamage(i).getUnlocalizedName());
                        break;
                    }
                }

                // A color that matches no entry still adds a translated placeholder, so the list
                // keeps one item per stored value.
                if (!colorFound) {
                    enabledColors = enabledColors + Translator.translate(decodeString(new char[] {}, "", 173));
                }
            }

            list.add(enabledColors);
        }

        colorValues = cmp.getIntArray(decodeString(new char[] {}, "", 184));
        if (colorValues.length > 0) {
            boolean firstColor = true;
            // Unlike the first list, this line starts with a translated label and a suffix.
            String disabledColors = Translator.translate(decodeString(new char[] {}, "", 170)) + decodeString(new char[] {}, "", 133);

            for (int colorValue : colorValues) {
                boolean colorFound;

                if (!firstColor) {
                    disabledColors = disabledColors + decodeString(new char[] {}, "", 226);
                }
                firstColor = false;

                colorFound = false;
                // This search stops at index 16 whatever the length of the array.
                for (int i = 0; i < 16; i++) {
                    if (colorValue == DyeColors.colorValues[i]) {
                        colorFound = true;
                        disabledColors = disabledColors + Translator.translate(decodeString(new char[] {}, "", 202) + Enchantment2.byDyeDamage(i).getUnlocalizedName());
                        break;
                    }
                }

                if (!colorFound) {
                    disabledColors = disabledColors + Translator.translate(decodeString(new char[] {}, "", 173));
                }
            }

            list.add(disabledColors);
        }

        boolean optionSet;

        // A flag adds its line only when true.
        optionSet = cmp.getBoolean(decodeString(new char[] {}, "", 121));
        if (optionSet) {
            list.add(Translator.translate(decodeString(new char[] {}, "", 233)));
        }

        optionSet = cmp.getBoolean(decodeString(new char[] {}, "", 229));
        if (optionSet) {
            list.add(Translator.translate(decodeString(new char[] {}, "", 214)));
        }
    }

    // shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        // The passed array is changed in place and then copied into the returned String; i and i2
        // always move together, so key characters cycle with the array index.
        int length = chars.length;
        int i = 0;
        int i2 = 0;
        for (;;) {
            if (i2 >= length) {
                break;
            }
            int i4 = i2;
            int codePointAt = chars[i4];
            chars[i4] = (char) (codePointAt + offset - key.charAt(i % key.length()));
            i++;
            i2++;
        }
        return new String(chars);
    }
}
