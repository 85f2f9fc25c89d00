// Stand-in for the game's player abilities (engine class not in this program): creative mode, flying and invulnerability flags.
package unnamed;

public class PlayerCapabilities {
    public boolean isCreativeMode;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean disableDamage;
    public boolean allowEdit = true;
}
