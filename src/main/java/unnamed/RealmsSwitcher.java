/*
 * Switches the client from a chat overlay to a screen built by reflection, remembering the overlay
 * so init can bring it back. switchToRealms stores the return screen, builds the target with this
 * handler, then shows its screen; any failure along the way is logged, not thrown.
 */
package unnamed;

import java.lang.reflect.Constructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RealmsSwitcher extends NetworkHandler
{
    private static final Logger LOGGER = LogManager.getLogger();
    private ChatOverlayScreen returnScreen;
    
    public void switchToRealms(final ChatOverlayScreen screen) {
        this.returnScreen = screen;
        try {
            // Loads the target screen class by name and shows the screen it provides
            final Class<?> targetClass = Class.forName(decryptString(new char["".length()], "", 159));
            final Constructor<?> constructor = targetClass.getDeclaredConstructor(NetworkHandler.class);
            // The argument evaluates to true, so a non-public constructor can still be called.
            constructor.setAccessible(" ".length() != 0);
            final Object instance = constructor.newInstance(this);
            GameClient.getInstance().displayGuiScreen(((NetworkHandler)instance).getScreen());
        }
        catch (Exception exception) {
            RealmsSwitcher.LOGGER.error(decryptString(new char["".length()], "", 121), exception);
        }
    }
    
    @Override
    public void init() {
        // Shows the screen saved by switchToRealms; the field is still null if that method never
        // ran.
        GameClient.getInstance().displayGuiScreen(this.returnScreen);
    }
    
    // Shifts each char by the offset minus the matching password char
    private static String decryptString(char[] array, final String password, int offset) {
        for (int i = "".length(), passI = "".length(); i < array.length; ++i) {
            // The modulo cycles through the password, so a non-empty array needs a non-empty
            // password.
            array[i] = (char)(array[i] + offset - password.charAt(passI % password.length()));
            ++passI;
        }
        return new String(array);
    }
}
