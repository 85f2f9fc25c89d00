package unnamed;

public class BannerStandingListener2
        extends Module {
	public BannerStandingListener2() {
		super(decode(new char[]{}, "", 155),
				decode(new char[]{}, "", 155), 0,
				Category.MISC, 2600544);
	}

	@Override
	public void onEnable() {
		// The module gets events only while enabled; onDisable unregisters it again.
		eventManager.register(this);
	}

	@Override
	public void onDisable() {
		eventManager.unregister(this);
	}

	// Shifts each char by the offset minus the matching key char, cycling through the key.
	private static String decode(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			// The array is changed in place, and the key index always equals the char index.
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
	
}
