// Stand-in for the game's block materials (engine class not in this program): whether a material is solid, liquid or replaceable, and its map colour.
package unnamed;

public class Material {
    public static final Material AIR = new Material(MapColor.AIR, false, false, true);
    public static final Material WATER = new Material(MapColor.AIR, false, true, true);
    public static final Material FIRE = new Material(MapColor.AIR, false, false, true);
    public static final Material PLANT = new TransparentMaterial(MapColor.GREEN);
    public static final Material GRASS = new Material(MapColor.GREEN, true, false, false);
    public static final Material LEAVES = new Material(MapColor.GREEN, true, false, false);
    public static final Material ROCK = new Material(MapColor.stoneColor, true, false, false);
    public static final Material WOOD = new Material(MapColor.ORANGE, true, false, false);
    public static final Material sand = new Material(MapColor.SAND, true, false, false);
    public static final Material glass = new Material(MapColor.AIR, true, false, false);
    public static final Material ice = new Material(MapColor.cyanColor, true, false, false);
    public static final Material furnace = new Material(MapColor.stoneColor, true, false, false);
    public static final Material DROPPING_BLOCK = new Material(MapColor.SAND, true, false, false);
    public static final Material DEFAULT = new Material(MapColor.stoneColor, true, false, false);
    private final MapColor mapColor;
    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;

    public Material(MapColor mapColor, boolean solid, boolean liquid, boolean replaceable) {
        this.mapColor = mapColor;
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    /** A solid material that is not liquid and may not be replaced. */
    public Material(MapColor mapColor) {
        this(mapColor, true, false, false);
    }

    /** Whether the material hides what is behind it. */
    public boolean isOpaque() {
        // In this stub, glass and leaves count as opaque because they are solid; in the game, both
        // materials are translucent, so isOpaque is false for them.
        return this.solid;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public boolean blocksMovement() {
        return this.solid;
    }

    public boolean isLiquid() {
        return this.liquid;
    }

    public boolean isReplaceable() {
        return this.replaceable;
    }

    public MapColor getMapColor() {
        return this.mapColor;
    }
}
