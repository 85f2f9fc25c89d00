/*
 * Holds two values of independent types, set only by the constructor and read through getters.
 */
package unnamed;

public class Pair<A, B> {
    private A first;
    private B second;

    public Pair(A aIn, B bIn) {
        this.first = aIn;
        this.second = bIn;
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }
}
