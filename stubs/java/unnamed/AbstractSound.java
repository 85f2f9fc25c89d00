// Stand-in for the game's sound base (engine class not in this program): the fields a sound sets, read back through ISound.
package unnamed;

public abstract class AbstractSound implements ISound {
    protected final ResourceLocation location;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected float x;
    protected float y;
    protected float z;
    protected boolean looping;
    protected int delay;
    protected ISound.AttenuationType soundSettings = ISound.LINEAR;

    protected AbstractSound(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public ResourceLocation getSoundLocation() {
        return this.location;
    }

    @Override
    public boolean isRepeatable() {
        return this.looping;
    }

    @Override
    public int getRepeatDelay() {
        return this.delay;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public float getPitch() {
        return this.pitch;
    }

    @Override
    public float getX() {
        return this.x;
    }

    @Override
    public float getY() {
        return this.y;
    }

    @Override
    public float getZ() {
        return this.z;
    }

    @Override
    public ISound.AttenuationType getAttenuation() {
        return this.soundSettings;
    }
}
