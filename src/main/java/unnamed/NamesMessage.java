/*
 * Builds a Tag that holds up to two entity names, adding a property for each entity that is
 * non-null.
 */
package unnamed;

public class NamesMessage extends Tag {

	public NamesMessage(LivingEntity entity1, LivingEntity entity2) {
		super(NamesMessage.decryptString(new char[] {}, "", 219));
		if(entity1 != null)
			addProperty(NamesMessage.decryptString(new char[] {}, "", 129), entity1.getName());

		if(entity2 != null)
			addProperty(NamesMessage.decryptString(new char[] {}, "", 190), entity2.getName());
	}

	/**
	 * The same in-place shift: add offset, subtract the key char at index modulo key length.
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
