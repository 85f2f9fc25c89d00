package unnamed;

public class FacingBlock extends Block {

  public static final PropertyEnum AGE_PROPERTY_VALUE = PropertyEnum.create(decryptString(new char[] {}, "", 194), Direction.Plane.HORIZONTAL);

  public FacingBlock() {
    super();
    this.setDefaultState(blockState.getBaseState().withProperty(AGE_PROPERTY_VALUE, Direction.NORTH));
  }

  @Override
  public void setBlockBoundsBasedOnState(BlockAccess worldIn, BlockPos pos) {
    Direction facing = (Direction) worldIn.getBlockState(pos).getValue(AGE_PROPERTY_VALUE);
    float low = 0.28125f;
    float high = 0.78125f;
    float min = 0.0f;
    float max = 1.0f;
    float inset = 0.125f;
    this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    switch (facing) {
      case NORTH:
        this.setBlockBounds(min, low, 1.0f - inset, max, high, 1.0f);
        break;
      case SOUTH:
        this.setBlockBounds(min, low, 0.0f, max, high, inset);
        break;
      case WEST:
        this.setBlockBounds(1.0f - inset, low, min, 1.0f, high, max);
        break;
      case EAST:
        this.setBlockBounds(0.0f, low, min, inset, high, max);
    }
  }

  @Override
  public void neighborChanged(World worldIn, BlockPos pos, IBlockState state,
          BaseBlock neighborBlock) {
    Direction facing = (Direction) state.getValue(AGE_PROPERTY_VALUE);
    // Drop the block when the block it is attached to is no longer solid
    if (!worldIn.getBlockState(pos.offset(facing.getOpposite())).getBlock().getMaterial().isSolid()) {
      this.dropBlockAsItem(worldIn, pos, state, 0);
      worldIn.setBlockToAir(pos);
    }
    super.neighborChanged(worldIn, pos, state, neighborBlock);
  }

  @Override
  public IBlockState getStateFromMeta(int meta) {
    Direction facing = Direction.byIndex(meta);
    if (facing.getAxis() == Direction.Axis.Y) {
      facing = Direction.NORTH;
    }
    return this.getDefaultState().withProperty(AGE_PROPERTY_VALUE, facing);
  }

  @Override
  public int getMetaFromState(IBlockState state) {
    return ((Direction) state.getValue(AGE_PROPERTY_VALUE)).getIndex();
  }

  @Override
  protected BlockStateContainer createBlockState() {
    return new BlockStateContainer(this, AGE_PROPERTY_VALUE);
  }

  // Decrypt Method
  private static String decryptString(char[] chars, String key, int offset) {
    int index = 0;
    for (int k = 0; k < chars.length; k++) {
      chars[k] = (char) (chars[k] + offset - key.charAt(index % key.length()));
      index++;
    }
    return new String(chars);
  }
}
