/*
 * Changes a block's light opacity while remembering, keyed by block identity, the opacity it had
 * before its first change, so restoreLightOpacity can put that value back. Each change calls the
 * block's own setter until that throws IllegalAccessError. After that a static flag sends every
 * later change through a reflective call on a method reference instead.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class BlockOpacityUtils {
    private static ClassReference targetClass = new ClassReference(Block.class);
    /**
     * Reflective route used once nativePathEnabled has been switched off; its method name is built
     * by decode.
     */
    private static MethodReference fallbackChecker = new MethodReference(targetClass, decode(new char[]{}, "", 217));
    private static boolean nativePathEnabled = true;
    // Opacity each block had before it was first changed here
    private static Map savedOpacities = new IdentityHashMap();
    
    public static void setLightOpacity(Block block, int opacity) {
        // Only the first change of a block records its opacity, so later changes and restores
        // never overwrite the saved original.
        if(!savedOpacities.containsKey(block)) {
            savedOpacities.put(block, Integer.valueOf(block.getLightOpacity()));
        }
        if(nativePathEnabled) {
            try {
                block.setLightOpacity(opacity);
                return;
            } catch (IllegalAccessError illegalaccesserror) {
                // Direct access is denied: use the reflective call from now on
                nativePathEnabled = false;
                // If the reflective method cannot be found either, no route remains and the
                // original error is passed on; the flag stays off.
                if(!fallbackChecker.exists()) {
                    throw illegalaccesserror;
                }
            }
        }
        ReflectionUtil.invoke(block, fallbackChecker, Integer.valueOf(opacity));
    }
    
    public static void restoreLightOpacity(Block block) {
        if(savedOpacities.containsKey(block)) {
            int i = ((Integer)savedOpacities.get(block)).intValue();
            // The restore goes through setLightOpacity and keeps the saved entry, so a block can
            // be restored again after further changes.
            setLightOpacity(block, i);
        }
    }
    
    /**
     * Shifts each char by i and subtracts the key char at the same position, cycling through the
     * key.
     */
    private static String decode(char ac[], String s, int i) {
        int j = 0;
        for(int k = 0; k < ac.length; k++) {
            ac[k] = (char)((ac[k] + i) - s.charAt(j % s.length()));
            j++;
        }
        return new String(ac);
    }
}
