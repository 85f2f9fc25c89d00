// Stand-in for the sound device library's sound system (library not in this program): keeps the sources, their volumes,
// pitches and positions, the master volume and the listener; plays nothing.
package paulscode.sound;

import java.net.URL;

/**
 * Each call changes state at once on the caller's thread, unlike the library's sound system, which
 * queues its commands for its own thread.
 */
public class SoundSystem {
    protected Library soundLibrary = new Library();
    private float masterVolume = 1.0F;
    public final float[] listenerPosition = new float[3];
    /** The listener's look direction (3 values) and up direction (3 values). */
    public final float[] listenerOrientation = {0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F};

    public void setMasterVolume(float value) {
        this.masterVolume = Math.max(0.0F, Math.min(1.0F, value));
    }

    public float getMasterVolume() {
        return this.masterVolume;
    }

    /**
     * The priority and identifier arguments are ignored.
     */
    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        this.addSource(new Source(false, sourcename, url, toLoop, x, y, z, attmodel, distOrRoll));
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        this.addSource(new Source(true, sourcename, url, toLoop, x, y, z, attmodel, distOrRoll));
    }

    private void addSource(Source source) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.soundLibrary.getSources().put(source.sourcename, source);
        }
    }

    private Source source(String sourcename) {
        return this.soundLibrary.getSources().get(sourcename);
    }

    public void setVolume(String sourcename, float value) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.gain = Math.max(0.0F, Math.min(1.0F, value));
        }
    }

    public void setPitch(String sourcename, float value) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.pitch = value;
        }
    }

    public void setPosition(String sourcename, float x, float y, float z) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.setPosition(x, y, z);
        }
    }

    /**
     * Playing a one-shot source leaves playing() false straight away, since no sound is actually
     * played.
     */
    public void play(String sourcename) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.play();
        }
    }

    public void pause(String sourcename) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.pause();
        }
    }

    public void stop(String sourcename) {
        Source source = this.source(sourcename);
        if (source != null) {
            source.stop();
        }
    }

    public boolean playing(String sourcename) {
        Source source = this.source(sourcename);
        return source != null && source.playing();
    }

    public void removeSource(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.soundLibrary.getSources().remove(sourcename);
        }
    }

    public void setListenerPosition(float x, float y, float z) {
        this.listenerPosition[0] = x;
        this.listenerPosition[1] = y;
        this.listenerPosition[2] = z;
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        float[] values = {lookX, lookY, lookZ, upX, upY, upZ};
        System.arraycopy(values, 0, this.listenerOrientation, 0, 6);
    }

    /** Stops and drops every source. */
    public void cleanup() {
        // This only stops and drops the sources; the library's cleanup also shuts down its threads
        // and its output library.
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            for (Source source : this.soundLibrary.getSources().values()) {
                source.stop();
            }
            this.soundLibrary.getSources().clear();
        }
    }
}
