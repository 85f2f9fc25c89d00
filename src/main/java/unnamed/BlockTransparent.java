package unnamed;

public class BlockTransparent extends Block {
   protected boolean fancyGraphics;

   public BlockTransparent(Material material, boolean fancyGraphics) {
      super(material);
      this.fancyGraphics = fancyGraphics;
   }

   @Override
   public boolean isSolid(){return false;}
}
