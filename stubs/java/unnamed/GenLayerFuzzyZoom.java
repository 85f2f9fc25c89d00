// Stand-in for the game's fuzzy zoom layer (engine class not in this program): a zoom whose mixed cells always pick at random.
package unnamed;

public class GenLayerFuzzyZoom extends GenLayerZoom {
    public GenLayerFuzzyZoom(long seed, GenLayer parent) {
        super(seed, parent);
    }

    @Override
    protected int selectCommonOrRandom(int first, int second, int third, int fourth) {
        return this.selectRandom(first, second, third, fourth);
    }
}
