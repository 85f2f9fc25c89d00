/*
 * Lets a player change their own score on a trigger-criteria objective, after which the score is
 * locked. processCommand resolves the sender to a ServerPlayer and looks the objective up on world
 * 0's scoreboard. It checks that the player is already tracked and the score is unlocked, then
 * sets or adds the parsed value according to the second argument and locks the score. Tab
 * completion offers trigger objective names, then the two mode words; all user-visible text comes
 * from decrypt.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class CommandTrigger extends CommandBase {
   @Override
   public String getCommandName() {
      return decrypt(new char[]{}, "", 165);
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 0;
   }

   @Override
   public String getCommandUsage(Player sender) {
      return decrypt(new char[]{}, "", 154);
   }

   @Override
   public void processCommand(Player sender, String[] args) throws CommandException {
      // Objective, mode and value are required; arguments past the third are ignored.
      if (args.length < 3) {
         throw new WrongUsageException(decrypt(new char[]{}, "", 154));
      } else {
         ServerPlayer entityplayermp;
         if (sender instanceof ServerPlayer) {
            entityplayermp = (ServerPlayer)sender;
         } else {
            // A non-player sender is accepted only if its command entity is a player, because
            // scores are keyed by that player's name.
            Entity entity = sender.getCommandSenderEntity();
            if (!(entity instanceof ServerPlayer)) {
               throw new CommandException(decrypt(new char[]{}, "", 150));
            }

            entityplayermp = (ServerPlayer)entity;
         }

         Scoreboard scoreboard = GameServer.getInstance().getWorld(0).getScoreboard();
         Score2 scoreobjective = scoreboard.getObjective(args[0]);
         // A missing objective and a non-trigger objective fail with the same message.
         if (scoreobjective != null && scoreobjective.getObjective() == ScoreCriteria.TRIGGER) {
            // The value is parsed before the membership check, so a bad number fails first.
            int i = parseInt(args[2]);
            // This check runs before getOrCreateScore, so the command never creates a score for an
            // untracked player.
            if (!scoreboard.playerHasObjective(entityplayermp.getName(), scoreobjective)) {
               throw new CommandException(decrypt(new char[]{}, "", 208), args[0]);
            }

            Score score = scoreboard.getOrCreateScore(entityplayermp.getName(), scoreobjective);
            if (score.isLocked()) {
               throw new CommandException(decrypt(new char[]{}, "", 193), args[0]);
            }

            // Any mode word other than the two accepted ones fails before the score changes.
            if (decrypt(new char[]{}, "", 157).equals(args[1])) {
               score.setScore(i);
            } else {
               if (!decrypt(new char[]{}, "", 194).equals(args[1])) {
                  throw new CommandException(decrypt(new char[]{}, "", 131), args[1]);
               }

               score.addScore(i);
            }

            // Each successful change locks the score, so a second trigger fails until it is
            // unlocked.
            score.setLocked(true);
            if (entityplayermp.interactionManager.isCreative()) {
               notifyOperators(sender, this, decrypt(new char[]{}, "", 237), new Object[]{args[0], args[1], args[2]});
            }

         } else {
            throw new CommandException(decrypt(new char[]{}, "", 208), args[0]);
         }
      }
   }

   @Override
   public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
      if (args.length == 1) {
         Scoreboard scoreboard = GameServer.getInstance().getWorld(0).getScoreboard();
         List<String> list = Lists.newArrayList();

         for(Score2 scoreObjective : scoreboard.getObjectives()) {
            if (scoreObjective.getObjective() == ScoreCriteria.TRIGGER) {
               list.add(scoreObjective.getName());
            }
         }

         return getListOfStringsMatchingLastWord(args, list.toArray(new String[list.size()]));
      } else {
         // Third and later arguments get null rather than suggestions.
         return args.length == 2 ? getListOfStringsMatchingLastWord(args, new String[]{decrypt(new char[]{}, "", 194), decrypt(new char[]{}, "", 157)}) : null;
      }
   }

   // Shifts each char by the given amount minus the matching key char, cycling through the key.
   private static String decrypt(char[] buffer, String key, int shift) {
      // j walks the key cyclically: with a key of length 3, chars 0,1,2,0 are used. A buffer char
      // of 100 with shift 5 and key char 3 becomes 102.
      int j = 0;

      for(int i = 0; i < buffer.length; ++i) {
         buffer[i] = (char)(buffer[i] + shift - key.charAt(j % key.length()));
         ++j;
      }

      return new String(buffer);
   }
}
