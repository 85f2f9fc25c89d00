/*
 * Creates an entity named by the first argument at the sender's position or at given coordinates,
 * for senders with permission level 2. After checking that the target block is loaded, one special
 * name adds a countdown spawner as a weather effect, and any other name builds an entity from a
 * tag, optionally parsed from the fifth argument onward, then spawns nested riders. All message
 * text comes from decrypt.
 */
package unnamed;

import java.util.List;

public class TeleportCommand2 extends CommandBase {

	@Override
	public String getCommandName() {
		return decrypt(new char[] {}, "", 139);
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getCommandUsage(Player sender) {
		return decrypt(new char[] {}, "", 182);
	}

	@Override
	public void processCommand(final Player sender, final String[] args) throws CommandException {
		// Coordinates are read only when all three are given, so "name 5" ignores the 5 and uses
		// the sender's location.
		if (args.length < 1)
			throw new WrongUsageException(decrypt(new char[] {}, "", 182));
		final String name = args[0];
		IntVec3 blockpos = sender.getPosition();
		Vector3d vec3 = sender.getLocation();
		double x = vec3.xCoord;
		double y = vec3.yCoord;
		double z = vec3.zCoord;
		if (args.length >= 4) {
			x = parseDouble(x, args[1], true);
			y = parseDouble(y, args[2], false);
			z = parseDouble(z, args[3], true);
			blockpos = new IntVec3(x, y, z);
		}
		final World world = sender.getEntityWorld();
		if (!world.isBlockLoaded(blockpos))
			throw new CommandException(decrypt(new char[] {}, "", 132));
		// This branch skips tag parsing, so any fifth or later argument is ignored.
		if (decrypt(new char[] {}, "", 193).equals(name)) {
			world.addWeatherEffect(new EntityCountdownSpawner(world, x, y, z));
			notifyOperators(sender, this, decrypt(new char[] {}, "", 195));
		} else {
			CompoundTag tag = new CompoundTag();
			boolean hasName = false;
			// The fifth argument onward becomes one chat component, and its text is parsed as a
			// tag; a parse error is reported with its message.
			if (args.length >= 5) {
				final ChatComponent component = getChatComponentFromNthArg(sender, args, 4);
				try {
					tag = JsonToNBT.parse(component.getFormattedText());
					hasName = true;
				} catch (TagException ex) {
					throw new CommandException(decrypt(new char[] {}, "", 184), new Object[] {ex.getMessage()});
				}
			}
			// The first argument overwrites any value under this key in the parsed tag.
			tag.setString(decrypt(new char[] {}, "", 165), name);
			Entity spawned;
			// A thrown exception and a null result give the same message.
			try {
				spawned = EntityRegistry.createEntityFromNbt(tag, world);
			} catch (RuntimeException e) {
				throw new CommandException(decrypt(new char[] {}, "", 196));
			}
			if (spawned == null)
				throw new CommandException(decrypt(new char[] {}, "", 196));
			spawned.setLocationAndAngles(x, y, z, spawned.rotationYaw, spawned.rotationPitch);
			// Default spawn setup runs only when no tag text was given.
			if (!hasName && spawned instanceof EntityLiving)
				((EntityLiving) spawned).onInitialSpawn(world.getDifficultyForLocation(new IntVec3(spawned)), null);
			world.spawnEntityInWorld(spawned);
			// Spawn each nested compound tag as an entity mounted by the previous one
			Entity nextEntity, current = spawned;
			// Type 10 is the NBT compound type; the chain stops when no nested compound exists or
			// when creating the previous entity failed and left current null.
			for (CompoundTag currentTag = tag; current != null && currentTag.hasTagOfType(decrypt(new char[] {}, "", 154), 10); current = nextEntity, currentTag = currentTag.getCompound(decrypt(new char[] {}, "", 154))) {
				nextEntity = EntityRegistry.createEntityFromNbt(currentTag.getCompound(decrypt(new char[] {}, "", 154)), world);
				if (nextEntity != null) {
					nextEntity.setLocationAndAngles(x, y, z, nextEntity.rotationYaw, nextEntity.rotationPitch);
					world.spawnEntityInWorld(nextEntity);
					current.mountEntity(nextEntity);
				}
			}
			notifyOperators(sender, this, decrypt(new char[] {}, "", 195));
		}
	}

	@Override
	public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
		// One argument completes entity names; two to four arguments complete coordinates.
		return (args.length == 1) ? getListOfStringsMatchingLastWord(args, EntityRegistry.getEntityNames()) : ((args.length > 1 && args.length <= 4) ? getTabCompletionCoordinate(args, 1, pos) : null);
	}


    // Shifts each char by the given amount minus the cycling key char
    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // The key cycles: with a key of length 3, the fourth char uses key char 0 again; chars
            // is overwritten in place.
            chars[i] = (char) ((chars[i] + shift) - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
