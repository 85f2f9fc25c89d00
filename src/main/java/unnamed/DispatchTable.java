/*
 * Builds a fixed set of shared vertex layouts from a small set of shared vertex elements. Twelve
 * VertexLayout constants are created empty, and six VertexElement constants describe position,
 * color, UV, lightmap, normal and padding attributes. The static block then appends elements to
 * each layout, and the order of those addElement calls sets each layout's attribute order. Since
 * static initializers run in text order, every field exists before the block runs.
 */
package unnamed;

public class DispatchTable {
   /**
    * Each layout stays empty until the static block below has run. Its name lists its elements in
    * the order they are added there.
    */
   public static final VertexLayout positionColorTexLightmap = new VertexLayout();
   public static final VertexLayout positionColorTexNormal = new VertexLayout();
   public static final VertexLayout modelPositionTexNormal = new VertexLayout();
   public static final VertexLayout positionTexColorLightmap = new VertexLayout();
   public static final VertexLayout position = new VertexLayout();
   public static final VertexLayout positionColor = new VertexLayout();
   public static final VertexLayout positionTex = new VertexLayout();
   public static final VertexLayout positionNormal = new VertexLayout();
   public static final VertexLayout positionTexColor = new VertexLayout();
   public static final VertexLayout positionTexNormal = new VertexLayout();
   public static final VertexLayout positionTexLightmapColor = new VertexLayout();
   public static final VertexLayout positionTexColorNormal = new VertexLayout();
   /**
    * Keep the element constants declared above the static block. Static initializers run in text
    * order, so moving them below it would pass null to addElement.
    */
   public static final VertexElement position3f = new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.POSITION, 3);
   public static final VertexElement color4ub = new VertexElement(0, VertexElement.ElementType.UBYTE, VertexElement.ElementUsage.COLOR, 4);
   public static final VertexElement tex2f = new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.UV, 2);
   /**
    * Index 1 marks a second UV set, kept apart from tex2f at index 0 under the same UV usage.
    */
   public static final VertexElement lightmap2s = new VertexElement(1, VertexElement.ElementType.SHORT, VertexElement.ElementUsage.UV, 2);
   public static final VertexElement normal3b = new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.NORMAL, 3);
   /**
    * One padding byte; placed after normal3b's three bytes, it makes that group four
    * components.
    */
   public static final VertexElement padding1b = new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.PADDING, 1);

   // Each layout is built from the shared elements in attribute order.
   static {
      // If FLOAT, UBYTE and SHORT take their usual 4, 1 and 2 bytes, this layout's components
      // total 12 + 4 + 8 + 4 = 28 bytes.
      positionColorTexLightmap.addElement(position3f);
      positionColorTexLightmap.addElement(color4ub);
      positionColorTexLightmap.addElement(tex2f);
      positionColorTexLightmap.addElement(lightmap2s);
      positionColorTexNormal.addElement(position3f);
      positionColorTexNormal.addElement(color4ub);
      positionColorTexNormal.addElement(tex2f);
      // Every layout that uses normal3b follows it directly with padding1b, so keep the
      // pair together.
      positionColorTexNormal.addElement(normal3b);
      positionColorTexNormal.addElement(padding1b);
      modelPositionTexNormal.addElement(position3f);
      modelPositionTexNormal.addElement(tex2f);
      modelPositionTexNormal.addElement(normal3b);
      modelPositionTexNormal.addElement(padding1b);
      // Same elements as positionColorTexLightmap but with color after UV, so the attribute order differs.
      positionTexColorLightmap.addElement(position3f);
      positionTexColorLightmap.addElement(tex2f);
      positionTexColorLightmap.addElement(color4ub);
      positionTexColorLightmap.addElement(lightmap2s);
      // This layout holds only the three position floats, the smallest set of components here.
      position.addElement(position3f);
      positionColor.addElement(position3f);
      positionColor.addElement(color4ub);
      positionTex.addElement(position3f);
      positionTex.addElement(tex2f);
      positionNormal.addElement(position3f);
      positionNormal.addElement(normal3b);
      positionNormal.addElement(padding1b);
      positionTexColor.addElement(position3f);
      positionTexColor.addElement(tex2f);
      positionTexColor.addElement(color4ub);
      positionTexNormal.addElement(position3f);
      positionTexNormal.addElement(tex2f);
      positionTexNormal.addElement(normal3b);
      positionTexNormal.addElement(padding1b);
      // Holds the same four elements as positionColorTexLightmap and positionTexColorLightmap, but
      // in a third order, with the lightmap ahead of color.
      positionTexLightmapColor.addElement(position3f);
      positionTexLightmapColor.addElement(tex2f);
      positionTexLightmapColor.addElement(lightmap2s);
      positionTexLightmapColor.addElement(color4ub);
      // With the padding byte, the normal group takes four bytes. Under the same size assumptions,
      // this layout totals 12 + 8 + 4 + 4 = 28 bytes.
      positionTexColorNormal.addElement(position3f);
      positionTexColorNormal.addElement(tex2f);
      positionTexColorNormal.addElement(color4ub);
      positionTexColorNormal.addElement(normal3b);
      positionTexColorNormal.addElement(padding1b);
   }
}
