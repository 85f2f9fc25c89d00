package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class Speed2
	extends Module {
	private boolean boostedLastTick;
	private Timer timer = new Timer();
	private Timer strafeTimer = new Timer();
	boolean jumping;
	boolean slowed;
	private double moveDelta;
	public static double timeScale;
	private int stage;
	private double speed = 0.2873;
	private double lastDist;


	public Speed2() {


		super(decrypt(new char[] {}, "", 203), decrypt(new char[] {}, "", 203), 45,
			  Category.MOVEMENT,
			  2719929);

	}

	@Override
	public void setup() {
		ArrayList<String> options = new ArrayList<>();
		options.add(decrypt(new char[] {}, "", 195));
		options.add(decrypt(new char[] {}, "", 127));

		Client.settingsManager
			.addSetting(new Setting(decrypt(new char[] {}, "", 123), decrypt(new char[] {}, "", 204), this, decrypt(new char[] {}, "", 195), options));

		super.setup();
	}

	@Override
	public void onEnable() {
		EventManager.register(this);

		if(GameClient.player != null) speed = getBaseSpeed();
		lastDist = 0.0;
		stage = 1;
	}

	@Override
	public void onDisable() {
		GameClient.player.jumpMovementFactor = 0.02f;
		GameClient.getInstance().timer.timerSpeed = 1.0F;
		speed = getBaseSpeed();
		stage = 0;
		timeScale = 0.0;
		EventManager.unregister(this);
	}

	@EventTarget
	public void onMove(UpdateEvent event) {
		if(Client.settingsManager
			.getSetting(decrypt(new char[] {}, "", 123))
			.getMode()
			.equalsIgnoreCase(decrypt(new char[] {}, "", 127))) {
			setDisplayName(new StringBuilder(String.valueOf(getName()))
				.append(decrypt(new char[] {}, "", 140))
				.toString());
			if(GameClient.player.onGround && GameClient.getInstance().gameSettings.keyBindJump.pressed) GameClient.player.jump();
			if(timer.hasElapsed(500L) && !boostedLastTick && !GameClient.player.onGround) {
				GameClient.player.jumpMovementFactor = 0.05f;
				GameClient.player.motionX *= 1.45;
				GameClient.player.motionZ *= 1.45;
				GameClient.getInstance().timer.timerSpeed = 1.01f;
				boostedLastTick = true;
				timer.reset();
			}
			// invert the horizontal motion right after a boost
			else if(boostedLastTick) {
				double x = -GameClient.player.motionX;
				double z = -GameClient.player.motionZ;
				GameClient.player.motionX = x;
				GameClient.player.motionZ = z;
				boostedLastTick = false;
			} else {
				boostedLastTick = false;
			}
		} else if(Client.settingsManager
			.getSetting(decrypt(new char[] {}, "", 123))
			.getMode()
			.equalsIgnoreCase(decrypt(new char[] {}, "", 195))) {
			setDisplayName(new StringBuilder(String.valueOf(getName()))
				.append(decrypt(new char[] {}, "", 235))
				.toString());
			GameClient.player.isPotionActive(Potion.SPEED);

			double xDist = GameClient.player.posX - GameClient.player.prevPosX;
			double zDist = GameClient.player.posZ - GameClient.player.prevPosZ;
			lastDist = (Math.sqrt(xDist * xDist + zDist * zDist));

		}
	}

	public static double round(double value, int places) {
		if(places < 0) throw new IllegalArgumentException();

		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	@EventTarget
	private void onUpdate(MoveEvent event) {
		if(Client.settingsManager
			.getSetting(decrypt(new char[] {}, "", 123))
			.getMode()
			.equalsIgnoreCase(decrypt(new char[] {}, "", 195))) {

			if(GameClient.player.moveForward == 0.0F && GameClient.player.moveStrafing == 0.0F) stage = 1;

			if(round((GameClient.player.posY - (int) GameClient.player.posY), 3) == round(0.943, 3)) {
				GameClient.player.motionY -= 0.03;
				event.y -= 0.03;
			}

			if(stage == 1 && (GameClient.player.moveStrafing != 0.0F || GameClient.player.moveForward != 0.0F)) {
				stage = 2;
				speed = 4.1 * getBaseSpeed() - 0.01;
			} else if(stage == 2) {
				stage = 3;

				GameClient.player.motionY = 0.424;
				event.y = 0.424;

				speed *= 2.149802;
			} else if(stage == 3) {
				stage = 4;

				double difference = 0.66 * (lastDist - getBaseSpeed());
				speed = lastDist - difference;
			} else {
				if(GameClient.currentWorld.getCollidingBoundingBoxes(GameClient.player, GameClient.player.getBoundingBox()
					   .offset(0.0, GameClient.player.motionY, 0.0))
					   .size() > 0 || GameClient.player.collidedVertically) stage = 1;

				speed = lastDist - lastDist / 159.0;
			}

			speed = Math.max(speed, getBaseSpeed());

			
			MovementInput movementInput = GameClient.player.movementInput;
			float forward = movementInput.moveForward, strafe = movementInput.moveStrafe, yaw = GameClient.player.rotationYaw;


			if(forward == 0.0f && strafe == 0.0f) {
				event.x = 0.0;
				event.z = 0.0;
			} else if(forward != 0.0f) {
				if(strafe >= 1.0f) {
					yaw += (float) (forward > 0.0f ? -45 : 45);
					strafe = 0.0f;
				} else if(strafe <= -1.0f) {
					yaw += (float) (forward > 0.0f ? 45 : -45);
					strafe = 0.0f;
				}
				if(forward > 0.0f) {
					forward = 1.0f;
				} else if(forward < 0.0f) {
					forward = -1.0f;
				}
			}

			double mx = Math.cos(Math.toRadians(yaw + 90.0f));
			double mz = Math.sin(Math.toRadians(yaw + 90.0f));

			event.x = forward * speed * mx + strafe * speed * mz;
			event.z = forward * speed * mz - strafe * speed * mx;

		}
	}

	private double getBaseSpeed() {
		double baseSpeed = 0.2873;
		if(GameClient.player.isPotionActive(Potion.SPEED)) {
			int amplifier = GameClient.player.getActivePotionEffect(Potion.SPEED)
				.getAmplifier();
			baseSpeed *= 1.0 + 0.2 * (amplifier + 1);
		}
		return baseSpeed;
	}

	private static String decrypt(char[] cs, String s, int i) {
		int i1 = 0;
		for(int i2 = 0; i2 < cs.length; i2++) {
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
