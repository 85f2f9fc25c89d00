package unnamed;

/**
 * Fixed set of vertex layouts and the elements they share. The element fields are initialized
 * before the static block runs, so every layout is filled with non-null elements before any other
 * code can read this class.
 */
public class DispatchTable {
   public static final VertexLayout channelA = new VertexLayout();
   public static final VertexLayout channelB = new VertexLayout();
   public static final VertexLayout channelC = new VertexLayout();
   public static final VertexLayout channelD = new VertexLayout();
   public static final VertexLayout channelE = new VertexLayout();
   public static final VertexLayout channelF = new VertexLayout();
   public static final VertexLayout channelG = new VertexLayout();
   public static final VertexLayout channelH = new VertexLayout();
   public static final VertexLayout channelI = new VertexLayout();
   public static final VertexLayout channelJ = new VertexLayout();
   public static final VertexLayout channelK = new VertexLayout();
   public static final VertexLayout channelL = new VertexLayout();
   public static final VertexElement profileThree = new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.POSITION, 3);
   public static final VertexElement profileFour = new VertexElement(0, VertexElement.ElementType.UBYTE, VertexElement.ElementUsage.COLOR, 4);
   public static final VertexElement profileTwo = new VertexElement(0, VertexElement.ElementType.FLOAT, VertexElement.ElementUsage.UV, 2);
   /**
    * Index 1 marks a second UV set, kept apart from profileTwo at index 0 under the same UV usage.
    */
   public static final VertexElement secondProfileTwo = new VertexElement(1, VertexElement.ElementType.SHORT, VertexElement.ElementUsage.UV, 2);
   public static final VertexElement altProfileThree = new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.NORMAL, 3);
   /**
    * One padding byte; placed after altProfileThree's three bytes, it makes that group four
    * components.
    */
   public static final VertexElement profileOne = new VertexElement(0, VertexElement.ElementType.BYTE, VertexElement.ElementUsage.PADDING, 1);

   // Each layout is built from the shared elements in attribute order.
   static {
      channelA.addElement(profileThree);
      channelA.addElement(profileFour);
      channelA.addElement(profileTwo);
      channelA.addElement(secondProfileTwo);
      channelB.addElement(profileThree);
      channelB.addElement(profileFour);
      channelB.addElement(profileTwo);
      // Every layout that uses altProfileThree follows it directly with profileOne, so keep the
      // pair together.
      channelB.addElement(altProfileThree);
      channelB.addElement(profileOne);
      channelC.addElement(profileThree);
      channelC.addElement(profileTwo);
      channelC.addElement(altProfileThree);
      channelC.addElement(profileOne);
      // Same elements as channelA but with color after UV, so the attribute order differs.
      channelD.addElement(profileThree);
      channelD.addElement(profileTwo);
      channelD.addElement(profileFour);
      channelD.addElement(secondProfileTwo);
      // Position only.
      channelE.addElement(profileThree);
      channelF.addElement(profileThree);
      channelF.addElement(profileFour);
      channelG.addElement(profileThree);
      channelG.addElement(profileTwo);
      channelH.addElement(profileThree);
      channelH.addElement(altProfileThree);
      channelH.addElement(profileOne);
      channelI.addElement(profileThree);
      channelI.addElement(profileTwo);
      channelI.addElement(profileFour);
      channelJ.addElement(profileThree);
      channelJ.addElement(profileTwo);
      channelJ.addElement(altProfileThree);
      channelJ.addElement(profileOne);
      channelK.addElement(profileThree);
      channelK.addElement(profileTwo);
      channelK.addElement(secondProfileTwo);
      channelK.addElement(profileFour);
      channelL.addElement(profileThree);
      channelL.addElement(profileTwo);
      channelL.addElement(profileFour);
      channelL.addElement(altProfileThree);
      channelL.addElement(profileOne);
   }
}
