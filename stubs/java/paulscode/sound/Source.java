// Stand-in for a sound device library source (library not in this program): what it plays, where, how loud; plays no audio.
package paulscode.sound;

import java.net.URL;

public class Source {
    public final String sourcename;
    public final URL filenameURL;
    public final boolean toStream;
    public boolean toLoop;
    public float posX;
    public float posY;
    public float posZ;
    public int attModel;
    public float distOrRoll;
    public float gain = 1.0F;
    public float pitch = 1.0F;
    /** Set while a streamed source's data is being read ahead; the stand-in reads none. */
    public boolean preLoad;
    private boolean isPlaying;
    private boolean isPaused;

    public Source(boolean toStream, String sourcename, URL filenameURL, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        this.toStream = toStream;
        this.sourcename = sourcename;
        this.filenameURL = filenameURL;
        this.toLoop = toLoop;
        this.setPosition(x, y, z);
        this.attModel = attModel;
        this.distOrRoll = distOrRoll;
    }

    public void setPosition(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /** No audio is played: a one-shot source is done at once, a looping one plays until stopped or paused. */
    public void play() {
        this.isPlaying = this.toLoop;
        this.isPaused = false;
    }

    public void pause() {
        if (this.isPlaying) {
            this.isPlaying = false;
            this.isPaused = true;
        }
    }

    public void stop() {
        this.isPlaying = false;
        this.isPaused = false;
    }

    public boolean playing() {
        return this.isPlaying;
    }

    public boolean paused() {
        return this.isPaused;
    }
}
