package unnamed;

/**
 * Shared block instances, all public static final. As blank finals, each must be assigned exactly
 * once while this class initializes. Code that reads one during that initialization, such as
 * another class's static initializer in a cycle with this one, sees null.
 */
public class Constants {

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
}
