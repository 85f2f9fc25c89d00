/*
 * Game-mode handler that runs a timed sequence off the world clock and then stops the player from
 * breaking blocks or using items. Each call to onUpdate advances the counters, sends one status
 * packet after the first 20 updates, sends scripted packets and chat messages at fixed world
 * times, and recomputes the tutorialDone flag. The overridden interaction methods read that flag
 * to decide whether to pass the action to the parent handler or to refuse it, possibly sending a
 * throttled reminder.
 */
package unnamed;

public class CreativePlayerInteractionManager extends PlayerInteractionManager
{
    /**
     * Set once so the first status packet goes out a single time, on the 21st update.
     */
    private boolean hintSent;
    private boolean tutorialDone;
    /**
     * Counts updates only while tutorialDone is set; sendReminder resets it, so reminders come at
     * most once per 101 counted updates.
     */
    private int reminderTicks;
    private int ticks;

    public CreativePlayerInteractionManager(ServerPlayer worldIn) {
        super(worldIn);
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
        ticks++;
        long worldTime = player.worldObj.getWorldTime();
        // Days are 1-based, so world time 0 to 23999 is day 1 and 48500 is day 3.
        long day = (worldTime / 24000L) + 1L;

        if (!hintSent && ticks > 20) {
            hintSent = true;
            player.connection.sendPacket(new ExperienceStatus(5, 0.0f));
        }

        // Recomputed on every update rather than latched, so it becomes false again if world time
        // drops back to 120500 or less; 120500 is time 500 of day 6.
        this.tutorialDone = worldTime > 120500L;

        if (tutorialDone) {
            reminderTicks++;
        }

        // Fires at time 500 of each day, e.g. 48500 sends the message with day 3; from day 7 on
        // nothing is sent.
        if (worldTime % 24000L == 500L) {
            if (day <= 6L) {
                player.sendMessage(new ChatComponentText2(decodeString(new char[] {   }, "", 139) + day));
            }
        }
        else if (day == 1L) {
            if (worldTime == 100L) {
                player.connection.sendPacket(new ExperienceStatus(5, 101.0F));
            }
            else if (worldTime == 175L) {
                player.connection.sendPacket(new ExperienceStatus(5, 102.0F));
            }
            else if (worldTime == 250L) {
                player.connection.sendPacket(new ExperienceStatus(5, 103.0F));
            }
        }
        else if (day == 5L && worldTime % 24000L == 22000L) {
            player.sendMessage(new ChatComponentText2(decodeString(new char[] {   }, "", 227)));
        }
    }

    private void sendReminder() {
        if (reminderTicks > 100) {
            player.sendMessage(new ChatComponentText2(decodeString(new char[] {   }, "", 184)));
            reminderTicks = 0;
        }
    }

    @Override
    public void onBlockClicked(IntVec3 pos, EnumFacing side)
    {
        if (tutorialDone) {
            sendReminder();
        }
        else {
            super.onBlockClicked(pos, side);
        }
    }

    @Override
    public void onBlockRemoving(IntVec3 pos)
    {
        if (!tutorialDone) {
            super.onBlockRemoving(pos);
        }
    }

    @Override
    public boolean removeBlock(IntVec3 pos)
    {
        // Short-circuit keeps the parent from removing anything once tutorialDone is set.
        return !tutorialDone && super.removeBlock(pos);
    }

    @Override
    public boolean tryUseItem(EntityPlayer player, World worldIn, AdventureBlockData stack)
    {
        if (tutorialDone) {
            sendReminder();
            return false;
            
        } else {
            return super.tryUseItem(player, worldIn, stack);
        }
    }

    @Override
    public boolean activateBlockOrUseItem(EntityPlayer player, World worldIn, AdventureBlockData stack, IntVec3 pos, EnumFacing side, float offsetX, float offsetY, float offsetZ)
    {
        if (tutorialDone) {
            sendReminder();
            return false;
            
        } else {
            return super.activateBlockOrUseItem(player, worldIn, stack, pos, side, offsetX, offsetY, offsetZ);
        }
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int shift) {
        for(int j = 0, i = 0; i < chars.length; i++, j++) {
            chars[i] += shift - key.charAt(j % key.length());
        }
        return new String(chars);
    }
}
