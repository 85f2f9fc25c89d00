/*
 * Defines a block that hangs flat against one horizontal side and stores that side in a FACING
 * state property. The facing chooses a thin bounding box against the supporting side.
 * neighborChanged drops the block when that support stops being solid, and the meta methods save
 * the facing as its index.
 */
package unnamed;

public class FacingBlock extends Block {

  public static final PropertyEnum FACING = PropertyDirection.create(decryptString(new char[] {}, "", 194), EnumFacing.Plane.HORIZONTAL);

  public FacingBlock() {
    super();
    this.setDefaultState(blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH));
  }

  @Override
  public void setBlockBoundsBasedOnState(WorldSource worldIn, IntVec3 pos) {
    EnumFacing facing = (EnumFacing) worldIn.getBlockState(pos).getValue(FACING);
    float low = 0.28125f;
    float high = 0.78125f;
    float min = 0.0f;
    float max = 1.0f;
    float inset = 0.125f;
    // Reset to a full cube first, so any facing without a case below keeps full bounds.
    this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    switch (facing) {
      case NORTH:
        // For NORTH, z runs from 0.875 to 1.0 and y from 0.28125 to 0.78125, a half-block band
        // against the south face where the support lies.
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
  public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state,
          Block neighborBlock) {
    EnumFacing facing = (EnumFacing) state.getValue(FACING);
    // Drop the block when the block it is attached to is no longer solid
    if (!worldIn.getBlockState(pos.offset(facing.getOpposite())).getBlock().getMaterial().isSolid()) {
      // Drops the item before clearing the cell, while the old state is still available to pass
      // along.
      this.dropBlockAsItem(worldIn, pos, state, 0);
      worldIn.setBlockToAir(pos);
    }
    super.neighborChanged(worldIn, pos, state, neighborBlock);
  }

  @Override
  public SortedCollections getStateFromMeta(int meta) {
    EnumFacing facing = EnumFacing.byIndex(meta);
    // An index that maps to UP or DOWN falls back to NORTH, since FACING only allows horizontal
    // values.
    if (facing.getAxis() == EnumFacing.Axis.Y) {
      facing = EnumFacing.NORTH;
    }
    return this.getDefaultState().withProperty(FACING, facing);
  }

  @Override
  public int getMetaFromState(SortedCollections state) {
    return ((EnumFacing) state.getValue(FACING)).getIndex();
  }

  @Override
  protected BlockState createBlockState() {
    return new BlockState(this, FACING);
  }

  // Decrypt Method
  private static String decryptString(char[] chars, String key, int offset) {
    int index = 0;
    for (int k = 0; k < chars.length; k++) {
      // Shifts each char by offset minus the key char, cycling through the key by index.
      chars[k] = (char) (chars[k] + offset - key.charAt(index % key.length()));
      index++;
    }
    return new String(chars);
  }
}
