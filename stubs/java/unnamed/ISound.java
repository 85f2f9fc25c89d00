// Stand-in for the game's sound to play (engine class not in this program): which sound, how loud, where, repeating.
package unnamed;

public interface ISound {
    AttenuationType NONE = AttenuationType.NONE;
    AttenuationType LINEAR = AttenuationType.LINEAR;

    ResourceLocation getSoundLocation();

    boolean isRepeatable();

    int getRepeatDelay();

    float getVolume();

    float getPitch();

    float getX();

    float getY();

    float getZ();

    AttenuationType getAttenuation();

    /** How the sound fades with distance: not at all, or linearly; the value is the sound system's fade model. */
    enum AttenuationType {
        NONE(0),
        LINEAR(2);

        private final int value;

        AttenuationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
