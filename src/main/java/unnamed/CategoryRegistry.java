package unnamed;

public class CategoryRegistry {

    /**
     * Static initializers run in textual order, so every group is still empty until the static
     * block below has run.
     */
    public static final VertexFormatWrapper primaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper secondaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper tertiaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper quaternaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper quinaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper senaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper septenaryGroup = new VertexFormatWrapper(new VertexFormat());

    public static final VertexFormatWrapper octonaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper nonaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper denaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper undenaryGroup = new VertexFormatWrapper(new VertexFormat());
    public static final VertexFormatWrapper duodenaryGroup = new VertexFormatWrapper(new VertexFormat());


    /**
     * The entry fields must stay declared above the static block. Moved below it, they would still
     * be null when added to the groups.
     */
    public static final VertexFormatElementWrapper entryAlpha = new VertexFormatElementWrapper(
            new VertexFormatElement(0, VertexFormatElement.types.FLOAT, VertexFormatElement.usages.POSITION, 3) // position
    );
    public static final VertexFormatElementWrapper entryBeta = new VertexFormatElementWrapper(
            new VertexFormatElement(0, VertexFormatElement.types.UBYTE, VertexFormatElement.usages.COLOR, 4) // color
    );
    public static final VertexFormatElementWrapper entryGamma = new VertexFormatElementWrapper(
            new VertexFormatElement(0, VertexFormatElement.types.FLOAT, VertexFormatElement.usages.UV, 2) // UV
    );
    /**
     * Index 1 with usage UV keeps this apart from entryGamma's index 0 UV.
     */
    public static final VertexFormatElementWrapper entryDelta = new VertexFormatElementWrapper(
            new VertexFormatElement(1, VertexFormatElement.types.SHORT, VertexFormatElement.usages.UV, 2) // UV 2 (lightmap)
    );
    /**
     * Three byte normal components. Every group that adds this entry also adds entryZeta right
     * after it, for four components in total.
     */
    public static final VertexFormatElementWrapper entryEpsilon = new VertexFormatElementWrapper(
            new VertexFormatElement(0, VertexFormatElement.types.BYTE, VertexFormatElement.usages.NORMAL, 3)
    );
    /**
     * A single padding component, only ever added right after entryEpsilon.
     */
    public static final VertexFormatElementWrapper entryZeta = new VertexFormatElementWrapper(
            new VertexFormatElement(0, VertexFormatElement.types.BYTE, VertexFormatElement.usages.PADDING, 1)
    );

    static {
        // Each entry instance is shared by many groups, so changing one entry changes every group
        // that holds it.
        primaryGroup.add(entryAlpha);
        primaryGroup.add(entryBeta); // position + color
        primaryGroup.add(entryGamma);
        primaryGroup.add(entryDelta); //  UV + lightmap UV

        secondaryGroup.add(entryAlpha);
        secondaryGroup.add(entryBeta);
        secondaryGroup.add(entryGamma);
        secondaryGroup.add(entryEpsilon);
        secondaryGroup.add(entryZeta); // position + color + UV + something else Epsilon + something else Zeta

        tertiaryGroup.add(entryAlpha);
        tertiaryGroup.add(entryGamma);// position + UV
        tertiaryGroup.add(entryEpsilon);
        tertiaryGroup.add(entryZeta); // position + UV + something else Epsilon + something else Zeta

        // This group holds the same entries as primaryGroup in a different order. Matching the
        // order would make the two identical.
        quaternaryGroup.add(entryAlpha);
        quaternaryGroup.add(entryGamma);// position + UV
        quaternaryGroup.add(entryBeta);
        quaternaryGroup.add(entryDelta); // position + UV + color + lightmap UV

        quinaryGroup.add(entryAlpha); // position

        senaryGroup.add(entryAlpha);
        senaryGroup.add(entryBeta); // position + color

        septenaryGroup.add(entryAlpha);
        septenaryGroup.add(entryGamma);// position + UV

        octonaryGroup.add(entryAlpha);
        octonaryGroup.add(entryEpsilon);
        octonaryGroup.add(entryZeta); // position + something else Epsilon + something else Zeta

        nonaryGroup.add(entryAlpha);
        nonaryGroup.add(entryGamma);
        nonaryGroup.add(entryBeta); // position + UV + color

        denaryGroup.add(entryAlpha);
        denaryGroup.add(entryGamma);
        denaryGroup.add(entryEpsilon);
        denaryGroup.add(entryZeta); // position + UV + something else Epsilon + something else Zeta

        // Same entries as quaternaryGroup, but lightmap UV comes before color.
        undenaryGroup.add(entryAlpha);
        undenaryGroup.add(entryGamma);
        undenaryGroup.add(entryDelta);
        undenaryGroup.add(entryBeta); // position + UV + Lightmap + color

        duodenaryGroup.add(entryAlpha);
        duodenaryGroup.add(entryGamma);
        duodenaryGroup.add(entryBeta);
        duodenaryGroup.add(entryEpsilon);
        duodenaryGroup.add(entryZeta); // position + UV + color + something else Epsilon + something else Zeta
    }
}
