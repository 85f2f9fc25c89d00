// Stand-in for the game's sound list (engine class not in this program): one sound event as a sounds file gives it:
// whether it replaces an earlier one, its category and its sound entries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundList {
    private final List<SoundEntry> soundList = new ArrayList<SoundEntry>();
    private boolean replaceExisting;
    private SoundCategory category;

    public List<SoundEntry> getSoundList() {
        return this.soundList;
    }

    public boolean canReplaceExisting() {
        return this.replaceExisting;
    }

    public void setReplace(boolean replace) {
        this.replaceExisting = replace;
    }

    public SoundCategory getSoundCategory() {
        return this.category;
    }

    public void setCategory(SoundCategory category) {
        this.category = category;
    }

    /** One sound of the event: a file (or another event) with its volume, pitch, weight and whether it is streamed. */
    public static class SoundEntry {
        private String name;
        private float volume = 1.0F;
        private float pitch = 1.0F;
        private int weight = 1;
        private SoundEntryType type = SoundEntryType.FILE;
        private boolean streaming;

        public String getSoundEntryName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getSoundEntryVolume() {
            return this.volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public float getSoundEntryPitch() {
            return this.pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public int getSoundEntryWeight() {
            return this.weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public SoundEntryType getSoundEntryType() {
            return this.type;
        }

        public void setType(SoundEntryType type) {
            this.type = type;
        }

        public boolean isStreaming() {
            return this.streaming;
        }

        public void setStream(boolean streaming) {
            this.streaming = streaming;
        }

        public enum SoundEntryType {
            FILE,
            SOUND_EVENT;

            /** The type of that name, or null when there is none. */
            public static SoundEntryType fromName(String name) {
                for (SoundEntryType type : values()) {
                    if (type.name().toLowerCase().equals(name)) {
                        return type;
                    }
                }
                return null;
            }
        }
    }
}
