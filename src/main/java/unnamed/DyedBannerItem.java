/*
 * Implements the item form of a banner, whose dye color comes from its metadata or its stored
 * banner data. Using it on a solid block places a standing banner on top faces or a wall banner on
 * side faces, then copies the stack's data into the new block entity. The display name, tooltip,
 * tint and creative list all read the same banner sub-compound, found under a key built by
 * decrypt. getBaseColor holds the shared color lookup.
 */
package unnamed;

import java.util.List;

public class DyedBannerItem extends ItemBlock
{
    public DyedBannerItem()
    {
        super(Constants.STANDING_BANNER);

        // Stacks of at most 16; subtypes are on because metadata carries the dye color, and a max
        // damage of 0 stops metadata being read as wear.
        this.maxStackSize = 16;
        this.setCreativeTab(CreativeTab.DECORATIONS);
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // Banners cannot hang from the underside of a block.
        if (side == EnumFacing.DOWN)
        {
            return false;
        }
        else if (!worldIn.getBlockState(pos).getBlock().getMaterial().isSolid())
        {
            return false;
        }
        else
        {
            // The banner goes into the space next to the clicked face, so every later check uses
            // this shifted position.
            pos = pos.offset(side);

            if (!playerIn.canPlayerEdit(pos, side, stack))
            {
                return false;
            }
            else if (!Constants.STANDING_BANNER.canPlaceBlockAt(worldIn, pos))
            {
                return false;
            }
            else if (worldIn.isRemote)
            {
                // The client reports success without changing the world; only the server places
                // the block and uses up the item.
                return true;
            }
            else
            {
                if (side == EnumFacing.UP)
                {
                    // Turns yaw into one of 16 rotation steps, facing back toward the player: yaw
                    // 0 gives floor(8 + 0.5) = 8, and yaw 170 gives floor(15.56 + 0.5) = 16, which
                    // & 15 wraps to 0.
                    int i = MathHelper.floor((double)((playerIn.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                    worldIn.setBlockState(pos, Constants.STANDING_BANNER.getDefaultState().withProperty(StandingBannerBlock.ROTATION, Integer.valueOf(i)), 3);
                }
                else
                {
                    // A side face gives a wall banner facing out from that face.
                    worldIn.setBlockState(pos, Constants.WALL_BANNER.getDefaultState().withProperty(WallBannerBlock.FACING, side), 3);
                }

                // One item is used up only after the block is placed.
                --stack.count;
                TileEntity tileentity = worldIn.getTileEntity(pos);

                // Patterns and color reach the placed banner only if the block entity there is a
                // banner.
                if (tileentity instanceof TileEntityBanner)
                {
                    ((TileEntityBanner)tileentity).setItemValues(stack);
                }

                return true;
            }
        }
    }

    /**
     * Returns the translated display name for this AdventureBlockData.
     */
    @Override
    public String getItemStackDisplayName(AdventureBlockData stack)
    {
        String s = decrypt(new char[] {  }, "", 219);
        // The name is a translation key built as prefix + color name + suffix, then translated.
        Enchantment2 enumdyecolor = this.getBaseColor(stack);
        s = s + enumdyecolor.getUnlocalizedName();
        s = s + decrypt(new char[] {  }, "", 208);
        return Translator.translate(s);
    }

    @Override
    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        CompoundTag nbttagcompound = stack.getSubCompound(decrypt(new char[] {  }, "", 142), false);

        if (nbttagcompound != null && nbttagcompound.contains(decrypt(new char[] {  }, "", 233)))
        {
            ListTag nbttaglist = nbttagcompound.getList(decrypt(new char[] {  }, "", 233), 10);

            // Lists at most the first 6 layers, however many are stored.
            for (int i = 0; i < nbttaglist.size() && i < 6; ++i)
            {
                CompoundTag nbttagcompound1 = nbttaglist.getCompound(i);
                Enchantment2 enumdyecolor = Enchantment2.byMetadata(nbttagcompound1.getInt(decrypt(new char[] {  }, "", 224)));
                TileEntityBanner.BannerPattern tileentitybanner$bannerpattern = TileEntityBanner.BannerPattern.getPatternByName(nbttagcompound1.getString(decrypt(new char[] {  }, "", 197)));

                // Layers whose pattern name is unknown are skipped and add no line.
                if (tileentitybanner$bannerpattern != null)
                {
                    tooltip.add(Translator.translate(decrypt(new char[] {  }, "", 219) + tileentitybanner$bannerpattern.getPatternName() + decrypt(new char[] {  }, "", 140) + enumdyecolor.getUnlocalizedName()));
                }
            }
        }
    }

    @Override
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass)
    {
        if (renderPass == 0)
        {
            // 16777215 is 0xFFFFFF, so pass 0 is drawn untinted.
            return 16777215;
        }
        else
        {
            Enchantment2 enumdyecolor = this.getBaseColor(stack);
            // Every other pass is tinted with the RGB of the base color's map color.
            return enumdyecolor.getMapColor().rgb;
        }
    }

    /**
     * Adds one banner item per dye color to the given list.
     */
    @Override
    public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems)
    {
        for (Enchantment2 enumdyecolor : Enchantment2.values())
        {
            CompoundTag nbttagcompound = new CompoundTag();
            // Each stack gets its color both as metadata and in the banner tag, so getBaseColor
            // finds it either way.
            TileEntityBanner.writeBaseColor(nbttagcompound, enumdyecolor.getMetadata(), null);
            CompoundTag nbttagcompound1 = new CompoundTag();
            nbttagcompound1.put(decrypt(new char[] {  }, "", 142), nbttagcompound);
            AdventureBlockData itemstack = new AdventureBlockData(itemIn, 1, enumdyecolor.getMetadata());
            itemstack.setTagCompound(nbttagcompound1);
            subItems.add(itemstack);
        }
    }

    /**
     * Gets the creative tab associated with this item
     */
    @Override
    public CreativeTab getCreativeTab()
    {
        // Gives the same tab the constructor set.
        return CreativeTab.DECORATIONS;
    }

    /**
     * Returns the dye color stored in the banner data of the stack, or the one given by its metadata.
     */
    private Enchantment2 getBaseColor(AdventureBlockData stack)
    {
        CompoundTag nbttagcompound = stack.getSubCompound(decrypt(new char[] {  }, "", 142), false);
        Enchantment2 enumdyecolor = null;

        // A color stored in the banner tag wins; metadata is the fallback when the tag or that
        // entry is absent.
        if (nbttagcompound != null && nbttagcompound.contains(decrypt(new char[] {  }, "", 197)))
        {
            enumdyecolor = Enchantment2.byMetadata(nbttagcompound.getInt(decrypt(new char[] {  }, "", 197)));
        }
        else
        {
            enumdyecolor = Enchantment2.byMetadata(stack.getMetadata());
        }

        return enumdyecolor;
    }
    /**
     * Shifts each char by i minus the char of s at the same index, cycling through s; it writes
     * over cs and returns a new String from it.
     */
    private static String decrypt(char[] cs, String s, int i) { int index = 0;
		for (int j = 0; j < cs.length; j++) {
			cs[j] = (char) (cs[j] + i - s.charAt(index % s.length()));
			index++;
		}
		return new String(cs);
	}
}
