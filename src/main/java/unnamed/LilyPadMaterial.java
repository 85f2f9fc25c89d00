/*
 * Builds a Feature from two strings returned by decrypt, passing them with zero, the MAIN category
 * and colour 0x2ECC71.
 */
package unnamed;

public class LilyPadMaterial extends Feature {
    public static String decoded;
    public LilyPadMaterial() {
        super(
                decrypt(new char[]{}, "", 233),
                decrypt(new char[]{}, "", 233),
                0,
                Category.MAIN,
                0x2ECC71);
    }

    // Shifts each char by value minus the matching (repeating) key char.
    private static String decrypt(final char[] input, final String key, final int value) {
        int keyIndex = 0;
        // The input array is changed in place, and a key with no chars fails on the modulo
        // whenever input holds any.
        for (int i = 0; i < input.length; i++) {
            final int cKey = key.charAt(keyIndex % key.length());
            input[i] += value - cKey;
            keyIndex++;
        }
        return new String(input);
    }
}
