/*
 * Exposes a value of type T together with an integer weight.
 */
package unnamed;

public interface WeightedValue<T> {
    int getWeight();

    T getValue();
}
