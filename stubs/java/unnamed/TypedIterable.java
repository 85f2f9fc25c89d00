// Stand-in for the game's iterable registry view (engine class not in this program): what the registries iterate over.
package unnamed;

public interface TypedIterable<T> extends Iterable<T> {
}
