/*
 * Creates every block object, registers it with a numeric id and a name through
 * Block.registerBlock, and stores it in a blank static final field, all inside one static
 * initializer. The two register overloads share the private counter nextId. The fixed-id form
 * claims an explicit id and pushes the counter past it. The name-only form takes the counter's
 * current value and then advances it. As a result, ids follow the order of the register calls in
 * the static block, not the order of the field declarations. After the blocks exist, item forms
 * are registered for three of them, and a character-shifting helper builds VERSION and ENTRIES
 * when the class loads.
 */
package unnamed;

import com.google.common.base.Function;

/**
 * <p>
 * Global constants
 *
 */
public final class Constants {

	// Prevent instantiation
	private Constants() {
	}

	/**
	 * Returns a string where each char of array is raised by offset and lowered by the key char at
	 * the same position, starting the key over from its first char when the array is longer.
	 * Made-up example: array {'A'}, key "B", offset 2 gives 65 + 2 - 66 = 1. The cast to char
	 * keeps only the low 16 bits, so a sum below zero wraps; -10 becomes 65526.
	 */
	private static String decode(char[] array, String key, int offset) {
		// out is the same array object as the argument, not a copy, so the caller's array is
		// overwritten with the shifted chars; each caller in this class passes a freshly built
		// array literal.
		char[] out = array;
		// keyIndex always equals i, since both start at 0 and advance together; the modulo turns
		// it into a position inside key.
		for (int i = 0, keyIndex = 0; i < array.length; i++, keyIndex++)
			out[i] = (char) (array[i] + offset - key.charAt(keyIndex % key.length()));
		// The String constructor copies the chars, so later writes to the array do not reach the
		// returned string.
		return new String(out);
	}

	/**
	 * Computed once at class initialization, before the static block, because it appears earlier
	 * in the text. The first decoded string is the format pattern and the next two are its
	 * arguments; if the pattern asks for more arguments than the two supplied, String.format
	 * throws and class initialization fails.
	 */
	public static final String VERSION = String.format(decode(new char[]{},"",160), decode(new char[]{},"",165), decode(new char[]{},"",227));

	/**
	 * A one-element array filled from a single decode call when the class initializes.
	 */
	public static final String[] ENTRIES = new String[] { decode(new char[]{},"",126) };

  /**
   * Blank finals: the static block assigns each exactly once, and Java rejects the class if any is
   * left unassigned or assigned twice, so adding a field means adding its register line as well.
   */
  public static final Block constant1;
  public static final Block constant2;
  /**
   * Declared with a subtype instead of Block so callers reach that subtype's members without a
   * cast; the generic register overload hands the block back with the type it was given, which is
   * what lets this assignment compile.
   */
  public static final BlockA constant3;
  public static final Block constant4;
  public static final Block constant5;
  public static final Block constant6;
  public static final Block constant7;
  public static final Block constant8;
  public static final BlockB constant9;
  public static final BlockC constant10;
  public static final BlockD constant11;
  public static final BlockC constant12;
  public static final BlockE constant13;
  public static final Block constant14;
  public static final Block constant15;
  public static final Block constant16;
  public static final Block constant17;
  public static final Block constant18;
  public static final Block constant19;
  public static final BlockF constant20;
  public static final BlockF constant21;
  public static final Block constant22;
  public static final Block constant23;
  public static final Block constant24;
  public static final Block constant25;
  public static final Block constant26;
  public static final Block constant27;
  public static final Block constant28;
  public static final Block constant29;
  public static final Block constant30;
  public static final Block constant31;
  public static final BlockG constant32;
  public static final Block constant33;
  public static final BlockT constant34;
  public static final BlockH constant35;
  public static final BlockG constant36;
  public static final BlockI constant37;
  public static final Block constant38;
  public static final BlockJ constant39;
  public static final BlockK constant40;
  public static final BlockK constant41;
  public static final BlockL constant42;
  public static final BlockL constant43;
  public static final Block constant44;
  public static final Block constant45;
  public static final BlockM constant46;
  public static final BlockM constant47;
  public static final Block constant48;
  public static final Block constant49;
  public static final Block constant50;
  public static final Block constant51;
  public static final Block constant52;
  public static final Block constant53;
  public static final BlockN constant54;
  public static final Block constant55;
  public static final Block constant56;
  public static final BlockO constant57;
  public static final BlockP constant58;
  public static final Block constant59;
  public static final Block constant60;
  public static final Block constant61;
  public static final Block constant62;


    /**
     * Registered straight after constant62, so this run starts at id 68 with constant01 and ends
     * at 137 with constant70.
     */
    public static final Block constant01;
    public static final Block constant02;
    public static final Block constant03;
    public static final Block constant04;
    public static final Block constant05;
    public static final Block constant06;
    public static final Block constant07;
    public static final Block constant08;
    public static final Block constant09;
    public static final Block constant102;
    public static final Block constant112;
    public static final Block constant122;
    public static final Block constant132;
    public static final Block constant142;
    public static final Block constant152;
    public static final Block constant162;
    public static final Block constant172;
    public static final Block constant182;
    public static final Block constant192;
    public static final Block constant202;
    public static final Block constant212;
    public static final Block constant222;
    public static final Block constant232;
    public static final Block constant242;
    public static final Block constant252;
    public static final Block constant262;
    public static final ConstantType1 constant272;
    public static final Block constant282;
    public static final ConstantType2 constant292;
    public static final Block constant302;
    public static final Block constant312;
    public static final Block constant322;
    public static final Block constant332;
    public static final Block constant342;
    public static final Block constant352;
    public static final Block constant362;
    public static final Block constant372;
    public static final Block constant382;
    public static final Block constant392;
    public static final Block constant402;
    public static final SpecialBlock constant412;
    public static final Block constant422;
    public static final Block constant432;
    public static final LinkedBlock constant442;
    public static final LinkedBlock constant452;
    public static final Block constant462;
    public static final Block constant472;
    public static final Block constant482;
    public static final Block constant492;
    public static final Block constant502;
    public static final Block constant512;
    public static final Block constant522;
    public static final Block constant532;
    public static final Block constant542;
    public static final Block constant552;
    public static final Block constant562;
    public static final Block constant572;
    public static final Block constant582;
    public static final Block constant592;
    public static final Block constant602;
    public static final Block constant612;
    public static final Block constant622;
    public static final Block constant63;
    public static final Block constant64;
    public static final ExtraBlock constant65;
    public static final Block constant66;
    public static final Block constant67;
    public static final Block constant68;
    public static final Block constant69;
    public static final Block constant70;


    /**
     * Continues the counter after constant70: constantLO is registered with id 138, constantLP
     * with 139, and so on in static-block order.
     */
    public static final Block constantLO;
    public static final Block constantLP;
    public static final CustomBlock constantLQ;
    public static final Block constantLR;
    public static final Block constantLS;
    public static final Block constantLT;
    public static final Block constantLU;
    public static final Block constantLV;
    public static final Block constantLW;
    /**
     * constantLX and constantLY are separate VariantBlock instances with ids 147 and 148; only
     * constantLX is given an item form in the static block.
     */
    public static final VariantBlock constantLX;
    public static final VariantBlock constantLY;
    public static final Block constantLZ;
    public static final Block constantMa;
    public static final Block constantMb;
    public static final Block constantMc;

    /**
     * Registered right after constantMc, which holds 152, so this StatefulBlock receives id 153.
     */
    public static final StatefulBlock constantMd;
    public static final Block constantMe;
    public static final Block constantMf;
    public static final Block constantMg;
    public static final Block constantMh;
    public static final Block constantMi;
    public static final Block constantMj;


    /**
     * The DirectionalBlock here takes id 160, and the TickingBlock below takes 166, from their
     * places in the registration order.
     */
    public static final DirectionalBlock constantMk;
    public static final Block constantMl;
    public static final Block constantMm;
    public static final Block constantMn;
    public static final Block constantMo;
    public static final Block constantMp;

    public static final TickingBlock constantMq;
    public static final Block constantMr;
    public static final Block constantMs;
    public static final Block constantMt;
    public static final Block constantMu;

    /**
     * constantMv and constantMw are two distinct PairedBlock objects registered back to back, so
     * their ids are consecutive, 171 and 172; the two ConnectedBlock fields follow with 173 and
     * 174.
     */
    public static final PairedBlock constantMv;

    public static final PairedBlock constantMw;
    public static final ConnectedBlock constantMx;
    public static final ConnectedBlock constantMy;

    public static final Block constantMz;
    public static final Block constantMA;

    /**
     * Registered with id 177, after constantMz and constantMA.
     */
    public static final ShapedBlock constantMB;

    public static final Block constantMC;
    public static final Block constantMD;
    public static final Block constantME;
    public static final Block constantMF;
    public static final Block constantMG;
    public static final Block constantMH;
    public static final Block constantMI;
    public static final Block constantMJ;
    public static final Block constantMK;
    public static final Block constantML;
    public static final Block constantMM;
    public static final Block constantMN;
    public static final Block constantMO;
    public static final Block constantMP;
    public static final Block constantMQ;

    /**
     * constantMR, constantMS and constantMT are registered consecutively as ids 193, 194 and 195,
     * each with its own subtype so callers need no cast.
     */
    public static final LayeredBlock constantMR;

    public static final InteractiveBlock constantMS;

    public static final CompositeBlock constantMT;


    public static final Block constantMU;
    public static final Block constantMV;

    public static final Block constantMW;
    public static final Block constantMX;
    public static final Block constantMY;
    public static final Block constantMZ;

    /**
     * constantNa and constantNb take ids 202 and 203, the last ids before tallGrass continues the
     * counter at 204.
     */
    public static final VariantBlock constantNa;


    public static final VariantBlock constantNb;

    // The blocks callers name that the declarations above do not hold.
    public static final Block AIR;
    /**
     * Together with AIR, the blocks STONE, dirt, grass, BEDROCK and WATER hold the fixed ids 0 to
     * 5; every other block in this group gets a counter id from its position in the static block.
     */
    public static final Block STONE;
    public static final Block dirt;
    public static final Block grass;
    public static final Block BEDROCK;
    /**
     * WATER is created as a BlockLiquid but typed Block here, so BlockLiquid members need a cast
     * through this field.
     */
    public static final Block WATER;
    public static final Block tallGrass;
    public static final Block DIAMOND_BLOCK;
    public static final Block EMERALD_BLOCK;
    public static final Block GOLD_BLOCK;
    public static final Block IRON_BLOCK;
    public static final Block STAINED_GLASS;
    public static final Block STAINED_GLASS_PANE;
    /**
     * These fields are assigned in a different order than they are declared; for example,
     * specialBlock and alternateBlock are registered near the end, after variantBlock.
     */
    public static final Block burrowBlock;
    public static final Block placeholder;
    public static final Block brickBlock;
    public static final Block chest;
    public static final Block specialBlock;
    public static final Block alternateBlock;
    public static final Block TNT;
    public static final Block DISPENSER;
    public static final Block smeltingFurnace;
    public static final Block LILY_PAD;
    public static final Block itemCounter;
    public static final Block doublePlant;
    public static final Block goldenRail;
    public static final Block NOTE_BLOCK;
    public static final Block hopperBlock;
    public static final Block BED;
    public static final Block poweredBlock;
    public static final Block SPAWN_GROUND;
    public static final Block replacementBlock;
    public static final Block wool;
    public static final Block snowLayer;
    public static final Block STONE_BRICK;
    public static final Block climbableBlock;
    public static final Block otherClimbableBlock;
    public static final Block BOTTOM_BLOCK;
    public static final Block LOG;
    public static final Block LOG2;
    public static final Block SAPLING;
    /**
     * The two LightSensorBlock instances differ only in the boolean given to the constructor,
     * false for lightSensor and true for invertedLightSensor, and they are registered one after
     * the other as ids 232 and 233.
     */
    public static final LightSensorBlock lightSensor;
    public static final LightSensorBlock invertedLightSensor;
    // The blocks world generation names (WORLDGEN).
    public static final Block sand;
    public static final Block gravel;
    /**
     * The field is typed BlockFlower, while the static block assigns it a FlowerVariant; the
     * generic register returns that object unchanged.
     */
    public static final BlockFlower flower;
    public static final Block brownMushroom;
    public static final Block redMushroom;
    public static final HugeMushroomBlock BROWN_MUSHROOM_BLOCK;
    public static final HugeMushroomBlock RED_MUSHROOM_BLOCK;
    public static final Block coal;
    public static final Block iron;
    public static final Block gold;
    public static final Block redstone;
    public static final Block diamond;
    public static final Block lapis;
    /**
     * These three BlockLiquid fields keep their subtype, unlike WATER, so their BlockLiquid
     * members are reachable without a cast.
     */
    public static final BlockLiquid lava;
    public static final BlockLiquid flowingWater;
    public static final BlockLiquid flowingLava;
    public static final Block mycelium;
    public static final Block clay;
    public static final Block cactus;
    public static final Block reeds;
    public static final Block pumpkin;
    public static final Block leaves;
    public static final Block floorBlock;
    public static final Block wallBlock;
    public static final Block spawner;
    public static final Block rareOre;
    /**
     * Registered as a StoneVariantBlock directly before specialBlock.
     */
    public static final StoneVariantBlock variantBlock;

    /**
     * Next id for the name-only register overload. It has no initializer, so it starts at the
     * default 0, and only the two register methods change it.
     */
    private static int nextId;

    // The base blocks take the first ids; each other block is registered under its field's name with the next free id.
    // Blocks the recipe loaders and content classes name
    public static final Block BEACON;
    /**
     * Declared here but registered after invertedLightSensor, so BEACON receives id 234, and the
     * rest of this group follows in static-block order.
     */
    public static final Block CARPET;
    public static final Block CARROT_CROP;
    public static final Block COBBLESTONE;
    public static final Block CRAFTING_TABLE;
    public static final Block ENDER_CHEST;
    public static final Block FARMLAND;
    public static final Block FIRE;
    public static final Block FLOWER_POT;
    public static final Block FURNACE;
    public static final Block GLASS;
    public static final Block GLASS_PANE;
    public static final Block GLOWSTONE;
    public static final Block GRAVEL;
    public static final Block HARDENED_CLAY;
    public static final Block HOPPER;
    public static final Block IRON_BARS;
    public static final Block LIT_PUMPKIN;
    public static final Block MATERIAL_TIER_1;
    public static final Block MATERIAL_TIER_2;
    public static final Block MOSSY_COBBLESTONE;
    public static final Block NETHER_BRICK;
    public static final Block OBSIDIAN;
    public static final Block PLANKS;
    public static final Block POTATO_CROP;
    public static final Block PRISMARINE;
    public static final Block PUMPKIN;
    public static final Block QUARTZ_BLOCK;
    public static final Block REDSTONE_LAMP;
    public static final Block REDSTONE_TORCH;
    public static final Block RED_SANDSTONE;
    public static final Block RED_SANDSTONE_SLAB;
    public static final Block SAND;
    public static final Block SANDSTONE;
    public static final Block SEA_LANTERN;
    public static final Block SNOW;
    public static final Block STANDING_BANNER;
    public static final Block STONE_SLAB;
    public static final Block TERRACOTTA;
    public static final Block TRAPPED_CHEST;
    public static final Block TRIPWIRE_HOOK;
    public static final Block UNLIT_REDSTONE_TORCH;
    public static final Block VINE;
    public static final Block WALL_BANNER;
    public static final Block WHEAT_CROP;
    public static final Block coalBlock;
    public static final Block compressedBlock;
    public static final Block emptyBlock;
    public static final Block filledBlock;
    public static final Block firstTierMaterial;
    public static final Block hayBlock;
    public static final Block lapisBlock;
    public static final Block partialBlock;
    public static final Block placeableBlock;
    public static final Block primaryMaterial;
    public static final Block redstoneBlock;
    public static final Block secondTierMaterial;
    public static final Block secondaryMaterial;
    /**
     * Typed SkullBlock so callers reach its members directly; the static block creates it with the
     * no-argument SkullBlock constructor.
     */
    public static final SkullBlock skull;
    public static final Block slimeBlock;
    public static final Block splitSource;
    public static final Block usableBlock;
    // Blocks of the first commit that no other file names
    public static final Block ice;
    public static final Block noDropBlock;
    public static final Block customOre;
    public static final Block droppingBlock;
    public static final Block facingBlock;
    public static final Block modBlock;
    public static final Block plantBlock;
    public static final Block transparentBlock;
    public static final Block trapdoor;
    public static final Block valuableOre;

    static {
        // Runs once, when the class is first initialized and after VERSION and ENTRIES. AIR takes
        // id 0 through the fixed-id overload; its anonymous Block subclass, built with
        // Material.AIR, reports that it is neither an opaque cube nor a full cube.
        AIR = register(0, "air", new Block(Material.AIR) {
            @Override
            public boolean isOpaqueCube() {
                return false;
            }

            @Override
            public boolean isFullCube() {
                return false;
            }
        });
        // Fixed ids 1 to 5 follow; once WATER claims 5, Math.max in the fixed-id register leaves
        // nextId at 6.
        STONE = register(1, "stone", new Block());
        dirt = register(2, "dirt", new Block());
        // grass is created as a ConnectableBlock but stored in a Block field.
        grass = register(3, "grass", new ConnectableBlock());
        BEDROCK = register(4, "bedrock", new Block());
        WATER = register(5, "water", new BlockLiquid());
        // First call of the name-only overload, so constant1 gets id 6 and constant2 gets 7. Each
        // line below takes one more, so inserting, removing or moving a line shifts the id of
        // every block registered after it.
        constant1 = register("constant1", new Block());
        constant2 = register("constant2", new Block());
        constant3 = register("constant3", new BlockA());
        constant4 = register("constant4", new Block());
        constant5 = register("constant5", new Block());
        constant6 = register("constant6", new Block());
        constant7 = register("constant7", new Block());
        constant8 = register("constant8", new Block());
        constant9 = register("constant9", new BlockB());
        constant10 = register("constant10", new BlockC());
        constant11 = register("constant11", new BlockD());
        constant12 = register("constant12", new BlockC());
        constant13 = register("constant13", new BlockE());
        constant14 = register("constant14", new Block());
        constant15 = register("constant15", new Block());
        constant16 = register("constant16", new Block());
        constant17 = register("constant17", new Block());
        constant18 = register("constant18", new Block());
        constant19 = register("constant19", new Block());
        constant20 = register("constant20", new BlockF());
        constant21 = register("constant21", new BlockF());
        constant22 = register("constant22", new Block());
        constant23 = register("constant23", new Block());
        constant24 = register("constant24", new Block());
        constant25 = register("constant25", new Block());
        constant26 = register("constant26", new Block());
        constant27 = register("constant27", new Block());
        constant28 = register("constant28", new Block());
        constant29 = register("constant29", new Block());
        constant30 = register("constant30", new Block());
        constant31 = register("constant31", new Block());
        constant32 = register("constant32", new BlockG());
        constant33 = register("constant33", new Block());
        constant34 = register("constant34", new BlockT());
        constant35 = register("constant35", new BlockH());
        constant36 = register("constant36", new BlockG());
        constant37 = register("constant37", new BlockI());
        constant38 = register("constant38", new Block());
        constant39 = register("constant39", new BlockJ());
        constant40 = register("constant40", new BlockK());
        constant41 = register("constant41", new BlockK());
        constant42 = register("constant42", new BlockL());
        constant43 = register("constant43", new BlockL());
        constant44 = register("constant44", new Block());
        constant45 = register("constant45", new Block());
        constant46 = register("constant46", new BlockM());
        constant47 = register("constant47", new BlockM());
        constant48 = register("constant48", new Block());
        constant49 = register("constant49", new Block());
        constant50 = register("constant50", new Block());
        constant51 = register("constant51", new Block());
        constant52 = register("constant52", new Block());
        constant53 = register("constant53", new Block());
        constant54 = register("constant54", new BlockN());
        constant55 = register("constant55", new Block());
        constant56 = register("constant56", new Block());
        constant57 = register("constant57", new BlockO());
        constant58 = register("constant58", new BlockP());
        constant59 = register("constant59", new Block());
        constant60 = register("constant60", new Block());
        constant61 = register("constant61", new Block());
        constant62 = register("constant62", new Block());
        constant01 = register("constant01", new Block());
        constant02 = register("constant02", new Block());
        constant03 = register("constant03", new Block());
        constant04 = register("constant04", new Block());
        constant05 = register("constant05", new Block());
        constant06 = register("constant06", new Block());
        constant07 = register("constant07", new Block());
        constant08 = register("constant08", new Block());
        constant09 = register("constant09", new Block());
        constant102 = register("constant102", new Block());
        constant112 = register("constant112", new Block());
        constant122 = register("constant122", new Block());
        constant132 = register("constant132", new Block());
        constant142 = register("constant142", new Block());
        constant152 = register("constant152", new Block());
        constant162 = register("constant162", new Block());
        constant172 = register("constant172", new Block());
        constant182 = register("constant182", new Block());
        constant192 = register("constant192", new Block());
        constant202 = register("constant202", new Block());
        constant212 = register("constant212", new Block());
        constant222 = register("constant222", new Block());
        constant232 = register("constant232", new Block());
        constant242 = register("constant242", new Block());
        constant252 = register("constant252", new Block());
        constant262 = register("constant262", new Block());
        // The field's declared type ConstantType1 matches the created class, which the generic
        // register requires for the assignment to compile.
        constant272 = register("constant272", new ConstantType1());
        constant282 = register("constant282", new Block());
        constant292 = register("constant292", new ConstantType2());
        constant302 = register("constant302", new Block());
        constant312 = register("constant312", new Block());
        constant322 = register("constant322", new Block());
        constant332 = register("constant332", new Block());
        constant342 = register("constant342", new Block());
        constant352 = register("constant352", new Block());
        constant362 = register("constant362", new Block());
        constant372 = register("constant372", new Block());
        constant382 = register("constant382", new Block());
        constant392 = register("constant392", new Block());
        constant402 = register("constant402", new Block());
        constant412 = register("constant412", new SpecialBlock());
        constant422 = register("constant422", new Block());
        constant432 = register("constant432", new Block());
        constant442 = register("constant442", new LinkedBlock());
        constant452 = register("constant452", new LinkedBlock());
        constant462 = register("constant462", new Block());
        constant472 = register("constant472", new Block());
        constant482 = register("constant482", new Block());
        constant492 = register("constant492", new Block());
        constant502 = register("constant502", new Block());
        constant512 = register("constant512", new Block());
        constant522 = register("constant522", new Block());
        constant532 = register("constant532", new Block());
        constant542 = register("constant542", new Block());
        constant552 = register("constant552", new Block());
        constant562 = register("constant562", new Block());
        constant572 = register("constant572", new Block());
        constant582 = register("constant582", new Block());
        constant592 = register("constant592", new Block());
        constant602 = register("constant602", new Block());
        constant612 = register("constant612", new Block());
        constant622 = register("constant622", new Block());
        constant63 = register("constant63", new Block());
        constant64 = register("constant64", new Block());
        constant65 = register("constant65", new ExtraBlock());
        constant66 = register("constant66", new Block());
        constant67 = register("constant67", new Block());
        constant68 = register("constant68", new Block());
        constant69 = register("constant69", new Block());
        constant70 = register("constant70", new Block());
        // Continues straight from constant70; the counter stands at 138 here.
        constantLO = register("constantLO", new Block());
        constantLP = register("constantLP", new Block());
        constantLQ = register("constantLQ", new CustomBlock());
        constantLR = register("constantLR", new Block());
        constantLS = register("constantLS", new Block());
        constantLT = register("constantLT", new Block());
        constantLU = register("constantLU", new Block());
        constantLV = register("constantLV", new Block());
        constantLW = register("constantLW", new Block());
        constantLX = register("constantLX", new VariantBlock());
        constantLY = register("constantLY", new VariantBlock());
        constantLZ = register("constantLZ", new Block());
        constantMa = register("constantMa", new Block());
        constantMb = register("constantMb", new Block());
        constantMc = register("constantMc", new Block());
        constantMd = register("constantMd", new StatefulBlock());
        constantMe = register("constantMe", new Block());
        constantMf = register("constantMf", new Block());
        constantMg = register("constantMg", new Block());
        constantMh = register("constantMh", new Block());
        constantMi = register("constantMi", new Block());
        constantMj = register("constantMj", new Block());
        constantMk = register("constantMk", new DirectionalBlock());
        constantMl = register("constantMl", new Block());
        constantMm = register("constantMm", new Block());
        constantMn = register("constantMn", new Block());
        constantMo = register("constantMo", new Block());
        constantMp = register("constantMp", new Block());
        constantMq = register("constantMq", new TickingBlock());
        constantMr = register("constantMr", new Block());
        constantMs = register("constantMs", new Block());
        constantMt = register("constantMt", new Block());
        constantMu = register("constantMu", new Block());
        constantMv = register("constantMv", new PairedBlock());
        constantMw = register("constantMw", new PairedBlock());
        constantMx = register("constantMx", new ConnectedBlock());
        constantMy = register("constantMy", new ConnectedBlock());
        constantMz = register("constantMz", new Block());
        constantMA = register("constantMA", new Block());
        constantMB = register("constantMB", new ShapedBlock());
        constantMC = register("constantMC", new Block());
        constantMD = register("constantMD", new Block());
        constantME = register("constantME", new Block());
        constantMF = register("constantMF", new Block());
        constantMG = register("constantMG", new Block());
        constantMH = register("constantMH", new Block());
        constantMI = register("constantMI", new Block());
        constantMJ = register("constantMJ", new Block());
        constantMK = register("constantMK", new Block());
        constantML = register("constantML", new Block());
        constantMM = register("constantMM", new Block());
        constantMN = register("constantMN", new Block());
        constantMO = register("constantMO", new Block());
        constantMP = register("constantMP", new Block());
        constantMQ = register("constantMQ", new Block());
        constantMR = register("constantMR", new LayeredBlock());
        constantMS = register("constantMS", new InteractiveBlock());
        constantMT = register("constantMT", new CompositeBlock());
        constantMU = register("constantMU", new Block());
        constantMV = register("constantMV", new Block());
        constantMW = register("constantMW", new Block());
        constantMX = register("constantMX", new Block());
        constantMY = register("constantMY", new Block());
        constantMZ = register("constantMZ", new Block());
        constantNa = register("constantNa", new VariantBlock());
        constantNb = register("constantNb", new VariantBlock());
        // tallGrass is declared among the base blocks, yet it is registered here through the
        // counter, receiving id 204 rather than a fixed low id.
        tallGrass = register("tallGrass", new TallGrassProps());
        DIAMOND_BLOCK = register("DIAMOND_BLOCK", new Block());
        EMERALD_BLOCK = register("EMERALD_BLOCK", new Block());
        GOLD_BLOCK = register("GOLD_BLOCK", new Block());
        IRON_BLOCK = register("IRON_BLOCK", new Block());
        // Both glass fields are built from their own color classes while the fields stay typed
        // Block.
        STAINED_GLASS = register("STAINED_GLASS", new StainedGlassColor());
        STAINED_GLASS_PANE = register("STAINED_GLASS_PANE", new StainedGlassPaneColor());
        burrowBlock = register("burrowBlock", new BurrowBlock());
        placeholder = register("placeholder", new Block());
        brickBlock = register("brickBlock", new Block());
        chest = register("chest", new Block());
        // Registered here so the field is already set when the item registration at the end of the
        // block passes it in twice; reading it before this assignment would give null.
        doublePlant = register("doublePlant", new DoublePlantBlock());
        goldenRail = register("goldenRail", new Block());
        NOTE_BLOCK = register("NOTE_BLOCK", new NoteBlock());
        hopperBlock = register("hopperBlock", new Block());
        BED = register("BED", new Block());
        poweredBlock = register("poweredBlock", new PoweredChestBlock());
        SPAWN_GROUND = register("SPAWN_GROUND", new Block());
        replacementBlock = register("replacementBlock", new Block());
        wool = register("wool", new Block());
        snowLayer = register("snowLayer", new Block());
        STONE_BRICK = register("STONE_BRICK", new Block());
        climbableBlock = register("climbableBlock", new Block());
        otherClimbableBlock = register("otherClimbableBlock", new Block());
        BOTTOM_BLOCK = register("BOTTOM_BLOCK", new Block());
        // LOG and LOG2 use two different classes, BlockLog and BlockNewLog, with consecutive ids.
        LOG = register("LOG", new BlockLog());
        LOG2 = register("LOG2", new BlockNewLog());
        // SAPLING, FIRE and AIR are the only blocks built with an explicit Material passed
        // straight to the Block constructor; most others use a no-argument constructor.
        SAPLING = register("SAPLING", new Block(Material.PLANT));
        lightSensor = register("lightSensor", new LightSensorBlock(false));
        invertedLightSensor = register("invertedLightSensor", new LightSensorBlock(true));
        BEACON = register("BEACON", new Block());
        CARPET = register("CARPET", new Block());
        CARROT_CROP = register("CARROT_CROP", new Block());
        COBBLESTONE = register("COBBLESTONE", new Block());
        CRAFTING_TABLE = register("CRAFTING_TABLE", new BlockCraftingTable());
        ENDER_CHEST = register("ENDER_CHEST", new Block());
        FARMLAND = register("FARMLAND", new Block());
        FIRE = register("FIRE", new Block(Material.FIRE));
        FLOWER_POT = register("FLOWER_POT", new Block());
        FURNACE = register("FURNACE", new Block());
        GLASS = register("GLASS", new Block());
        GLASS_PANE = register("GLASS_PANE", new Block());
        GLOWSTONE = register("GLOWSTONE", new Block());
        GRAVEL = register("GRAVEL", new Block());
        HARDENED_CLAY = register("HARDENED_CLAY", new Block());
        HOPPER = register("HOPPER", new HopperBlock());
        IRON_BARS = register("IRON_BARS", new Block());
        LIT_PUMPKIN = register("LIT_PUMPKIN", new BlockCarvedPumpkin());
        MATERIAL_TIER_1 = register("MATERIAL_TIER_1", new Block());
        MATERIAL_TIER_2 = register("MATERIAL_TIER_2", new Block());
        MOSSY_COBBLESTONE = register("MOSSY_COBBLESTONE", new Block());
        NETHER_BRICK = register("NETHER_BRICK", new Block());
        OBSIDIAN = register("OBSIDIAN", new Block());
        PLANKS = register("PLANKS", new Block());
        POTATO_CROP = register("POTATO_CROP", new RareOreBlock());
        PRISMARINE = register("PRISMARINE", new PrismarineBlock());
        PUMPKIN = register("PUMPKIN", new BlockCarvedPumpkin());
        QUARTZ_BLOCK = register("QUARTZ_BLOCK", new BlockQuartz());
        REDSTONE_LAMP = register("REDSTONE_LAMP", new Block());
        // The lit torch gets RedstoneTorchBlock(true), while UNLIT_REDSTONE_TORCH below gets the
        // same class constructed with false.
        REDSTONE_TORCH = register("REDSTONE_TORCH", new RedstoneTorchBlock(true));
        RED_SANDSTONE = register("RED_SANDSTONE", new RedSandstoneBlock());
        RED_SANDSTONE_SLAB = register("RED_SANDSTONE_SLAB", new RedSandstoneSlabBlock());
        SAND = register("SAND", new SandBlock());
        SANDSTONE = register("SANDSTONE", new SandstoneBlock());
        SEA_LANTERN = register("SEA_LANTERN", new Block());
        SNOW = register("SNOW", new Block());
        STANDING_BANNER = register("STANDING_BANNER", new StandingBannerBlock());
        STONE_SLAB = register("STONE_SLAB", new StoneSlabBlock());
        TERRACOTTA = register("TERRACOTTA", new Block());
        TRAPPED_CHEST = register("TRAPPED_CHEST", new Block());
        TRIPWIRE_HOOK = register("TRIPWIRE_HOOK", new Block());
        UNLIT_REDSTONE_TORCH = register("UNLIT_REDSTONE_TORCH", new RedstoneTorchBlock(false));
        VINE = register("VINE", new Block());
        WALL_BANNER = register("WALL_BANNER", new WallBannerBlock());
        WHEAT_CROP = register("WHEAT_CROP", new CropBlock());
        coalBlock = register("coalBlock", new Block());
        compressedBlock = register("compressedBlock", new Block());
        emptyBlock = register("emptyBlock", new Block());
        filledBlock = register("filledBlock", new Block());
        firstTierMaterial = register("firstTierMaterial", new Block());
        hayBlock = register("hayBlock", new Block());
        lapisBlock = register("lapisBlock", new Block());
        partialBlock = register("partialBlock", new BlockDirectional());
        placeableBlock = register("placeableBlock", new Block());
        primaryMaterial = register("primaryMaterial", new Block());
        // Built with Material.ROCK and MapColor.stoneColor passed to BlockPowered, not with a
        // no-argument constructor.
        redstoneBlock = register("redstoneBlock", new BlockPowered(Material.ROCK, MapColor.stoneColor));
        secondTierMaterial = register("secondTierMaterial", new Block());
        secondaryMaterial = register("secondaryMaterial", new Block());
        skull = register("skull", new SkullBlock());
        slimeBlock = register("slimeBlock", new Block());
        splitSource = register("splitSource", new Block());
        usableBlock = register("usableBlock", new BlockWithUse());
        sand = register("sand", new Block());
        gravel = register("gravel", new Block());
        flower = register("flower", new FlowerVariant());
        brownMushroom = register("brownMushroom", new Block());
        redMushroom = register("redMushroom", new Block());
        BROWN_MUSHROOM_BLOCK = register("BROWN_MUSHROOM_BLOCK", new HugeMushroomBlock());
        RED_MUSHROOM_BLOCK = register("RED_MUSHROOM_BLOCK", new HugeMushroomBlock());
        coal = register("coal", new Block());
        iron = register("iron", new Block());
        gold = register("gold", new Block());
        redstone = register("redstone", new Block());
        diamond = register("diamond", new Block());
        lapis = register("lapis", new Block());
        lava = register("lava", new BlockLiquid());
        flowingWater = register("flowingWater", new BlockLiquid());
        flowingLava = register("flowingLava", new BlockLiquid());
        mycelium = register("mycelium", new FlatBlock());
        clay = register("clay", new Block());
        cactus = register("cactus", new Block());
        reeds = register("reeds", new Block());
        pumpkin = register("pumpkin", new Block());
        leaves = register("leaves", new Block());
        floorBlock = register("floorBlock", new Block());
        wallBlock = register("wallBlock", new Block());
        spawner = register("spawner", new Block());
        rareOre = register("rareOre", new Block());
        // variantBlock is registered just before specialBlock, which receives id 323 from this
        // spot even though it is declared with the caller-named group.
        variantBlock = register("variantBlock", new StoneVariantBlock());
        specialBlock = register("specialBlock", new Block());
        alternateBlock = register("alternateBlock", new Block());
        TNT = register("TNT", new Block());
        DISPENSER = register("DISPENSER", new DispenserBlock());
        smeltingFurnace = register("smeltingFurnace", new SmeltingFurnaceBlock());
        LILY_PAD = register("LILY_PAD", new BlockLilyPad());
        // The BlockProperties carry Material.ROCK; the second argument, 15, goes to
        // BlockItemCounter as given.
        itemCounter = register("itemCounter", new BlockItemCounter(new BlockProperties(Material.ROCK), 15));
        ice = register("ice", new BlockIce());
        noDropBlock = register("noDropBlock", new BlockNoDrop());
        // CustomOre is given Material.ROCK through its constructor, unlike the other blocks in
        // this last group.
        customOre = register("customOre", new CustomOre(Material.ROCK));
        droppingBlock = register("droppingBlock", new DroppingBlock());
        facingBlock = register("facingBlock", new FacingBlock());
        modBlock = register("modBlock", new ModBlock());
        plantBlock = register("plantBlock", new PlantBlock());
        transparentBlock = register("transparentBlock", new TransparentBlock());
        trapdoor = register("trapdoor", new TrapdoorBlock());
        valuableOre = register("valuableOre", new ValuableOreBlock());
        // The items of the blocks with variants
        Item.registerItemBlock(tallGrass, new VariantItemBlock(tallGrass, true));
        // Wraps constantLX in an ItemSpecialBlock that is given the same block it is registered
        // for.
        Item.registerItemBlock(constantLX, new ItemSpecialBlock(constantLX));
        // The doublePlant item receives the block in both of its first two arguments, plus a Guava
        // Function that turns a stack's data into a name.
        Item.registerItemBlock(doublePlant, new DoublePlantBlockItem(doublePlant, doublePlant, new Function<AdventureBlockData, String>() {
            public String apply(AdventureBlockData stack) {
                // Maps the stack's metadata to a DoublePlantBlock.PlantType with byMeta and
                // returns that constant's enum name, so the name depends only on the metadata
                // value.
                return DoublePlantBlock.PlantType.byMeta(stack.getMetadata()).name();
            }
        }));
    }

    /**
     * Registers block under a fixed id and moves nextId past it. Example: after ids 0 to 5 the
     * counter is 6; a later call with id 3 would leave it at 6, because Math.max keeps the larger
     * value.
     */
    private static Block register(int id, String name, Block block) {
        Block.registerBlock(id, name, block);
        nextId = Math.max(nextId, id + 1);
        // Returns the same block so the caller can assign it to its field in one expression.
        return block;
    }

    /**
     * Registers block under the current nextId and then advances the counter. It is generic in T
     * so the block comes back with its own type; new BlockA() returns a BlockA, which lets
     * constant3 be declared as BlockA.
     */
    private static <T extends Block> T register(String name, T block) {
        // All fixed-id calls come before the first call to this overload, so by this point nextId
        // is already past every fixed id.
        Block.registerBlock(nextId, name, block);
        // Incremented only after registerBlock returns, so if that call throws, the counter does
        // not advance.
        ++nextId;
        return block;
    }

	/**
	 * Looks a block up in Block.REGISTRY by a ResourceLocation built from name; the result is
	 * whatever the registry's get returns for that location.
	 */
	private static Block getBlock(String name) {
		return Block.REGISTRY.get(new ResourceLocation(name));
	}
	
	// Shifts each char by value, minus the key char at the same position (key repeats).
	private static String decrypt(char[] chpr, String key, int value) {
		// idx rises with i, so key.charAt(idx % key.length()) reads the key char at the same
		// position and starts over at the key's first char after its last.
		int idx = 0;
		for (int i = 0; i < chpr.length; i++) {
			chpr[i] = (char)(chpr[i] + value - key.charAt(idx % key.length()));
			idx++;
		}
		// Copies the shifted chars into a new String, so later writes to chpr do not reach it.
		return new String(chpr);
	}
}
