// Stand-in for the game's sound file entry (engine class not in this program): the file, its pitch and volume, streamed or not.
package unnamed;

public class SoundPoolEntry {
    private final ResourceLocation location;
    private double pitch;
    private double volume;
    private final boolean streaming;

    public SoundPoolEntry(ResourceLocation location, double pitch, double volume, boolean streaming) {
        this.location = location;
        this.pitch = pitch;
        this.volume = volume;
        this.streaming = streaming;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public double getPitch() {
        return this.pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public double getVolume() {
        return this.volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public boolean isStreaming() {
        return this.streaming;
    }
}
