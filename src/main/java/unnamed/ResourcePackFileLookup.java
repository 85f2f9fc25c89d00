package unnamed;

import java.io.File;

public class ResourcePackFileLookup {

	private static ClassReference packFileAccessor = new ClassReference(AbstractResourcePack.class);
	private static FieldReference fallbackPackFile = new FieldReference(packFileAccessor, decrypt(new char[]{},"",223));
	private static boolean useDirectAccess = true;

	public static File getResourcePackFile(AbstractResourcePack pack) {
		if(useDirectAccess){
			try{
				return pack.resourcePackFile;
			}catch(IllegalAccessError ee){
				useDirectAccess=false;
				// try fallback then if still broken re-throw the error
				if(!fallbackPackFile.exists()){
					throw ee;
				}
			}
		}
		return (File) ReflectionUtil.getFieldValue(pack,fallbackPackFile);
	}

	// Shifts each char by the offset minus the matching key char
	private static String decrypt(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
