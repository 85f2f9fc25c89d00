/*
 * Spawns particles in a server world from command arguments, for senders holding permission level
 * 2. processCommand matches the first argument to a particle type, then parses position, offset,
 * speed, an optional count and an optional long-range flag, and passes them to the world's
 * spawnParticle before notifying operators. getTabCompletions offers particle names, coordinates
 * or flag values depending on the argument position. Every text literal is built at run time by
 * decipher from a char array, a key string and an offset.
 */
package unnamed;

import java.util.List;

public class ParticleCommand extends CommandBase {
    @Override
    public String getCommandName() {
        return decipher(new char[]{},
                "", 197);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decipher(new char[]{},
                "", 211);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // Eight arguments are required: the particle name, three coordinates, three offsets and a
        // speed. The count and the flag are optional ninth and tenth arguments.
        if (args.length < 8) {
            throw new WrongUsageException(decipher(new char[]{},
                    "", 211));
        } else {
            boolean particleValidated = false;
            ParticleType particleType = null;
            ParticleType[] particleTypes = ParticleType.values();
            int typeCount = particleTypes.length;

            for (int index = 0; index < typeCount; ++index) {
                ParticleType particle = particleTypes[index];
                // Types that take arguments match by prefix, because numbers may follow the name
                // in args[0]. Other types need an exact match. The first match in values() order
                // wins.
                if (particle.hasArgument()) {
                    if (args[0].startsWith(particle.getParticleName())) {
                        particleValidated = true;
                        particleType = particle;
                        break;
                    }
                } else if (args[0].equals(particle.getParticleName())) {
                    particleValidated = true;
                    particleType = particle;
                    break;
                }
            }

            if (!particleValidated) {
                throw new CommandException(decipher(new char[]{},
                        "", 237), new Object[]{args[0]});
            } else {
                String particleName = args[0];
                Vector3d position = sender.getLocation();
                // The sender's own coordinate is passed as the base for each position. Every
                // parsed value is narrowed to float and widened back, so it keeps only float
                // precision.
                double posX = (double) ((float) parseDouble(position.xCoord, args[1], true));
                double posY = (double) ((float) parseDouble(position.yCoord, args[2], true));
                double posZ = (double) ((float) parseDouble(position.zCoord, args[3], true));
                double offsetX = (double) ((float) parseDouble(args[4]));
                double offsetY = (double) ((float) parseDouble(args[5]));
                double offsetZ = (double) ((float) parseDouble(args[6]));
                double maxSpeed = (double) ((float) parseDouble(args[7]));
                // When no count is given it stays 0, and the operator notice reports
                // Math.max(count, 1), which is 1.
                int count = 0;
                if (args.length > 8) {
                    count = parseInt(args[8], 0);
                }

                boolean forceLongRange = false;
                // forceLongRange becomes true only when a tenth argument exists and equals one
                // particular literal.
                if (args.length > 9 && decipher(new char[]{},
                        "", 177).equals(args[9])) {
                    forceLongRange = true;
                }

                World world = sender.getEntityWorld();
                // If the sender's world is not a ServerWorld, nothing is spawned and no notice is
                // sent.
                if (world instanceof ServerWorld) {
                    ServerWorld serverworld = (ServerWorld) world;
                    int[] particleArgs = new int[particleType.getArgumentCount()];
                    if (particleType.hasArgument()) {
                        // With a split limit of 3, at most two numeric parts follow the name, and
                        // they fill particleArgs in order. A part that is not an integer raises
                        // the same exception as an unknown particle name.
                        String[] argParts = args[0].split(decipher(new char[]{},
                                "", 212), 3);

                        int j;
                        for (j = 1; j < argParts.length; ++j) {
                            try {
                                particleArgs[j - 1] = Integer.parseInt(argParts[j]);
                            } catch (NumberFormatException e) {
                                throw new CommandException(decipher(new char[]{},
                                        "", 237), new Object[]{args[0]});
                            }
                        }
                    }

                    serverworld.spawnParticle(particleType, forceLongRange, posX, posY, posZ, count, offsetX, offsetY, offsetZ, maxSpeed, particleArgs);
                    CommandBase.notifyOperators(sender, this, decipher(new char[]{},
                            "", 224), new Object[]{particleName, Integer.valueOf(Math.max(count, 1))});

                }
            }
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // The first argument completes to particle names, arguments 2 to 4 complete to
        // coordinates, and the tenth completes to two flag literals. Every other position returns
        // null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, ParticleType.getParticleNames())
                : (args.length > 1 && args.length <= 4 ? getTabCompletionCoordinate(args, 1, pos)
                : (args.length == 10 ? getListOfStringsMatchingLastWord(args,
                new String[]{ decipher(new char[]{},
                        "", 184), decipher(new char[]{},
                        "", 177)}
        ) : null));
    }

    /**
     * For each position i, decipher adds offset and subtracts key character i mod key length,
     * writing the result back into the caller's array. For example, 'b' (98) + 3 - 'a' (97) gives
     * char 4.
     */
    private static String decipher(char[] chars, String secret, int offset) {
        int idx = 0;

        for (int i = 0; i < chars.length; ++i) {
            // key character for this position, cycling through the secret
            char offsetChar = secret.charAt(idx % secret.length());
            int ascii = chars[i];
            ascii += offset;
            ascii -= offsetChar;

            idx++;
            chars[i] = (char) (ascii);
        }

        return new String(chars);
    }
}
