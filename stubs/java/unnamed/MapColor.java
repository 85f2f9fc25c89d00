// Stand-in for the game's map colours (engine class not in this program): each colour is an entry of the map palette (ColorPalette), by its index there.
package unnamed;

public class MapColor {
    public static final MapColor AIR = new MapColor(0);
    public static final MapColor GREEN = new MapColor(1);
    public static final MapColor SAND = new MapColor(2);
    public static final MapColor ORANGE = new MapColor(15);
    public static final MapColor stoneColor = new MapColor(11);
    public static final MapColor cyanColor = new MapColor(5);
    public static final MapColor WOOD = new MapColor(13);
    public final int colorIndex;
    /** The colour's red-green-blue value: its palette entry's. */
    public final int rgb;
    private static final java.util.Map<Enchantment2, MapColor> DYE_COLORS = new java.util.EnumMap<Enchantment2, MapColor>(Enchantment2.class);

    private MapColor(int colorIndex) {
        this.colorIndex = colorIndex;
        this.rgb = ColorPalette.BY_ID[colorIndex].color;
    }

    /** The map colour of a dye colour: white is the palette's white (8), the others follow from 15 in dye colour order. */
    public static MapColor forDye(Enchantment2 dye) {
        MapColor color = DYE_COLORS.get(dye);
        if (color == null) {
            color = new MapColor(dye == Enchantment2.WHITE ? 8 : 14 + dye.ordinal());
            DYE_COLORS.put(dye, color);
        }
        return color;
    }
}
