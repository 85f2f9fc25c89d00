/*
 * Carries a URL and a hash string for a resource pack. They are written as two strings in that
 * order and read back with length caps of 32767 and 40. The constructor rejects hashes longer than
 * 40 chars, matching the cap that read enforces. A Visitor receives the packet through accept.
 */
package unnamed;

import java.io.IOException;

public class ResourcePackInfo implements PacketSerializer {
    private String url;
    private String hash;

    public ResourcePackInfo() {
    }

    public ResourcePackInfo(String url, String hash) {
        this.url = url;
        this.hash = hash;
        // A 41-character hash throws and a 40-character one passes. The message embeds the actual
        // length between two decrypted fragments.
        if (hash.length() > 40) {
            throw new IllegalArgumentException(new StringBuilder(decrypt(new char[]{}, "", 210))
                                                       .append(hash.length())
                                                       .append(decrypt(new char[]{}, "", 236))
                                                       .toString());
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.url = buf.readString(32767);
        this.hash = buf.readString(40);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.url);
        buf.writeString(this.hash);
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    public String getURL() {
        return this.url;
    }

    public String getHash() {
        return this.hash;
    }

    @Override
    public void accept(TagAcceptor m) {
        accept((Visitor) m);
    }

    /**
     * Shifts each char in place by offset minus the cycling key char.
     */
    private static String decrypt(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
