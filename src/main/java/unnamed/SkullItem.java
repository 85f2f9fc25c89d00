/*
 * Places skull blocks and names skull variants. A click on a block becomes a skull block whose
 * tile entity gets a type and rotation, or for metadata 3 a player profile read from the stack's
 * tag. The same metadata indexes skullTypes for naming and for the creative listing. The profile
 * tag may be a compound or a plain name string, and updateItemStackNBT turns the string form into
 * a filled compound.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class SkullItem
  extends Item
{
  /**
   * Indexed by metadata, so its length limits both the creative variants and the name lookup.
   */
  private static final String[] skullTypes = { decodeString(new char[]{}, "", 
    186), decodeString(new char[]{}, "", 
    226), decodeString(new char[]{}, "", 
    238), decodeString(new char[]{}, "", 
    202), decodeString(new char[]{}, "", 
    134) };
  
  public SkullItem()
  {
    setCreativeTab(CreativeTab.DECORATIONS);
    setMaxDamage(0);
    setHasSubtypes(true);
  }
  
  @Override
  public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    // Skulls cannot hang from a ceiling, so clicking the underside of a block fails.
    if (side == EnumFacing.DOWN) {
      return false;
    }
    SortedCollections state = worldIn.getBlockState(pos);
    Block block = state.getBlock();
    boolean replaceable = block.isReplaceable(worldIn, pos);
    // A replaceable block is taken over in place; otherwise the skull goes into the neighbouring
    // block on the clicked side, but only when the clicked block is solid.
    if (!replaceable)
    {
      if (!worldIn.getBlockState(pos).getBlock().getMaterial().isSolid())
      {
        return false;
      }
      pos = pos.offset(side);
    }
    if (!playerIn.canPlayerEdit(pos, side, stack)) {
      return false;
    }
    if (!Constants.skull.canPlaceBlockAt(worldIn, pos)) {
      return false;
    }
    // The block and tile data are set only on the server, and the stack is used up only here; a
    // client still returns true.
    if (!worldIn.isRemote)
    {
      worldIn.setBlockState(pos, Constants.skull.getDefaultState().withProperty(SkullBlock.FACING, side), 3);
      
      // placed on top: rotation in 16 steps taken from the player's yaw
      int i = 0;
      if (side == EnumFacing.UP) {
        // Adding 0.5 before flooring rounds to the nearest of 16 steps, and the mask wraps
        // negative values: yaw 90 gives 4, while yaw -90 gives floor(-3.5) = -4, masked to 12.
        i = MathHelper.floor(playerIn.rotationYaw * 16.0F / 360.0F + 0.5) & 0xF;
      }
      TileEntity tile = worldIn.getTileEntity(pos);
      if ((tile instanceof TileEntitySkull))
      {
        TileEntitySkull skull = (TileEntitySkull)tile;
        if (stack.getMetadata() == 3)
        {
          GameProfile profile = null;
          if (stack.hasTagCompound())
          {
            CompoundTag tag = stack.getTagCompound();
            // NBT type 10 is a compound, read as a full profile; type 8 is a string, used as a
            // name with no id, and an empty string leaves the profile null.
            if (tag.hasTagOfType(decodeString(new char[]{}, "", 194), 10))
            {
              profile = NbtUtil.readGameProfile(tag.getCompound(decodeString(new char[]{}, "", 194)));

            }
            else if ((tag.hasTagOfType(decodeString(new char[]{}, "", 194), 8)) && (tag.getString(decodeString(new char[]{}, "", 194)).length() > 0)) {
              profile = new GameProfile(null, tag.getString(decodeString(new char[]{}, "", 194)));
            }
          }
          skull.setPlayerProfile(profile);
        }
        else
        {
          skull.setType(stack.getMetadata());
        }
        skull.setSkullRotation(i);
        Constants.skull.checkWitherSpawn(worldIn, pos, skull);
      }
      stack.count -= 1;
    }
    return true;
  }
  
  @Override
  public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems)
  {
    for (int i = 0; i < skullTypes.length; i++) {
      subItems.add(new AdventureBlockData(itemIn, 1, i));
    }
  }
  
  @Override
  public int getMetadata(int damage)
  {
    return damage;
  }
  
  @Override
  public String getUnlocalizedName(AdventureBlockData stack)
  {
    int i = stack.getMetadata();
    // Metadata out of range falls back to the first type, so with five types a value of 7 becomes
    // 0.
    if ((i < 0) || (i >= skullTypes.length)) {
      i = 0;
    }
    return super.getUnlocalizedName() + decodeString(new char[]{}, "", 150) + skullTypes[i];
  }
  
  @Override
  public String getItemStackDisplayName(AdventureBlockData stack)
  {
    // A plain name string takes priority over the name field inside a profile compound.
    if ((stack.getMetadata() == 3) && (stack.hasTagCompound()))
    {
      if (stack.getTagCompound().hasTagOfType(decodeString(new char[]{}, "", 194), 8)) {
        return I18n.format(decodeString(new char[]{}, "", 128), stack.getTagCompound().getString(decodeString(new char[]{}, "", 194)));
      }
      if (stack.getTagCompound().hasTagOfType(decodeString(new char[]{}, "", 194), 10))
      {
        CompoundTag tag = stack.getTagCompound().getCompound(decodeString(new char[]{}, "", 194));
        if (tag.hasTagOfType(decodeString(new char[]{}, "", 133), 8)) {
          return I18n.format(decodeString(new char[]{}, "", 128), tag.getString(decodeString(new char[]{}, "", 133)));
        }
      }
    }
    return super.getItemStackDisplayName(stack);
  }
  
  @Override
  public boolean updateItemStackNBT(CompoundTag nbt)
  {
    super.updateItemStackNBT(nbt);
    // A non-empty name string is replaced under the same key by a profile compound filled through
    // fillProfile; true is returned only when that replacement happened.
    if ((nbt.hasTagOfType(decodeString(new char[]{}, "", 194), 8)) && (nbt.getString(decodeString(new char[]{}, "", 194)).length() > 0))
    {
      GameProfile profile = new GameProfile(null, nbt.getString(decodeString(new char[]{}, "", 194)));
      profile = TileEntitySkull.fillProfile(profile);
      nbt.put(decodeString(new char[]{}, "", 194), NbtUtil.writeGameProfile(new CompoundTag(), profile));
      return true;
    }
    return false;
  }
  
  // shifts each char by offset minus the matching key char
  private static String decodeString(char[] chars, String key, int offset)
  {
    int index = 0;
    for (int i = 0; i < chars.length; i++)
    {
      // The key index wraps with modulo, so a short key repeats across longer input.
      chars[i] = ((char)(chars[i] + offset - key.charAt(index % key.length())));
      index++;
    }
    return new String(chars);
  }
}
