package unnamed;

import java.util.ArrayList;

public class MovementModule extends Module {
	private Timer turnTimer;
	private Timer slowTimer;
	private static boolean debugEnabled;
	
	public MovementModule() {
		super(decryptString(new char[]{}, "", 228), decryptString(new char[]{}, "", 228), 0, Category.MOVEMENT, 9323693);
		this.turnTimer = new Timer();
		this.slowTimer = new Timer();
	}
	
	@Override
	public void onEnable() {
		this.eventManager.register(this);
	}
	
	@Override
	public void onDisable() {
		this.eventManager.unregister(this);
	}
	
	@Override
	public void setup() {
		final ArrayList<String> options = new ArrayList<>();
		options.add(decryptString(new char[]{}, "", 162));
		options.add(decryptString(new char[]{}, "", 144));
		options.add(decryptString(new char[]{}, "", 167));
		options.add(decryptString(new char[]{}, "", 157));
		options.add(decryptString(new char[]{}, "", 150));
		Client.settingsManager.addSetting(new Setting(decryptString(new char[]{}, "", 125), decryptString(new char[]{}, "", 231), this, 0.0, 0.0, 100.0, true));
		Client.settingsManager.addSetting(new Setting(decryptString(new char[]{}, "", 125), decryptString(new char[]{}, "", 141), this, 0.0, 0.0, 100.0, true));
		Client.settingsManager.addSetting(new Setting(decryptString(new char[]{}, "", 175), decryptString(new char[]{}, "", 157), this, decryptString(new char[]{}, "", 150), options));
	}
	
	@EventTarget
	public void onUpdate(final UpdateEvent event) {
		if (Client.settingsManager.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 167))) {
			if (GameClient.player.hurtTime > 0) {
				if (GameClient.player.isOnLadder()) {
					return;
				}
				if (GameClient.player.isInWater()) {
					return;
				}
				if (GameClient.player.isSneaking()) {
					return;
				}
				if (GameClient.currentWorld.getBlockState(new IntVec3(GameClient.player.posX, GameClient.player.posY - 1.0, GameClient.player.posZ)).getBlock() == Constants.STONE_BRICK && GameClient.currentWorld.getBlockState(new IntVec3(GameClient.player.posX, GameClient.player.posY - 2.0, GameClient.player.posZ)).getBlock() == Constants.STONE_BRICK) {
					return;
				}
				if (this.turnTimer.hasElapsed(150L)) {
					GameClient.player.motionX *= -1.0;
					GameClient.player.motionZ *= -1.0;
					this.turnTimer.reset();
				}
				if (GameClient.player.onGround) {
					GameClient.player.jump();
				}
				else {
					GameClient.player.motionY = -0.205;
				}
			}
		}
		else if (Client.settingsManager.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 144))) {
			double mX = GameClient.player.motionX;
			double mZ = GameClient.player.motionZ;
			if (GameClient.player.hurtTime != 1) {
				if (GameClient.player.hurtTime == 0) {
					mX = GameClient.player.motionX;
					mZ = GameClient.player.motionZ;
				}
				else if (GameClient.player.hurtTime > 5) {
					GameClient.player.motionX = -mX * 0.25;
					GameClient.player.motionZ = -mZ * 0.25;
				}
			}
		}
		else if (Client.settingsManager.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 162))) {
			if (GameClient.player.hurtTime > 0) {
				GameClient.player.jumpMovementFactor = 0.1f;
				GameClient.player.speedInAir = 0.07f;
			}
			else {
				GameClient.player.jumpMovementFactor = 0.02f;
				GameClient.player.speedInAir = 0.02f;
			}
		}
		else if (Client.settingsManager.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 150)) && GameClient.player.hurtTime > 0) {
			if (this.turnTimer.hasElapsed(250L)) {
				GameClient.player.motionX *= 0.4;
				GameClient.player.motionZ *= 0.4;
				this.turnTimer.reset();
			}
		}
	}
	
	@EventTarget
	public void onPacket(final PacketEvent event) {
		if (Client.settingsManager.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 157))) {
			if (event.getPacket() instanceof MotionPacket && ((MotionPacket)event.getPacket()).getEntityId() == GameClient.player.getEntityId()) {
				final MotionPacket packet = (MotionPacket)event.getPacket();
				packet.motionX = (int)(packet.getMotionX() * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				packet.motionY = (int)(packet.getMotionY() * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				packet.motionZ = (int)(packet.getMotionZ() * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				if (packet.getMotionX() == 0 && packet.getMotionY() == 0 && packet.getMotionZ() == 0) {
					event.setCancelled(true);
				}
			}
			if (event.getPacket() instanceof ExplosionPacket) {
				final ExplosionPacket packet = (ExplosionPacket)event.getPacket();
				packet.motionX = (float)(packet.motionX * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				packet.motionY = (float)(packet.motionY * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				packet.motionZ = (float)(packet.motionZ * Client.settingsManager.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
			}
		}
	}
	
	public static boolean isStill() {
		return Math.abs(GameClient.player.motionX) <= 0.001 && Math.abs(GameClient.player.motionZ) <= 0.001 && Math.abs(GameClient.player.moveForward) <= 0.1 && Math.abs(GameClient.player.moveStrafing) <= 0.1 && GameClient.player.onGround;
	}
	
	private static String decryptString(final char[] CharArray, final String Key, final int Slice) {
		int keyIndex = 0;
		for (int i = 0; i < CharArray.length; ++i) {
			CharArray[i] = (char)(CharArray[i] + Slice - Key.charAt(keyIndex % Key.length()));
			++keyIndex;
		}
		return new String(CharArray);
	}
}
