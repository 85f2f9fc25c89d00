/*
 * Registers with the shared event manager on enable and unregisters on disable, so events reach it
 * only while enabled; its constructor labels come from decrypt.
 */
package unnamed;

public class ConfigModule extends Module {
    public ConfigModule() {
        super(ConfigModule.decrypt(new char[]{}, "", 222), ConfigModule.decrypt(new char[]{}, "", 222), 0, Category.MISC, 8359053);
    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    private static String decrypt(char[] chars, String key, int offset) {
        char[] array = chars;
        int keyIndex = 0;

        // Decrypt the char array using the key string
        for (int i = 0; i < array.length; i++) {
            // Shifts each char by offset minus the current key char, cycling through the key and
            // writing back into the caller's array.
            array[i] += offset - key.charAt(keyIndex++ % key.length());
        }
        return new String(array);
    }
}
