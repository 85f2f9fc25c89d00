/*
 * Builds a sound with fixed volume, pitch and position for playback. The pitch-only factory gives
 * a quiet sound at volume 0.25 with no attenuation, the location-only factory plays at full volume
 * and pitch, and the coordinate factory gives a volume 4 sound fading linearly from that point.
 * Every factory and the public constructor end in the private constructor, which always sets the
 * sound to play once with no repeat delay.
 */
package unnamed;

public class PositionedSound extends AbstractSound {
	public static PositionedSound create(ResourceLocation location, float pitch) {
	      return new PositionedSound(location, 0.25f, pitch, false, 0, ISound.NONE, 0.0F, 0.0F, 0.0F);
	}
	public static PositionedSound create(ResourceLocation location) {
	      return new PositionedSound(location, 1.0F, 1.0F, false, 0, ISound.NONE, 0.0F, 0.0F, 0.0F);
	}
	public static PositionedSound create(ResourceLocation location, float x, float y, float z) {
	      return new PositionedSound(location, 4.0F, 1.0F, false, 0, ISound.LINEAR, x, y, z);
	}
	
    public PositionedSound(ResourceLocation location, float volumeIn, float pitchIn, float xIn, float yIn, float zIn) {
        this(location, volumeIn, pitchIn, false, 0, ISound.LINEAR, xIn, yIn, zIn);
    }

    private PositionedSound(ResourceLocation location, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, float xIn, float yIn, float zIn) {
        super(location);
        this.volume = volumeIn;
        this.pitch = pitchIn;
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
        this.looping = repeatIn;
        this.delay = repeatDelayIn;
        this.soundSettings = attenuationTypeIn;
    }
}
