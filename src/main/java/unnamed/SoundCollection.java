/*
 * Groups weighted sound entries under one location and category and picks one at random in
 * proportion to the weights, scaling it by the collection's pitch and volume. Since getValue
 * returns a new pick on each call, the collection can act as a weighted value itself.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SoundCollection implements WeightedValue {
    private final List<WeightedValue<SoundPoolEntry>> sounds = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceLocation location;
    private final SoundCategory category;
    private double pitch;
    private double volume;

    public SoundCollection(ResourceLocation soundLocation, double pitch, double volume, SoundCategory type) {
        this.location = soundLocation;
        this.volume = volume;
        this.pitch = pitch;
        this.category = type;
    }

    @Override
    public int getWeight() {
        int i = 0;
        WeightedValue<SoundPoolEntry> soundentry;

        // The weight is added in the update clause, after next has assigned soundentry, so each
        // entry is counted once; an empty list sums to 0.
        for (Iterator<WeightedValue<SoundPoolEntry>> iterator = this.sounds.iterator(); iterator.hasNext(); i += soundentry.getWeight()) {
            soundentry = iterator.next();
        }

        return i;
    }

    public SoundPoolEntry pickSound() {
        int totalWeight = getWeight();

        if (!this.sounds.isEmpty() && totalWeight != 0) {
            int remaining = this.random.nextInt(totalWeight);
            Iterator<WeightedValue<SoundPoolEntry>> iterator = this.sounds.iterator();
            WeightedValue soundEntry;

            // With weights 3 and 1 the total is 4: a draw of 0 to 2 goes below zero on the first
            // entry, while a draw of 3 reaches 0 there and -1 on the second, so the first entry
            // wins three times in four.
            do {
                if (!iterator.hasNext()) {
                    return SoundHandler.missingSound;
                }

                soundEntry = (WeightedValue) iterator.next();
                remaining -= soundEntry.getWeight();
            } while (remaining >= 0);

            SoundPoolEntry result = (SoundPoolEntry) soundEntry.getValue();
            // The pitch and volume are multiplied on the entry object itself, and that same object
            // is returned.
            result.setPitch(result.getPitch() * this.pitch);
            result.setVolume(result.getVolume() * this.volume);
            return result;
        } else {
            return SoundHandler.missingSound;
        }
    }

    public void addSound(WeightedValue<SoundPoolEntry> sound) {
        this.sounds.add(sound);
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public SoundCategory getCategory() {
        return this.category;
    }

    @Override
    public Object getValue() {
        return this.pickSound();
    }
}
