// Stand-in for the game's map colours (engine class not in this program): each colour is its index in the map palette.
package unnamed;

public class MapColor {
    public static final MapColor AIR = new MapColor(0);
    public static final MapColor GREEN = new MapColor(1);
    public static final MapColor SAND = new MapColor(2);
    public static final MapColor ORANGE = new MapColor(3);
    public static final MapColor stoneColor = new MapColor(4);
    public static final MapColor cyanColor = new MapColor(5);
    public static final MapColor WOOD = new MapColor(6);
    public final int colorIndex;

    private MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
