// Stand-in for the slime's model (size: the texture offset of its inner or outer cube) (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class SlimeModel extends ModelBase {
    public int size;

    public SlimeModel(int size) {
        this.size = size;
    }
}
