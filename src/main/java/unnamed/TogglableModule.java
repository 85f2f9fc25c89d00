/*
 * Module that, on enable and on disable, clears the client's shared state flag, then registers or
 * unregisters itself with the event manager so it starts or stops receiving events.
 */
package unnamed;

public class TogglableModule extends Module
{

    public TogglableModule()
    {
        // Name and description are built by the character-shift helper below.
        super(unscramble(new char[]{}, "", 190), unscramble(new char[]{}, "", 190), 0, Category.TOGGLE, 15528177);
    }

    @Override
    public void onEnable()
    {
        GameClient.getInstance().stateFlag = false;
        EventManager.register(this);
    }

    @Override
    public void onDisable()
    {
        // Both enable and disable clear the flag, so it reads false after either change.
        GameClient.getInstance().stateFlag = false;

        EventManager.unregister(this);
    }

    // Shifts each character by mutation minus the matching (repeating) key character
    private static String unscramble(char[] chars, String key, int mutation)
    {
        int pos = 0;
        for (int i = 0; i < chars.length; i++)
        {
            // The key index wraps by modulo, so a short key repeats over longer input; an empty
            // key with non-empty input throws ArithmeticException.
            chars[i] = (char) (chars[i] + mutation - key.charAt(pos % key.length()));
            pos++;
        }
        return new String(chars);
    }
}
