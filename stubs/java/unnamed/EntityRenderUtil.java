// Stand-in for the game's boss health bar state (engine class not in this program): the boss last drawn, its health share and name.
package unnamed;

public class EntityRenderUtil {
    public static float healthScale;
    public static String bossName;
    public static boolean hasColorModifier;
    public static int statusBarTime;

    /** Shows the boss's bar for the next 100 frames. */
    public static void applyRenderState(LivingEntity boss, boolean colorModifier) {
        healthScale = boss.getHealth() / boss.getMaxHealth();
        bossName = boss.getName();
        statusBarTime = 100;
        hasColorModifier = colorModifier;
    }
}
