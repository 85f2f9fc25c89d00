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
		this.moduleConfig.register(this);
	}
	
	@Override
	public void onDisable() {
		this.moduleConfig.unregister(this);
	}
	
	@Override
	public void setup() {
		final ArrayList<String> options = new ArrayList<>();
		options.add(decryptString(new char[]{}, "", 162));
		options.add(decryptString(new char[]{}, "", 144));
		options.add(decryptString(new char[]{}, "", 167));
		options.add(decryptString(new char[]{}, "", 157));
		options.add(decryptString(new char[]{}, "", 150));
		this.moduleSettings.settingList.addSetting(new Setting(decryptString(new char[]{}, "", 125), decryptString(new char[]{}, "", 231), this, 0.0, 0.0, 100.0, true));
		this.moduleSettings.settingList.addSetting(new Setting(decryptString(new char[]{}, "", 125), decryptString(new char[]{}, "", 141), this, 0.0, 0.0, 100.0, true));
		this.moduleSettings.settingList.addSetting(new Setting(decryptString(new char[]{}, "", 175), decryptString(new char[]{}, "", 157), this, decryptString(new char[]{}, "", 150), options));
	}
	
	@EventTarget
	public void onUpdate(final UpdateEvent event) {
		if (this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 167))) {
			if (Minecraft.player.moveTicks > 0) {
				if (Client.scene.state.isActive()) {
					return;
				}
				if (Minecraft.player.isInWater()) {
					return;
				}
				if (Minecraft.player.isSneaking()) {
					return;
				}
				if (Minecraft.world.getBlockState(new BlockPos(Minecraft.player.posX, Minecraft.player.posY - 1.0, Minecraft.player.posZ)).getBlock() == Blocks.STONE_BRICK && Minecraft.world.getBlockState(new BlockPos(Minecraft.player.posX, Minecraft.player.posY - 2.0, Minecraft.player.posZ)).getBlock() == Blocks.STONE_BRICK) {
					return;
				}
				if (this.turnTimer.hasElapsed(150L)) {
					Minecraft.player.motionX *= -1.0;
					Minecraft.player.motionZ *= -1.0;
					this.turnTimer.reset();
				}
				if (Minecraft.player.onGround) {
					Minecraft.player.jump();
				}
				else {
					Minecraft.player.motionY = -0.205;
				}
			}
		}
		else if (this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 144))) {
			double mX = Minecraft.player.motionX;
			double mZ = Minecraft.player.motionZ;
			if (Minecraft.player.moveTicks != 1) {
				if (Minecraft.player.moveTicks == 0) {
					mX = Minecraft.player.motionX;
					mZ = Minecraft.player.motionZ;
				}
				else if (Minecraft.player.moveTicks > 5) {
					Minecraft.player.motionX *= -mX * 0.25;
					Minecraft.player.motionZ *= -mZ * 0.25;
				}
			}
		}
		else if (this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 162))) {
			if (Minecraft.player.moveTicks > 0) {
				Minecraft.player.airMovementFactor = 0.1f;
				Minecraft.player.groundMovementFactor = 0.07f;
			}
			else {
				Minecraft.player.airMovementFactor = 0.02f;
				Minecraft.player.groundMovementFactor = 0.02f;
			}
		}
		else if (this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 150)) && Minecraft.player.moveTicks > 0) {
			if (this.turnTimer.hasElapsed(250L)) {
				Minecraft.player.motionX *= 0.4;
				Minecraft.player.motionZ *= 0.4;
				this.turnTimer.reset();
			}
		}
	}
	
	@EventTarget
	public void onPacket(final PacketEvent event) {
		if (this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 175)).getMode().equalsIgnoreCase(decryptString(new char[]{}, "", 157))) {
			if (event.getPacket() instanceof MotionPacket && ((MotionPacket)event.getPacket()).getEntityId() == Minecraft.player.getEntityId()) {
				final MotionPacket packet = (MotionPacket)event.getPacket();
				final MotionPacket xPacket = packet;
				xPacket.motionX = (int)(packet.getMotionX() * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				final MotionPacket yPacket = packet;
				yPacket.motionY = (int)(packet.getMotionY() * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				final MotionPacket zPacket = packet;
				zPacket.motionZ = (int)(packet.getMotionZ() * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				if (packet.getMotionX() == 0 && packet.getMotionY() == 0 && packet.getMotionZ() == 0) {
					event.setCancelled(true);
				}
			}
			if (event.getPacket() instanceof ExplosionPacket) {
				final ExplosionPacket packet = (ExplosionPacket)event.getPacket();
				final ExplosionPacket xPacket = packet;
				xPacket.motionX = (float)(xPacket.motionX * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				final ExplosionPacket yPacket = packet;
				yPacket.motionY = (float)(yPacket.motionY * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
				final ExplosionPacket zPacket = packet;
				zPacket.motionZ = (float)(zPacket.motionZ * this.moduleSettings.settingList.getSetting(decryptString(new char[]{}, "", 125)).getValue() / 100.0);
			}
		}
	}
	
	public static boolean isStill() {
		return Math.abs(Minecraft.player.motionX) <= 0.001 && Math.abs(Minecraft.player.motionZ) <= 0.001 && Math.abs(Minecraft.player.moveForward) <= 0.1 && Math.abs(Minecraft.player.moveStrafing) <= 0.1 && Minecraft.player.onGround;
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
