/*
 * Applies, removes or clears potion effects on a living entity named by the first argument.
 * processCommand reads the arguments in a fixed order: target, then an effect given as a fixed
 * keyword, numeric id or registered name, then optional seconds, amplifier and a particle flag. A
 * seconds value of zero removes one effect instead of adding it. Tab completion suggests values
 * for the target, effect and flag positions.
 */
package unnamed;

import java.util.List;

public class EffectCommand extends CommandBase {

    @Override
    public String getCommandName() {
        return decode(new char[]{},"",179);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decode(new char[]{},"",236);
    }

    @Override
    public void processCommand(Player sender, String[] args)
            throws CommandException {
        // Both the target and the effect are required, so fewer than two arguments fail before any
        // entity lookup.
        if (args.length < 2) {
            throw new WrongUsageException(decode(new char[]{},"",236));
        }
        LivingEntity entity = getEntity(sender,
                args[0], LivingEntity.class);
        // The keyword branch clears every effect, and it fails when the entity has none, so
        // operators are never told of a clear that did nothing.
        if (args[1].equals(decode(new char[]{},"",174))) {
            if (entity.getActivePotionEffects().isEmpty()) {
                throw new CommandException(
                        decode(new char[]{},"",200),
                        new Object[]{entity.getName()});
            }
            entity.removeAllPotionEffects();
            notifyOperators(sender, this,
                    decode(new char[]{},"",203),
                    new Object[]{entity.getName()});
        } else {
            int potionId;
            // A numeric id (minimum 1) is tried first. If that parse throws, the argument is
            // looked up as a name, and an unknown name rethrows the original parse error.
            try {
                potionId = parseInt(args[1], 1);
            } catch (ConfigMessageException e) {
                Potion potion = Potion.getPotionByName(args[1]);
                if (potion == null) {
                    throw e;
                }
                potionId = potion.id;
            }
            // These defaults apply when only two arguments are given: 600 ticks is 30 seconds at
            // 20 ticks per second.
            int duration = 600;
            int seconds = 30;
            int amplifier = 0;
            // The check covers ids from both the parsed and the name-lookup paths, and it rejects
            // empty registry slots as well as out-of-range ids.
            if ((potionId < 0) || (potionId >= Potion.potionTypes.length)
                    || (Potion.potionTypes[potionId] == null)) {
                throw new ConfigMessageException(
                        decode(new char[]{},"",214),
                        new Object[]{Integer.valueOf(potionId)});
            }
            Potion potion1 = Potion.potionTypes[potionId];
            // Seconds may be 0 to 1000000. Non-instant effects convert to ticks, so 15 becomes
            // 300, while instant effects use the value unchanged. Without a third argument, an
            // instant effect gets duration 1 and seconds stays 30.
            if (args.length >= 3) {
                seconds = parseInt(args[2], 0, 1000000);
                if (potion1.isInstant()) {
                    duration = seconds;
                } else {
                    duration = seconds * 20;
                }
            } else if (potion1.isInstant()) {
                duration = 1;
            }
            if (args.length >= 4) {
                amplifier = parseInt(args[3], 0, 255);
            }
            boolean showParticles = true;
            // The flag is compared case-insensitively, and any other fifth argument leaves
            // particles shown.
            if ((args.length >= 5)
                    && (decode(new char[]{},"",127).equalsIgnoreCase(args[4]))) {
                showParticles = false;
            }
            // Seconds can only reach zero through an explicit third argument of 0, which means
            // removal.
            if (seconds > 0) {
                PotionEffect effect = new PotionEffect(potionId, duration,
                        amplifier, false, showParticles);
                entity.addPotionEffect(effect);
                notifyOperators(sender, this, decode(new char[]{},"",137),
                        new Object[] { new FormattedText(effect
                                .getEffectName()), Integer.valueOf(potionId),
                                Integer.valueOf(amplifier), entity.getName(),
                                Integer.valueOf(seconds) });
            } else {
                // If canApplyPotion returns false, the command aborts with an error before
                // anything is removed.
                if (!entity.canApplyPotion(potionId)) {
                    throw new CommandException(
                            decode(new char[]{},"",226),
                            new Object[] { new FormattedText(potion1.getName()),
                                    entity.getName() });
                }
                entity.removePotionEffect(potionId);
                notifyOperators(sender, this, decode(new char[]{},"",173),
                        new Object[] { new FormattedText(potion1.getName()),
                                entity.getName() });
            }
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args,
            IntVec3 pos) {
        // Argument positions 3, 4 and above 5 get null rather than suggestions.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args,
                getPlayerNames()) : args.length == 2
                ? getListOfStringsMatchingLastWord(args,
                        Potion.getRegistryKeys())
                : args.length == 5
                        ? getListOfStringsMatchingLastWord(args,
                                new String[] {decode(new char[]{},"",127),
                                        decode(new char[]{},"",195)})
                        : null;
    }

    protected String[] getPlayerNames() {
        return GameServer.getInstance().getPlayerNames();
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only the first argument is treated as a player name.
        return index == 0 ? true : false;
    }

    // Shifts each char by the given offset minus the repeating key char.
    private static String decode(char[] chars, String key, int shift) {
        // The index walks the key cyclically through the modulo, and each sum is cast back to
        // char, so it wraps at 16 bits.
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
