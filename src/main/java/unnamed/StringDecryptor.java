package unnamed;

public class StringDecryptor
{
    public static String decrypt() {
        return decode(new char[] { }, "", 217);
    }

    // shifts each char by the offset minus the matching char of the repeating key
    private static String decode(final char[] chars, final String key, final int offset) {
        int i = 0;

        for (int j = 0; j < chars.length; ++j) {
            chars[j] = (char)(chars[j] + offset - key.charAt(i % key.length()));
            ++i;
        }

        return new String(chars);
    }
}
