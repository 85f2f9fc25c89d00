// Stand-in for the game's retextured quad (engine class not in this program): a copy of a quad drawn with another sprite (its vertex data kept as it is).
package unnamed;

public class FaceQuad extends QuadData {
    private final QuadData parent;

    public FaceQuad(QuadData parent, AtlasSprite texture) {
        super(parent.getVertexData().clone(), parent.getTintIndex(), parent.getFace(), texture);
        this.parent = parent;
    }

    /** The quad this one was copied from. */
    public QuadData getParent() {
        return this.parent;
    }
}
