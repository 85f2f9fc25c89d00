// Stand-in for the graphics add-on's keyed value (add-on class not in this program): a block id as the key and its metadata as the value, as a block matcher compares them.
package unnamed;

public interface KeyedValue {
    int getKey();

    int getValue();
}
