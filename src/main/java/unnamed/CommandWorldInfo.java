/*
 * Implements a command that sends the sender a formatted message carrying a world's seed. Its text
 * and name come from decode, and it relaxes the usual permission check as canUse defines.
 */
package unnamed;

public class CommandWorldInfo extends CommandBase {
  @Override
  public boolean canUse(Player sender) {
    // This equals hasOwner() || super.canUse(sender). When the server reports an owner, every
    // sender passes. Otherwise the normal permission-level check decides.
    return !(!GameServer.getInstance().hasOwner() && !super.canUse(sender));
  }
  
  @Override
  public String getCommandName() {
    return decode(new char[] {
        
        }, "", 168);
  }
  
  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }
  
  @Override
  public String getCommandUsage(Player sender) {
    return decode(new char[] {
        
        }, "", 230);
  }
  
  @Override
  public void processCommand(Player sender, String[] args) throws CommandException {
    // A sender that is an EntityPlayer reads its own world. Any other sender falls back to the
    // server's world 0.
    World world = (sender instanceof EntityPlayer) ? ((EntityPlayer)sender).worldObj : GameServer.getInstance().getWorld(0);
    sender.sendMessage(new FormattedText(decode(new char[] {
            
            }, "", 125), new Object[] { Long.valueOf(world.getSeed()) }));
  }
  
  // Shifts each char by delta minus the matching key char, in place.
  private static String decode(char[] chars, String key, int delta) {
    for (int i = 0, j = 0; i < chars.length; i++, j++)
      chars[i] = (char)(chars[i] + delta - key.charAt(j % key.length())); 
    return new String(chars);
  }
}
