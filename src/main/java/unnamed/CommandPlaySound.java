/*
 * Handles a command that sends a named sound packet to one target player, with its position,
 * volume and pitch taken from optional arguments. A running index consumes the arguments in order:
 * sound name, player, x, y, z, volume, pitch and minimum volume. Missing coordinates fall back to
 * the sender's location. If the target is out of audible range, the sound is moved next to the
 * player at the minimum volume, or the command fails when no minimum is given.
 */
package unnamed;

import java.util.List;

public class CommandPlaySound extends CommandBase {
   @Override
   public String getCommandName() {
      return decodeString(
         new char[]{}, "", 156
      );
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getCommandUsage(Player sender) {
      return decodeString(
         new char[]{}, "", 206
      );
   }

   @Override
   public void processCommand(Player sender, String[] args) throws CommandException {
      if (args.length < 2) {
         // The sound name and the target player are both required, so fewer than two arguments is
         // a usage error.
         throw new WrongUsageException(this.getCommandUsage(sender));
      } else {
         int argIndex = 0;
         String soundName = args[argIndex++];
         ServerPlayer player = getPlayer(sender, args[argIndex++]);
         Vector3d location = sender.getLocation();
         double x = location.xCoord;
         if (args.length > argIndex) {
            // Each coordinate is parsed with the sender's own value as its base, so an omitted one
            // keeps the sender's position.
            x = parseDouble(x, args[argIndex++], true);
         }

         double y = location.yCoord;
         if (args.length > argIndex) {
            y = parseDouble(y, args[argIndex++], 0, 0, false);
         }

         double z = location.zCoord;
         if (args.length > argIndex) {
            z = parseDouble(z, args[argIndex++], true);
         }

         double volume = 1.0;
         if (args.length > argIndex) {
            volume = parseDouble(args[argIndex++], 0.0, 3.4028234663852886E38);
         }

         double pitch = 1.0;
         if (args.length > argIndex) {
            pitch = parseDouble(args[argIndex++], 0.0, 2.0);
         }

         double minVolume = 0.0;
         if (args.length > argIndex) {
            // The minimum volume is the last argument read, so the index is not advanced here.
            minVolume = parseDouble(args[argIndex], 0.0, 1.0);
         }

         // Loud sounds reach farther: volume 2.0 gives a range of 32, while any volume up to 1.0
         // keeps the base range of 16.
         double maxDistance = volume > 1.0 ? volume * 16.0 : 16.0;
         double distance = player.getDistance(x, y, z);
         if (distance > maxDistance) {
            if (minVolume <= 0.0) {
               throw new CommandException(decodeString(
                  new char[]{}, "", 139
               ), new Object[]{player.getName()});
            }

            // Out of range: move the sound two blocks from the player, towards the original position
            double dx = x - player.posX;
            double dy = y - player.posY;
            double dz = z - player.posZ;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The zero check avoids dividing by zero when the sound sits exactly at the player's
            // position.
            if (dist > 0.0) {
               x = player.posX + dx / dist * 2.0;
               y = player.posY + dy / dist * 2.0;
               z = player.posZ + dz / dist * 2.0;
            }

            // The relocated sound plays at the minimum volume instead of the requested one.
            volume = minVolume;
         }

         player.connection.sendPacket(
            new NamedSoundPacket(soundName, x, y, z, (float)volume, (float)pitch)
         );
         notifyOperators(sender, this, decodeString(
            new char[]{}, "", 207
         ), new Object[]{soundName, player.getName()});
      }
   }

   @Override
   public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
      // The second argument completes to online player names, arguments three to five complete as
      // coordinates from index 2, and all others get no suggestions.
      return args.length == 2
         ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames())
         : (args.length > 2 && args.length <= 5 ? getTabCompletionCoordinate(args, 2, pos) : null);
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      return index == 1;
   }

   /**
    * Shifts each char in place by the given amount minus the matching key char, cycling through
    * the key.
    */
   private static String decodeString(char[] chars, String key, int shift) {
      int keyIndex = 0;

      for (int i = 0; i < chars.length; i++) {
         chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }

      return new String(chars);
   }
}
