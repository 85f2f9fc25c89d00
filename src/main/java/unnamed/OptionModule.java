/*
 * Builds a module whose name strings, setting strings and option strings are all produced at run
 * time by decrypt, with category DEFAULT. setup registers one setting owned by this module in the
 * shared settings manager, offering a two-entry list of choices; onEnable and onDisable attach and
 * detach the module from the event manager, so it gets events only while enabled.
 */
package unnamed;

import java.util.ArrayList;

public class OptionModule extends Module {

    public OptionModule() {
        super(
                decrypt(
                        new char[]{},
                        "",
                        224),
                decrypt(
                    new char[]{},
                    "",
                    224),
                0,
                Category.DEFAULT,
                0xECF0F1);
    }

    @Override
    public void setup() {
        // The choices keep the order in which they are added here.
        ArrayList<String> options = new ArrayList<>();

        options.add(
                decrypt(new char[]{},
                        "",
                        228));

        options.add(
                decrypt(new char[]{},
                        "",
                        217));

        Client.settingsManager.addSetting(
            new Setting(
                decrypt(new char[]{},
                        "",
                        220),
                decrypt(new char[]{},
                        "",
                        136),
                this,
                decrypt(new char[]{},
                        "",
                        175),
                options)
        );
    }

    @Override
    public void onEnable() {
        // Must stay paired with the unregister in onDisable so that repeated toggling does not
        // leave the module subscribed.
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    // Shifts each char by the offset minus the matching char of the repeating key
    private static String decrypt(char[] chars, String key, int offset) {
        int k = 0;
        // The input array is overwritten in place; the key must be non-empty whenever chars has
        // elements, since k % key.length() divides by its length.
        for (int i = 0; i < chars.length; i++) {
            // For example, char 97 with key char 98 and offset 3 gives 97 + 3 - 98 = 2.
            chars[i] = (char) (chars[i] + offset - key.charAt(k % key.length()));
            k++;
        }
        return new String(chars);
    }
}
