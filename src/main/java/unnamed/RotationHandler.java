package unnamed;

import io.netty.util.internal.ThreadLocalRandom;

public class RotationHandler {
	private static float yaw;
	private static float pitch;
	private static float lastYaw;
	private static float lastPitch;
	private static boolean active = false;
	private static int ticks = 0;
	private static RotationSetter rotationSetter;
	private static GameClient client = GameClient.getInstance();

	public static boolean isSet() {
		if (rotationSetter != null) {
			return true;
		} else {
			return false;
		}
	}

	public static void set(RotationSetter setter, float _yaw, float _pitch) {
		if(Double.isNaN(_yaw) || Double.isNaN(_pitch)) return;
		yaw = _yaw;
		pitch = _pitch;
		while (pitch < -90) {
			pitch += 180;
		}
		while (pitch > 90) {
			pitch -= 180;
		}
		active = true;
		ticks = 0;
		rotationSetter = setter;
	}

	public static void reset() {
		active = false;
		rotationSetter = null;
	}

	public static float getYaw() {
		return yaw;
	}

	public static float getLastYaw() {
		return lastYaw;
	}

	public static float getPitch() {
		return pitch;
	}

	public static float getLastPitch() {
		return lastPitch;
	}

	public static RotationSetter getSetter() {
		return rotationSetter;
	}

	@EventTarget
	public void onEvent(Event event) {
		if (event instanceof PacketSendEvent) {
			PacketSerializer packet = ((PacketSendEvent) event).getPacket();
			if (packet instanceof PlayerPacket) {
				PlayerPacket playerPacket = (PlayerPacket) packet;

				if (hasRotationChanged()) {
					if (!playerPacket.isRotating()) {
						((PacketSendEvent) event).setCancelled(true);

						GameClient.player.sendQueue
								.addToSendQueue(playerPacket.isMoving()
										? new PlayerPacket.PositionRotation(playerPacket.getX(), playerPacket.getY(),
												playerPacket.getPosZ(), -999, -999, playerPacket.isOnGround())
										: new PlayerPacket.Rotation(-999, -999, playerPacket.isOnGround()));
					} else {
						playerPacket.setPitch(pitch);
						playerPacket.setYaw(yaw);
						lastPitch = pitch;
						lastYaw = yaw;
					}
				} else if (playerPacket.isRotating() && active) {
					((PacketSendEvent) event).setCancelled(true);
					GameClient.player.sendQueue
							.addToSendQueue(
									playerPacket.isMoving()
											? new PlayerPacket.Position(playerPacket.getX(), playerPacket.getY(),
													playerPacket.getPosZ(), playerPacket.isOnGround())
											: new PlayerPacket(playerPacket.isOnGround()));
				}

			}
		} else if (event instanceof TickEvent) {
			ticks++;
			if (ticks > 2) {
				reset();
				ticks = 3;
			}
		} else if (event instanceof RotationEvent) {
			yaw = lastYaw = ((RotationEvent) event).getYaw();
			pitch = lastPitch = ((RotationEvent) event).getPitch();
		}
	}

	public static float[] calculateRotations(Entity target, float maxYawSpeed, float maxPitchSpeed) {
		double deltaX = target.posX - GameClient.player.posX;
		double deltaZ = target.posZ - GameClient.player.posZ;
		double speed = 1.0;
		double diffX = (target.prevPosX - target.posX) * speed;
		double diffZ = (target.prevPosZ - target.posZ) * speed;
		double range = GameClient.player.getDistanceToEntity(target);
		double diffReach = range / 10 * 1.146;
		deltaX -= diffX * diffReach;
		deltaZ -= diffZ * diffReach;
		double randomFactor = ThreadLocalRandom.current().nextInt(110,
				135) / 100;
		double deltaY;
		if (target instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) target;
			deltaY = (living.posY + living.getEyeHeight())
					- (GameClient.player.posY + GameClient.player.getEyeHeight() * randomFactor / 1.10682);
		} else {
			deltaY = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2.0
					- (GameClient.player.posY + GameClient.player.getEyeHeight());
		}
		double horizontalDist = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ);

		float targetYaw = (float) (Math.atan2(deltaZ, deltaX) * 180 / Math.PI) - 90;
		float targetPitch = (float) -(Math.atan2(deltaY, horizontalDist) * 180 / Math.PI);

		float newPitch = (float) (updateRotation(GameClient.player.rotationPitch, targetPitch, maxPitchSpeed)
				- (diffReach * 1.5));
		float newYaw = updateRotation(GameClient.player.rotationYaw, targetYaw, maxYawSpeed);
		return new float[] { newYaw, newPitch };
	}

	private static float updateRotation(float current, float target, float maxStep) {
		float angleDiff = MathHelper.wrapDegrees(target - current);

		if (angleDiff > maxStep) {
			angleDiff = maxStep;
		}

		if (angleDiff < -maxStep) {
			angleDiff = -maxStep;
		}

		return current + angleDiff;
	}

	public static float[] calculateRotationsToBlock(IntVec3 block) {

		ThrownEgg2 egg = new ThrownEgg2(GameClient.currentWorld, block.getX(), block.getY(), block.getZ());

		float blockYaw = calculateRotations(egg, Float.MAX_VALUE, Float.MAX_VALUE)[0];
		float blockPitch = calculateRotations(egg, Float.MAX_VALUE, Float.MAX_VALUE)[1];

		return new float[] { blockYaw, blockPitch };

	}

	private static boolean hasRotationChanged() {
		if (active && (yaw != lastYaw || pitch != lastPitch)) {
			return true;
		}
		return false;
	}
}
