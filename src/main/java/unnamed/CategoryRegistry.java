package unnamed;

public class CategoryRegistry {

    /**
     * Static initializers run in textual order, so every group is still empty until the static
     * block below has run.
     */
    public static final VertexFormatWrapper positionColorUvLightmap = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionColorUvNormal = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvNormal = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvColorLightmap = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper position = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionColor = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUv = new VertexFormatWrapper(new VertexLayout());

    public static final VertexFormatWrapper positionNormal = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvColor = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvNormal2 = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvLightmapColor = new VertexFormatWrapper(new VertexLayout());
    public static final VertexFormatWrapper positionUvColorNormal = new VertexFormatWrapper(new VertexLayout());


    /**
     * The entry fields must stay declared above the static block. Moved below it, they would still
     * be null when added to the groups.
     */
    public static final VertexFormatElementWrapper positionElement = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.POSITION, 3) // position
    );
    public static final VertexFormatElementWrapper colorElement = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.UBYTE, VertexElement.ElementUsage.COLOR, 4) // color
    );
    public static final VertexFormatElementWrapper uvElement = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.UV, 2) // UV
    );
    /**
     * Index 1 with usage UV keeps this apart from uvElement's index 0 UV.
     */
    public static final VertexFormatElementWrapper lightmapElement = new VertexFormatElementWrapper(
            new VertexElement(1, VertexElement.ElementType.SHORT, VertexElement.ElementUsage.UV, 2) // UV 2 (lightmap)
    );
    /**
     * Three byte normal components. Every group that adds this entry also adds paddingElement right
     * after it, for four components in total.
     */
    public static final VertexFormatElementWrapper normalElement = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.NORMAL, 3)
    );
    /**
     * A single padding component, only ever added right after normalElement.
     */
    public static final VertexFormatElementWrapper paddingElement = new VertexFormatElementWrapper(
            new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.PADDING, 1)
    );

    static {
        // Each entry instance is shared by many groups, so changing one entry changes every group
        // that holds it.
        positionColorUvLightmap.addElement(positionElement);
        positionColorUvLightmap.addElement(colorElement); // position + color
        positionColorUvLightmap.addElement(uvElement);
        positionColorUvLightmap.addElement(lightmapElement); //  UV + lightmap UV

        positionColorUvNormal.addElement(positionElement);
        positionColorUvNormal.addElement(colorElement);
        positionColorUvNormal.addElement(uvElement);
        positionColorUvNormal.addElement(normalElement);
        positionColorUvNormal.addElement(paddingElement); // position + color + UV + normal + padding

        positionUvNormal.addElement(positionElement);
        positionUvNormal.addElement(uvElement);// position + UV
        positionUvNormal.addElement(normalElement);
        positionUvNormal.addElement(paddingElement); // position + UV + normal + padding

        // This group holds the same entries as positionColorUvLightmap in a different order. Matching the
        // order would make the two identical.
        positionUvColorLightmap.addElement(positionElement);
        positionUvColorLightmap.addElement(uvElement);// position + UV
        positionUvColorLightmap.addElement(colorElement);
        positionUvColorLightmap.addElement(lightmapElement); // position + UV + color + lightmap UV

        position.addElement(positionElement); // position

        positionColor.addElement(positionElement);
        positionColor.addElement(colorElement); // position + color

        positionUv.addElement(positionElement);
        positionUv.addElement(uvElement);// position + UV

        positionNormal.addElement(positionElement);
        positionNormal.addElement(normalElement);
        positionNormal.addElement(paddingElement); // position + normal + padding

        positionUvColor.addElement(positionElement);
        positionUvColor.addElement(uvElement);
        positionUvColor.addElement(colorElement); // position + UV + color

        positionUvNormal2.addElement(positionElement);
        positionUvNormal2.addElement(uvElement);
        positionUvNormal2.addElement(normalElement);
        positionUvNormal2.addElement(paddingElement); // position + UV + normal + padding

        // Same entries as positionUvColorLightmap, but lightmap UV comes before color.
        positionUvLightmapColor.addElement(positionElement);
        positionUvLightmapColor.addElement(uvElement);
        positionUvLightmapColor.addElement(lightmapElement);
        positionUvLightmapColor.addElement(colorElement); // position + UV + Lightmap + color

        positionUvColorNormal.addElement(positionElement);
        positionUvColorNormal.addElement(uvElement);
        positionUvColorNormal.addElement(colorElement);
        positionUvColorNormal.addElement(normalElement);
        positionUvColorNormal.addElement(paddingElement); // position + UV + color + normal + padding
    }
}
