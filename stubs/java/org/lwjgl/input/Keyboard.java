// Stand-in for the window's keyboard (a device this machine lacks): key state from the console's key lines.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public class Keyboard {
    /** Key codes as the window's keyboard numbers them (the keys' places on the board). */
    public static final int KEY_NONE = 0;
    public static final int KEY_W = 17;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_K = 37;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_V = 47;
    public static final int KEY_SPACE = 57;

    private static final boolean[] keyDown = new boolean[256];
    /**
     * Keys named nowhere here, such as escape, give null, whereas the library names every key it
     * defines.
     */
    private static final String[] keyNames = new String[256];
    private static final Map<String, Integer> keyIndices = new HashMap<String, Integer>();
    private static boolean repeatEvents;

    static {
        name(2, "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
        name(16, "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P");
        name(30, "A", "S", "D", "F", "G", "H", "J", "K", "L");
        name(44, "Z", "X", "C", "V", "B", "N", "M");
        name(KEY_LSHIFT, "LSHIFT");
        name(54, "RSHIFT");
        name(KEY_SPACE, "SPACE");
        name(29, "LCONTROL");
        name(157, "RCONTROL");
        name(200, "UP");
        name(203, "LEFT");
        name(205, "RIGHT");
        name(208, "DOWN");
    }

    /** Names the keys from the code on, one code after another. */
    private static void name(int code, String... names) {
        for (String name : names) {
            keyNames[code] = name;
            keyIndices.put(name, code);
            ++code;
        }
    }

    /** The console stands for the keyboard: it is there from the start. */
    public static boolean isCreated() {
        return true;
    }

    public static boolean isKeyDown(int key) {
        // A key outside 0 to 255 gives false rather than an exception.
        return key >= 0 && key < keyDown.length && keyDown[key];
    }

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }

    /** The key's name; null for a key without one. */
    public static String getKeyName(int key) {
        return keyNames[key];
    }

    /** The key of the name; KEY_NONE for an unknown name. */
    public static int getKeyIndex(String name) {
        Integer key = keyIndices.get(name);
        return key == null ? KEY_NONE : key;
    }

    /** A console key line: the key is held until the end of the tick that handles the line. */
    public static void press(int key) {
        if (key >= 0 && key < keyDown.length) {
            keyDown[key] = true;
        }
    }

    /** The end of a tick: every key is let go. */
    public static void releaseKeys() {
        java.util.Arrays.fill(keyDown, false);
    }
}
