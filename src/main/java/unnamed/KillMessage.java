/*
 * Builds a Tag for a kill. The victim's name is always added as a property and the killer's only
 * when a killer is given. The description's wording depends on whether there is a killer.
 */
package unnamed;

public class KillMessage extends Tag {

	public KillMessage(LivingEntity victim, LivingEntity killer) {
		super(KillMessage.decryptString(new char[] {}, "", 124));
		
		addProperty(KillMessage.decryptString(new char[] {}, "", 212), victim.getName());
		if(killer != null)
			addProperty(KillMessage.decryptString(new char[] {}, "", 159), killer.getName());
	
		if(killer != null)
			setDescription(new StringBuilder(KillMessage.decryptString(new char[] {}, "", 128)).append(victim.getName()).append(KillMessage.decryptString(new char[] {}, "", 166)).append(killer.getName()).toString());
		else
			setDescription(new StringBuilder(KillMessage.decryptString(new char[] {}, "", 128)).append(victim.getName()).append(KillMessage.decryptString(new char[] {}, "", 217)).toString());
	}

	/**
	 * Adds offset minus the cycled key char to each char of the array in place, then wraps the
	 * array in a String.
	 */
	private static String decryptString(char[] chars, String key, int offset) {
		int keyIdx = 0;
		for(int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + offset - key.charAt(keyIdx % key.length()));
			keyIdx++;
		}
		return new String(chars);
	}
}
