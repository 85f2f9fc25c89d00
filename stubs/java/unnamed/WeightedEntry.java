// Stand-in for the game's weighted sound file (engine class not in this program): a sound file entry and its weight;
// each use gets a fresh copy of the entry, so a collection's pitch and volume scale the copy, not the file's own values.
package unnamed;

public class WeightedEntry implements WeightedValue<SoundPoolEntry> {
    private final SoundPoolEntry entry;
    private final int weight;

    public WeightedEntry(SoundPoolEntry entry, int weight) {
        this.entry = entry;
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    @Override
    public SoundPoolEntry getValue() {
        return new SoundPoolEntry(this.entry.getLocation(), this.entry.getPitch(), this.entry.getVolume(), this.entry.isStreaming());
    }
}
