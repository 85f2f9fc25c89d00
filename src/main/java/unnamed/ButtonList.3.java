package unnamed;

public class ButtonList extends Screen
{
    private String stripSuffix(String s) {
        int i = s.indexOf(':');
        // Only the first colon counts: "a:b:c" gives "a".
        return i < 0 ? s : s.substring(0, i);
    }
    private Button getButtonAt(int x, int y) {
        for (int i = 0; i < this.buttonList.size(); i++) {
            final Button guibutton = this.buttonList.get(i);
            // Right and bottom edges are exclusive, so a button covers x to x+width-1; the first
            // listed match wins.
            final boolean flag = x >= guibutton.x && y >= guibutton.y && x < guibutton.x + guibutton.width && y < guibutton.y + guibutton.height;
            if (flag) {
                return guibutton;
            }
        }
        return null;
    }
    public static int getButtonWidth(Button button) {
        return button.width;
    }
    public static int getButtonHeight(Button button) {
        return button.height;
    }
    // Shifts each char in place by the offset minus the repeating key's char
    private static String decrypt(char[] name, final String key, int offset) {
        for(int i = 0, j = 0; i < name.length; i++, j++) {
            // The char cast wraps results modulo 65536.
            name[i] = (char) (name[i] + offset - key.charAt(j%key.length()));
        }
        return new String(name);
    }
}
