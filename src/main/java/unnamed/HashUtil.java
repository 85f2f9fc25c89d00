package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    private static String cache = "";

    public static String getHardwareId() {
        try {
            return sha1(System.getProperty(HashUtil.decrypt(new char[]{}, "", 150)) + System.getProperty(HashUtil.decrypt(new char[]{}, "", 150)) + System.getProperty(HashUtil.decrypt(new char[]{}, "", 150)) + System.getProperty(HashUtil.decrypt(new char[]{}, "", 187)));
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        return HashUtil.decrypt(new char[]{}, "", 161);
    }

    // Writes each byte as two lowercase hex digits, high nibble first.
    private static String toHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        int i = 0;
        while (i < data.length) {
            int two_halfs = 0;
            int halfbyte = data[i] >>> 4 & 15;
            do {
                if (halfbyte >= 0 && halfbyte <= 9) {
                    buf.append((char) (48 + halfbyte));
                } else {
                    buf.append((char) (97 + (halfbyte - 10)));
                }
                halfbyte = data[i] & 15;
            } while (two_halfs++ < 1);
            ++i;
        }
        return buf.toString();
    }

    public static String sha1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance(HashUtil.decrypt(new char[]{}, "", 150));
        byte[] sha1hash = new byte[40];
        md.update(text.getBytes(HashUtil.decrypt(new char[]{}, "", 203)), 0, text.length());
        sha1hash = md.digest();
        return HashUtil.toHex(sha1hash);
    }

    // Shifts every char by the offset minus the matching key char.
    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; ++index) {
            chars[index] = (char) ((chars[index] + shift - key.charAt(keyIndex % key.length())));
            ++keyIndex;
        }
        return new String(chars);
    }
}
