package unnamed;

public class CategoryRegistry {

    /**
     * Static initializers run in textual order, so every group is still empty until the static
     * block below has run.
     */
    public static final VertexFormatWrapper primaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper secondaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper tertiaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper quaternaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper quinaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper senaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper septenaryGroup = new VertexFormatWrapper(new VertexLayout());

    public static final VertexFormatWrapper octonaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper nonaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper denaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper undenaryGroup = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper duodenaryGroup = new VertexFormatWrapper(new VertexLayout());


    /**
     * The entry fields must stay declared above the static block. Moved below it, they would still
     * be null when added to the groups.
     */
    public static final VertexFormatElementWrapper entryAlpha = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.POSITION, 3) // position
    );
    public static final VertexFormatElementWrapper entryBeta = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.UBYTE, VertexElement.ElementUsage.COLOR, 4) // color
    );
    public static final VertexFormatElementWrapper entryGamma = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.UV, 2) // UV
    );
    /**
     * Index 1 with usage UV keeps this apart from entryGamma's index 0 UV.
     */
    public static final VertexFormatElementWrapper entryDelta = new VertexFormatElementWrapper(
            new VertexElement(1, VertexElement.ElementType.SHORT, VertexElement.ElementUsage.UV, 2) // UV 2 (lightmap)
    );
    /**
     * Three byte normal components. Every group that adds this entry also adds entryZeta right
     * after it, for four components in total.
     */
    public static final VertexFormatElementWrapper entryEpsilon = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.NORMAL, 3)
    );
    /**
     * A single padding component, only ever added right after entryEpsilon.
     */
    public static final VertexFormatElementWrapper entryZeta = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.PADDING, 1)
    );

    static {
        // Each entry instance is shared by many groups, so changing one entry changes every group
        // that holds it.
        primaryGroup.addElement(entryAlpha);
        primaryGroup.addElement(entryBeta); // position + color
        primaryGroup.addElement(entryGamma);
        primaryGroup.addElement(entryDelta); //  UV + lightmap UV

        secondaryGroup.addElement(entryAlpha);
        secondaryGroup.addElement(entryBeta);
        secondaryGroup.addElement(entryGamma);
        secondaryGroup.addElement(entryEpsilon);
        secondaryGroup.addElement(entryZeta); // position + color + UV + something else Epsilon + something else Zeta

        tertiaryGroup.addElement(entryAlpha);
        tertiaryGroup.addElement(entryGamma);// position + UV
        tertiaryGroup.addElement(entryEpsilon);
        tertiaryGroup.addElement(entryZeta); // position + UV + something else Epsilon + something else Zeta

        // This group holds the same entries as primaryGroup in a different order. Matching the
        // order would make the two identical.
        quaternaryGroup.addElement(entryAlpha);
        quaternaryGroup.addElement(entryGamma);// position + UV
        quaternaryGroup.addElement(entryBeta);
        quaternaryGroup.addElement(entryDelta); // position + UV + color + lightmap UV

        quinaryGroup.addElement(entryAlpha); // position

        senaryGroup.addElement(entryAlpha);
        senaryGroup.addElement(entryBeta); // position + color

        septenaryGroup.addElement(entryAlpha);
        septenaryGroup.addElement(entryGamma);// position + UV

        octonaryGroup.addElement(entryAlpha);
        octonaryGroup.addElement(entryEpsilon);
        octonaryGroup.addElement(entryZeta); // position + something else Epsilon + something else Zeta

        nonaryGroup.addElement(entryAlpha);
        nonaryGroup.addElement(entryGamma);
        nonaryGroup.addElement(entryBeta); // position + UV + color

        denaryGroup.addElement(entryAlpha);
        denaryGroup.addElement(entryGamma);
        denaryGroup.addElement(entryEpsilon);
        denaryGroup.addElement(entryZeta); // position + UV + something else Epsilon + something else Zeta

        // Same entries as quaternaryGroup, but lightmap UV comes before color.
        undenaryGroup.addElement(entryAlpha);
        undenaryGroup.addElement(entryGamma);
        undenaryGroup.addElement(entryDelta);
        undenaryGroup.addElement(entryBeta); // position + UV + Lightmap + color

        duodenaryGroup.addElement(entryAlpha);
        duodenaryGroup.addElement(entryGamma);
        duodenaryGroup.addElement(entryBeta);
        duodenaryGroup.addElement(entryEpsilon);
        duodenaryGroup.addElement(entryZeta); // position + UV + color + something else Epsilon + something else Zeta
    }
}
