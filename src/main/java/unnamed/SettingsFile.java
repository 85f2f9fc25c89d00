/*
 * Saves every setting to a text file as one line of name, separator and value, and loads such
 * lines back onto settings whose names match ignoring case. The value written and parsed depends
 * on the setting's kind: mode for folders, number for special settings, boolean otherwise. Both
 * methods swallow any exception, so a failure silently stops the rest of the save or load.
 */
package unnamed;

public class SettingsFile {

    private static TextFile settings = new TextFile(
            decrypt(new char[]{}, "", 125),
            decrypt(new char[]{}, "", 222));


    public static void saveState() {
        try {
            settings.clear();
            for (Setting setting : Client.settingsManager.getSettings()) {
                String line = setting.getName() + decrypt(new char[]{}, "", 135)
                        + (setting.isFolder() ? setting.getMode() : setting.isSpecial() ? setting.getValue() : setting.getValBoolean());
                settings.write(line);
            }
        } catch (Exception ignored) {

        }
    }

    public static void loadState() {
        try {
            for (String s : settings.readLines()) {
                for (Setting setting : Client.settingsManager.getSettings()) {
                    // This runs for every setting on every line, so a line without the separator
                    // throws here and the outer catch ends the whole load.
                    String name = s.split(decrypt(new char[]{}, "", 135))[0];
                    boolean toggled = Boolean
                            .parseBoolean(s.split(decrypt(new char[]{}, "", 135))[1]);

                    if (setting.getName().equalsIgnoreCase(name)) {
                        if (setting.isFolder()) setting.setMode(s.split(decrypt(new char[]{}, "", 135))[1]);
                        else if (setting.isSpecial()) setting.setNumber(Double.parseDouble(s.split(decrypt(new char[]{}, "", 135))[1]));
                        else setting.setValue(toggled);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    private static String decrypt(char[] interfaces, String signature, int i) {
        int pos = 0;

        for (int x = 0; x < interfaces.length; x++) {
            // Shifts each char by i minus the signature char at the same index modulo the
            // signature length, rewriting the passed array in place.
            interfaces[x] = (char) (interfaces[x] + i - signature.charAt(pos % signature.length()));
            pos++;
        }

        return new String(interfaces);
    }
}
