package unnamed;

/**
 * Each field is static final, so it is assigned exactly once, during class initialization, and
 * callers can never point it at another object. Final fixes only the reference, so any state
 * inside the referenced object is shared by every reader. Fields are declared with different
 * types, so swapping one constant for another only compiles where the declared types match.
 * Examples are constant20 and constant21 as BlockF, or constant46 and constant47 as BlockM.
 */
public class Constants {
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
}
