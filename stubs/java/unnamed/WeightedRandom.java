// Stand-in for the game's weighted random pick (engine class not in this program): entries with a weight, one picked with chance by weight.
package unnamed;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom {
    public static class Item {
        public int weight;

        public Item(int weight) {
            this.weight = weight;
        }
    }

    public static int getTotalWeight(Collection<? extends WeightedRandom.Item> collection) {
        int total = 0;

        for (WeightedRandom.Item item : collection) {
            total += item.weight;
        }

        return total;
    }

    public static <T extends WeightedRandom.Item> T getRandomItem(Random random, Collection<T> collection) {
        int total = getTotalWeight(collection);
        // A total of zero or less gives null in this stub; the game's class throws instead.
        return total <= 0 ? null : getRandomItem(collection, random.nextInt(total));
    }

    public static <T extends WeightedRandom.Item> T getRandomItem(Collection<T> collection, int weight) {
        for (T item : collection) {
            weight -= item.weight;

            if (weight < 0) {
                return item;
            }
        }

        return null;
    }
}
