// Stand-in for the game's light kinds (engine class not in this program): sky and block light, each with the value a place has when nothing is stored.
package unnamed;

public enum LightType {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    LightType(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
