package unnamed;

public class BlockTransparent extends BlockBase {
   @Override
   public boolean isSolid(){return false;}
}
