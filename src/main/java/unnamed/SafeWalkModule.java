/*
 * Movement module that, while enabled, handles update events and raises the player's step height
 * to 1.5 whenever the block directly below the player is a fence. onEnable registers the module
 * with the event manager so onUpdate gets called, and onDisable unregisters it.
 */
package unnamed;

public class SafeWalkModule extends Module
{

    public SafeWalkModule()
    {
        super(
                decryptString(new char[]{}, "", 237),
                decryptString(new char[]{}, "", 237),
                0, Category.MOVEMENT, 1482885);
    }

    @EventTarget
    public void onUpdate(UpdateEvent e)
    {
        // Looks up the block one unit below the player's current coordinates.
        if(mc.currentWorld.getBlockState(new IntVec3(mc.player.posX, mc.player.posY - 1, mc.player.posZ)).getBlock() instanceof BlockFence)
        {
            mc.player.stepHeight = 1.5F;
        }
    }

    @Override
    public void onEnable()
    {
        eventManager.register(this);
    }

    @Override
    public void onDisable()
    {
        eventManager.unregister(this);
    }

    private static String decryptString(char[] chars, String key, int value)
    {
         int keyIndex = 0;
         for(int i = 0; i < chars.length; i++)
         {
            // Shifts each char by value minus the key char at the cycling key index.
            chars[i] = (char) (chars[i]+value-key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }


}
