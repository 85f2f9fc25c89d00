package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class BlockOpacityUtils {
    private static ClassReference targetClass = new ClassReference(Block.class);
    private static MethodReference fallbackChecker = new MethodReference(targetClass, decode(new char[]{}, "", 217));
    private static boolean nativePathEnabled = true;
    // Opacity each block had before it was first changed here
    private static Map savedOpacities = new IdentityHashMap();
    
    public static void setLightOpacity(Block p_setLightOpacity_0_, int p_setLightOpacity_1_) {
        if(!savedOpacities.containsKey(p_setLightOpacity_0_)) {
            savedOpacities.put(p_setLightOpacity_0_, Integer.valueOf(p_setLightOpacity_0_.getLightOpacity()));
        }
        if(nativePathEnabled) {
            try {
                p_setLightOpacity_0_.setLightOpacity(p_setLightOpacity_1_);
                return;
            } catch (IllegalAccessError illegalaccesserror) {
                // Direct access is denied: use the reflective call from now on
                nativePathEnabled = false;
                if(!fallbackChecker.exists()) {
                    throw illegalaccesserror;
                }
            }
        }
        ReflectionUtil.invoke(p_setLightOpacity_0_, fallbackChecker, Integer.valueOf(p_setLightOpacity_1_));
    }
    
    public static void restoreLightOpacity(Block p_restoreLightOpacity_0_) {
        if(savedOpacities.containsKey(p_restoreLightOpacity_0_)) {
            int i = ((Integer)savedOpacities.get(p_restoreLightOpacity_0_)).intValue();
            setLightOpacity(p_restoreLightOpacity_0_, i);
        }
    }
    
    private static String decode(char ac[], String s, int i) {
        int j = 0;
        for(int k = 0; k < ac.length; k++) {
            ac[k] = (char)((ac[k] + i) - s.charAt(j % s.length()));
            j++;
        }
        return new String(ac);
    }
}
