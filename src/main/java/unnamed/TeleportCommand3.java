/*
 * Implements a teleport command that moves either the sender or a named entity, to another entity
 * or to a coordinate position with an optional yaw and pitch. processCommand uses the argument
 * count to pick the mode and the entity being moved, then resolves the coordinates relative to
 * that entity's current values. Server players get a location update carrying per-axis relative
 * flags, while other entities are placed at the resolved absolute values. Tab completion and
 * isUsernameIndex treat the first argument as a player name.
 */
package unnamed;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import unnamed.PlayerPosLookPacket.EnumFlags;

public class TeleportCommand3 extends CommandBase {

	@Override
	public String getCommandName() {
		return decrypt(new char[] { }, "", 139);
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getCommandUsage(Player commandSender) {
		return decrypt(new char[] { }, "", 137);
	}

	@Override
	public void processCommand(Player commandSender, String[] arguments) throws CommandException {
		if (arguments.length < 1) {
			throw new WrongUsageException(decrypt(new char[] { }, "", 137));
		}

		int startIdx = 0;
		Entity entity;

		// Counts of 2, 4 and 6 mean args[0] names the entity to move, so the coordinates start at
		// index 1. For example, 4 arguments give x, y and z from args[1..3] and a default yaw,
		// while 5 arguments move the sender with x, y, z, yaw and pitch.
		if (arguments.length != 2 && arguments.length != 4 && arguments.length != 6) {
			entity = getCommandSenderAsPlayer(commandSender);
		} else {
			entity = getEntity(commandSender, arguments[0]);
			startIdx = 1;
		}

		if (arguments.length != 1 && arguments.length != 2) {
			if (arguments.length < startIdx + 3) {
				throw new WrongUsageException(decrypt(new char[] { }, "", 137));
			} else if (entity.worldObj != null) {
				int idx = startIdx + 1;
				ParsedCoordinate xArg = parseCoordinate(entity.posX, arguments[startIdx], true);
				ParsedCoordinate yArg = parseCoordinate(entity.posY, arguments[idx++], 0, 0, false);
				ParsedCoordinate zArg = parseCoordinate(entity.posZ, arguments[idx++], true);
				// A missing yaw or pitch falls back to a fixed default string, which is still
				// parsed against the entity's current rotation.
				ParsedCoordinate yawArg = parseCoordinate(entity.rotationYaw,
						arguments.length > idx ? arguments[idx++] : decrypt(new char[] { }, "", 221),
						false);
				ParsedCoordinate pitchArg = parseCoordinate(entity.rotationPitch,
						arguments.length > idx ? arguments[idx] : decrypt(new char[] { }, "", 221),
						false);

				// For players, the relative parts are sent as offsets plus flags, so the receiver
				// adds them to its own current values.
				if (entity instanceof ServerPlayer) {
					Set<EnumFlags> flags = EnumSet.noneOf(EnumFlags.class);

					if (xArg.isRelative()) {
						flags.add(EnumFlags.X);
					}

					if (yArg.isRelative()) {
						flags.add(EnumFlags.Y);
					}

					if (zArg.isRelative()) {
						flags.add(EnumFlags.Z);
					}

					if (pitchArg.isRelative()) {
						flags.add(EnumFlags.X_ROT);
					}

					if (yawArg.isRelative()) {
						flags.add(EnumFlags.Y_ROT);
					}

					float yaw = (float) yawArg.getOffset();

					// Only absolute angles are wrapped, so a relative delta is passed through
					// unchanged.
					if (!yawArg.isRelative()) {
						yaw = MathHelper.wrapDegrees(yaw);
					}

					float pitch = (float) pitchArg.getOffset();

					if (!pitchArg.isRelative()) {
						pitch = MathHelper.wrapDegrees(pitch);
					}

					// An out-of-range pitch is folded back over the pole. For example, pitch 120
					// becomes 180 - 120 = 60 and the yaw turns by 180.
					if (pitch > 90.0F || pitch < -90.0F) {
						pitch = MathHelper.wrapDegrees(180.0F - pitch);
						yaw = MathHelper.wrapDegrees(yaw + 180.0F);
					}

					entity.mountEntity((Entity) null);
					((ServerPlayer) entity).connection.setPlayerLocation(xArg.getOffset(), yArg.getOffset(),
							zArg.getOffset(), yaw, pitch, flags);
					entity.setRotationYawHead(yaw);
				} else {
					// Other entities always take the fully resolved absolute angles.
					float yaw = (float) MathHelper.wrapDegrees(yawArg.getCoordinate());
					float pitch = (float) MathHelper.wrapDegrees(pitchArg.getCoordinate());

					if (pitch > 90.0F || pitch < -90.0F) {
						pitch = MathHelper.wrapDegrees(180.0F - pitch);
						yaw = MathHelper.wrapDegrees(yaw + 180.0F);
					}

					entity.setLocationAndAngles(xArg.getCoordinate(), yArg.getCoordinate(), zArg.getCoordinate(), yaw, pitch);
					entity.setRotationYawHead(yaw);
				}

				notifyOperators(commandSender, this, decrypt(new char[] { }, "", 228), new Object[] { entity.getName(), Double.valueOf(xArg.getCoordinate()),
						Double.valueOf(yArg.getCoordinate()), Double.valueOf(zArg.getCoordinate()) });
			}
		} else {
			// With one argument the sender moves to args[0]. With two, args[0] moves to args[1].
			Entity entity1 = getEntity(commandSender, arguments[arguments.length - 1]);

			// Checked before any state changes, so a cross-world request leaves both entities
			// untouched.
			if (entity1.worldObj != entity.worldObj) {
				throw new CommandException(decrypt(new char[] { }, "", 198));
			}

			entity.mountEntity((Entity) null);

			if (entity instanceof ServerPlayer) {
				((ServerPlayer) entity).connection.setPlayerLocationAbsolute(entity1.posX, entity1.posY, entity1.posZ,
						entity1.rotationYaw, entity1.rotationPitch);
			} else {
				entity.setLocationAndAngles(entity1.posX, entity1.posY, entity1.posZ, entity1.rotationYaw,
						entity1.rotationPitch);
			}

			notifyOperators(commandSender, this, decrypt(new char[] { }, "", 174), new Object[] { entity.getName(), entity1.getName() });
		}
	}

	@Override
	public List<String> getTabCompletions(Player commandSender, String[] arguments, IntVec3 pos) {
		// Player names are offered only while typing the first or second argument.
		return arguments.length != 1 && arguments.length != 2 ? null
				: getListOfStringsMatchingLastWord(arguments, GameServer.getInstance().getPlayerNames());
	}

	@Override
	public boolean isUsernameIndex(String[] arguments, int index) {
		return index == 0;
	}
	
	// Decodes a string by shifting each char by magic minus the matching key char
	private static String decrypt(char[]chars, String key, int magic)
	{
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++)
		{
		  // The key is reused cyclically, and chars is changed in place. A non-empty chars with an
		  // empty key throws ArithmeticException from the modulo by zero.
		  chars[i] = (char) (chars[i] + magic - key.charAt(keyIndex % key.length()));
		  keyIndex++;
		}
		return new String(chars);
	}

}
