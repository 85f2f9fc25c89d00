package unnamed;

/**
 * Shared instances. Every field is static final with no initializer on its declaration, so Java
 * requires each to be assigned exactly once while the class initializes, and none can be
 * reassigned afterwards.
 */
public class Constants {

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
}
