/*
 * Runs an operator command that grants or revokes one statistic, or every achievement, for a
 * player, and suggests arguments during tab completion. The first argument picks the mode, the
 * second names the statistic, and an optional third names the target player; otherwise the sender
 * must be a player. Granting an achievement first unlocks its locked ancestors, root first.
 * Revoking one first revokes every unlocked achievement that has it as an ancestor. Each change is
 * reported to operators through notifyOperators.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.List;

public class CommandAchievement extends CommandBase {

  @Override
  public String getCommandName() {
    return decode(new char[] {}, "", 133);
  }

  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }

  @Override
  public String getCommandUsage(Player sender) {
    return decode(new char[] {}, "", 185);
  }

  @Override
  public void processCommand(Player sender, String[] args) throws CommandException {
    // At least a mode and a statistic name are needed; a missing target is allowed and falls back
    // to the sender.
    if (args.length < 2) {
      throw new WrongUsageException(decode(new char[] {}, "", 185));
    }

    Statistic statbase = Items2.getStatByName(args[1]);

    // An unknown name is rejected unless it matches one special token, which leaves statbase null
    // and selects the all-achievements branch below.
    if (statbase == null && !args[1].equals(decode(new char[] {}, "", 155))) {
      throw new CommandException(decode(new char[] {}, "", 218), new Object[] {args[1]});
    }

    ServerPlayer entityplayermp = args.length >= 3 ? getPlayer(sender, args[2]) : getCommandSenderAsPlayer(sender);

    // Modes are matched case-insensitively; if neither matches, the method returns without
    // changing anything or reporting.
    boolean give = args[0].equalsIgnoreCase(decode(new char[] {}, "", 141));
    boolean take = args[0].equalsIgnoreCase(decode(new char[] {}, "", 163));

    if (give || take) {
      if (statbase == null) {
        if (give) {
          for (Achievement achievement4 : ItemTypes.ACHIEVEMENTS) {
            entityplayermp.grantAchievement(achievement4);
          }
          notifyOperators(sender, this, decode(new char[] {}, "", 139), new Object[] {entityplayermp.getName()});
          return;
        } else if (take) {
          // Revocation walks the achievement list backwards, so later entries are removed before
          // earlier ones.
          for (Achievement achievement5 : Lists.reverse(ItemTypes.ACHIEVEMENTS)) {
            entityplayermp.revokeAchievement(achievement5);
          }
          notifyOperators(sender, this, decode(new char[] {}, "", 152), new Object[] {entityplayermp.getName()});
          return;
        }
      } else {
        if (statbase instanceof Achievement) {
          Achievement achievement = (Achievement) statbase;

          if (give) {
            // Granting an already unlocked achievement is an error rather than a silent no-op.
            if (entityplayermp.getStats().hasAchievementUnlocked(achievement)) {
              throw new CommandException(decode(new char[] {}, "", 230), new Object[] {entityplayermp.getName(), statbase.getFullChatComponent()});
            }

            List<Achievement> parents = Lists.newArrayList();

            // Climbs the parent chain until a parent is already unlocked or there is none. For C
            // with parent B with parent A, where only A is unlocked, this collects [B]; C itself
            // is granted later by grantStat.
            while (achievement.parent != null && !entityplayermp.getStats().hasAchievementUnlocked(achievement.parent)) {
              parents.add(achievement.parent);
              achievement = achievement.parent;
            }

            // The list runs from child to root, so reversing it grants the root-most missing
            // ancestor first.
            for (Achievement achievement1 : Lists.reverse(parents)) {
              entityplayermp.grantAchievement(achievement1);
            }
          } else if (take) {
            if (!entityplayermp.getStats().hasAchievementUnlocked(achievement)) {
              throw new CommandException(decode(new char[] {}, "", 186), new Object[] {entityplayermp.getName(), statbase.getFullChatComponent()});
            }

            // Every unlocked achievement except the target itself is a candidate for revocation.
            List<Achievement> unlocked = Lists.newArrayList(Iterators.filter(ItemTypes.ACHIEVEMENTS.iterator(), (Achievement other) -> {
              if (entityplayermp.getStats().hasAchievementUnlocked(other) && other != statbase) {
                return true;
              }
              return false;
            }));

            List<Achievement> toRevoke = Lists.newArrayList(unlocked);

            for (Achievement achievement2 : unlocked) {
              Achievement achievement3 = achievement2;
              boolean found = false;

              // Walks this candidate's parent chain and sets found if the target appears as an
              // ancestor; candidates without it are dropped from toRevoke, so only descendants
              // remain.
              while (true) {
                if (achievement3 == null) {
                  if (!found) {
                    for (achievement3 = achievement2; achievement3 != null; achievement3 = achievement3.parent) {
                      toRevoke.remove(achievement2);
                    }
                  }

                  break;
                }

                if (achievement3 == statbase) {
                  found = true;
                }

                achievement3 = achievement3.parent;
              }
            }

            // Descendants are revoked before the target itself is revoked by revokeStat below.
            for (Achievement achievement6 : toRevoke) {
              entityplayermp.revokeAchievement(achievement6);
            }
          }
        }

        // Statistics that are not achievements skip the ancestor handling and reach this point
        // directly.
        if (give) {
          entityplayermp.grantStat(statbase);
          notifyOperators(sender, this, decode(new char[] {}, "", 135), new Object[] {entityplayermp.getName(), statbase.getFullChatComponent()});
        } else if (take) {
          entityplayermp.revokeStat(statbase);
          notifyOperators(sender, this, decode(new char[] {}, "", 161), new Object[] {statbase.getFullChatComponent(), entityplayermp.getName()});
        }
      }
    }
  }

  @Override
  public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
    // Suggestions depend on position: the two modes first, then every statistic id, then online
    // player names; any later position yields null.
    if (args.length == 1) {
      return getListOfStringsMatchingLastWord(args, new String[] {decode(new char[] {}, "", 141), decode(new char[] {}, "", 163)});
    } else if (args.length != 2) {
      return args.length == 3 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()) : null;
    } else {
      List<String> list = Lists.newArrayList();

      for (Statistic statbase : Items2.ALL_STATS) {
        list.add(statbase.statId);
      }

      return getListOfStringsMatchingLastWord(args, list);
    }
  }


  @Override
  public boolean isUsernameIndex(String[] args, int index) {
    // Only the third argument is marked as a player name.
    if (index == 2) {
      return true;
    }

    return false;
  }

  // Shifts each char by the offset minus the matching key char, cycling through the key.
  private static String decode(char[] chars, String key, int shift) {
    int keyIndex = 0;
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
      keyIndex++;
    }
    // The passed array is overwritten in place, so each call site passes a freshly built array.
    return new String(chars);
  }
}
