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
    /** The colour's red-green-blue value; known only for the dye colours (0 for the others). */
    public final int rgb;
    private static final java.util.Map<Enchantment2, MapColor> DYE_COLORS = new java.util.EnumMap<Enchantment2, MapColor>(Enchantment2.class);

    private MapColor(int colorIndex) {
        this(colorIndex, 0);
    }

    private MapColor(int colorIndex, int rgb) {
        this.colorIndex = colorIndex;
        this.rgb = rgb;
    }

    /** The map colour of a dye colour: its value is the dye's fleece colour; each dye has its own index after the fixed colours. */
    public static MapColor forDye(Enchantment2 dye) {
        MapColor color = DYE_COLORS.get(dye);
        if (color == null) {
            float[] parts = Sheep.getFleeceColorRgb(dye);
            int rgb = (int) (parts[0] * 255.0F) << 16 | (int) (parts[1] * 255.0F) << 8 | (int) (parts[2] * 255.0F);
            color = new MapColor(16 + dye.ordinal(), rgb);
            DYE_COLORS.put(dye, color);
        }
        return color;
    }
}
