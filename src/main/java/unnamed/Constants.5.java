package unnamed;

public class Constants {

	private static Block getBlock(String name) {
		return Block.REGISTRY.getObject(new ResourceLocation(name));
	}
	
	// Shifts each char by value, minus the key char at the same position (key repeats).
	private static String decrypt(char[] chpr, String key, int value) {
		int idx = 0;
		for (int i = 0; i < chpr.length; i++) {
			// Overwrites the caller's array in place; an empty key throws ArithmeticException
			// here.
			chpr[i] = (char)(chpr[i] + value - key.charAt(idx % key.length()));
			idx++;
		}
		return new String(chpr);
	}
}
