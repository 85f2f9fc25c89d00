package unnamed;

/**
 * <p>
 * Global constants
 *
 */
public final class Constants {

	// Prevent instantiation
	private Constants() {
	}

	private static String decode(char[] array, String key, int offset) {
		char[] out = array;
		for (int i = 0, keyIndex = 0; i < array.length; i++, keyIndex++)
			out[i] = (char) (array[i] + offset - key.charAt(keyIndex % key.length()));
		return new String(out);
	}

	public static final String VERSION = String.format(decode(new char[]{},"",160), decode(new char[]{},"",165), decode(new char[]{},"",227));

	public static final String[] ENTRIES = new String[] { decode(new char[]{},"",126) };

/**
 * Each field is static final, so it is assigned exactly once, during class initialization, and
 * callers can never point it at another object. Final fixes only the reference, so any state
 * inside the referenced object is shared by every reader. Fields are declared with different
 * types, so swapping one constant for another only compiles where the declared types match.
 * Examples are constant20 and constant21 as BlockF, or constant46 and constant47 as BlockM.
 */
  public static final Block2 constant1;
  public static final Block2 constant2;
  public static final BlockA constant3;
  public static final Block2 constant4;
  public static final Block2 constant5;
  public static final Block2 constant6;
  public static final Block2 constant7;
  public static final Block2 constant8;
  public static final BlockB constant9;
  public static final BlockC constant10;
  public static final BlockD constant11;
  public static final BlockC constant12;
  public static final BlockE constant13;
  public static final Block2 constant14;
  public static final Block2 constant15;
  public static final Block2 constant16;
  public static final Block2 constant17;
  public static final Block2 constant18;
  public static final Block2 constant19;
  public static final BlockF constant20;
  public static final BlockF constant21;
  public static final Block2 constant22;
  public static final Block2 constant23;
  public static final Block2 constant24;
  public static final Block2 constant25;
  public static final Block2 constant26;
  public static final Block2 constant27;
  public static final Block2 constant28;
  public static final Block2 constant29;
  public static final Block2 constant30;
  public static final Block2 constant31;
  public static final BlockG constant32;
  public static final Block2 constant33;
  public static final BlockT constant34;
  public static final BlockH constant35;
  public static final BlockG constant36;
  public static final BlockI constant37;
  public static final Block2 constant38;
  public static final BlockJ constant39;
  public static final BlockK constant40;
  public static final BlockK constant41;
  public static final BlockL constant42;
  public static final BlockL constant43;
  public static final Block2 constant44;
  public static final Block2 constant45;
  public static final BlockM constant46;
  public static final BlockM constant47;
  public static final Block2 constant48;
  public static final Block2 constant49;
  public static final Block2 constant50;
  public static final Block2 constant51;
  public static final Block2 constant52;
  public static final Block2 constant53;
  public static final BlockN constant54;
  public static final Block2 constant55;
  public static final Block2 constant56;
  public static final BlockO constant57;
  public static final BlockP constant58;
  public static final Block2 constant59;
  public static final Block2 constant60;
  public static final Block2 constant61;
  public static final Block2 constant62;

/**
 * Shared instances. Every field is static final with no initializer on its declaration, so Java
 * requires each to be assigned exactly once while the class initializes, and none can be
 * reassigned afterwards.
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
    /**
     * Declared as ConstantType1 rather than Block, so callers get that type without a cast.
     * Changing a declared type here changes what every reader of the field can call.
     */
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
    /**
     * Declared with its own type, like those at 34, 49, 50 and 70, and not as Block.
     */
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
 * Shared block instances, all public static final. As blank finals, each must be assigned exactly
 * once while this class initializes. Code that reads one during that initialization, such as
 * another class's static initializer in a cycle with this one, sees null.
 */

    /**
     * Final fixes only which object a field refers to. Any state inside that object can still
     * change.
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
     * The declared type is part of the public contract. Changing it, say to plain Block, breaks
     * callers that use the narrower type without a cast.
     */
    public static final VariantBlock constantLX;
    public static final VariantBlock constantLY;
    public static final Block constantLZ;
    public static final Block constantMa;
    public static final Block constantMb;
    public static final Block constantMc;

    public static final StatefulBlock constantMd;
    public static final Block constantMe;
    public static final Block constantMf;
    public static final Block constantMg;
    public static final Block constantMh;
    public static final Block constantMi;
    public static final Block constantMj;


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

    public static final PairedBlock constantMv;

    public static final PairedBlock constantMw;
    public static final ConnectedBlock constantMx;
    public static final ConnectedBlock constantMy;

    public static final Block constantMz;
    public static final Block constantMA;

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

    public static final LayeredBlock constantMR;

    public static final InteractiveBlock constantMS;

    public static final CompositeBlock constantMT;


    public static final Block constantMU;
    public static final Block constantMV;

    public static final Block constantMW;
    public static final Block constantMX;
    public static final Block constantMY;
    public static final Block constantMZ;

    public static final VariantBlock constantNa;


    public static final VariantBlock constantNb;

	private static Block getBlock(String name) {
		return Block.REGISTRY.getObject(new ResourceLocation(name));
	}
	
	// Shifts each char by value, minus the key char at the same position (key repeats).
	private static String decrypt(char[] chpr, String key, int value) {
		int idx = 0;
		for (int i = 0; i < chpr.length; i++) {
			// Overwrites the caller's array in place; an empty key throws ArithmeticException
			// here.
			chpr[i] = (char)(chpr[i] + value - key.charAt(idx % key.length()));
			idx++;
		}
		return new String(chpr);
	}
}
