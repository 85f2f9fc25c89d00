package unnamed;

public class Speed extends Module {

	public Speed() {
		super(decrypt(new char[] {}, "", 406 - 285), decrypt(new char[] {}, "", 442 - 321), 0, Category.MOVEMENT, 0x2980B9);
	}
	
	@Override
	public void onEnable() {
		EventManager.register(this);
	}
	
	@Override
	public void onDisable() {
		GameClient.getInstance().timer.timerSpeed = 1.0f;
		EventManager.unregister(this);
	}
	
	@EventTarget
	public void onUpdate(UpdateEvent e) {
		if (GameClient.player.isOnGround()) {
			if (GameClient.getInstance().gameSettings.keyBindForward.pressed) {
				GameClient.player.motionY = 0.16;
				GameClient.getInstance().timer.timerSpeed = 1.05f;
			}
		} else {
			GameClient.getInstance().timer.timerSpeed = 1.0f;
		}
	}
	
	// Shifts each char by the offset minus the matching key char, repeating the key.
	private static String decrypt(char[] ciphertext, String key, int shift) {
		int pos = 0;
		for (int i = 0; i < ciphertext.length; i++) {
			ciphertext[i] = (char)(ciphertext[i] + shift - key.charAt(pos % key.length()));
			pos++;
		}
		return new String(ciphertext);
	}
	
}
