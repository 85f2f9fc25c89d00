/*
 * Saves each ClickGui panel's title, position and extended flag as one line in a text file, and
 * restores them by matching titles. Saving writes the fields joined by a decoded separator, and
 * loading splits on that same separator.
 */
package unnamed;

public class PanelLayout {

    private static TextFile layoutFile = new TextFile(decodeString(new char[]{}, "", 212), decodeString(new char[]{}, "", 138));

    public static void savePanelPositions() {
        try {
            // The file is cleared first because write is called once per panel.
            layoutFile.clear();
            for (Panel panel : ClickGui.panels) {
                layoutFile.write(new StringBuilder(String.valueOf(panel.title)).append(decodeString(new char[]{}, "", 165)).append(panel.x).append(decodeString(new char[]{}, "", 165)).append(panel.y).append(decodeString(new char[]{}, "", 165)).append(panel.extended).toString());
            }
        } catch (Exception e) {
        }
    }

    public static void loadPanelPositions() {
        try {
            for (String s : layoutFile.readLines()) {
                String panelName = s.split(decodeString(new char[]{}, "", 165))[0];
                double panelCoordX = Double.parseDouble(s.split(decodeString(new char[]{}, "", 165))[1]);
                double panelCoordY = Double.parseDouble(s.split(decodeString(new char[]{}, "", 165))[2]);
                // A line with fewer than four fields throws, and the catch below stops loading the
                // remaining lines.
                boolean extended = Boolean.parseBoolean(s.split(decodeString(new char[]{}, "", 165))[3]);
                for (Panel panel : ClickGui.panels) {
                    // The title match ignores case, and a later line for the same title overwrites
                    // earlier values.
                    if (panel.title.equalsIgnoreCase(panelName)) {
                        panel.x = panelCoordX;
                        panel.y = panelCoordY;
                        panel.extended = extended;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // Shifts each character by the offset minus the matching key character
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;

        for (int i = 0; i < chars.length; i++) {
            // The key repeats through the modulo.
            chars[i] += (char) offset - key.charAt(keyIndex % key.length());
            keyIndex++;
        }
        return new String(chars);
    }
}
