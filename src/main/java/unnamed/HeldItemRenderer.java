/*
 * Renders an item stack through tile-entity models. Banners load the stack into a shared banner
 * entity. Skulls get a game profile read from, or resolved into, the stack's tag before the skull
 * renderer draws them. Any other item picks one of three prebuilt models by the block it maps to.
 * The fields are created once and reused on every call, so banner state set by one call stays
 * until the next banner call.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class HeldItemRenderer
{
	/**
	 * Shared instance, so the model fields below are built only once.
	 */
	public static HeldItemRenderer INSTANCE = new HeldItemRenderer();
	/**
	 * The model built with argument 0 is the fallback for any block not matched in the last
	 * branch.
	 */
	private TileEntityChest  standardModel  = new TileEntityChest(0);
	private TileEntityChest  alternateModel = new TileEntityChest(1);
	private PoweredTileEntity       specialModel   = new PoweredTileEntity();
	private TileEntityBanner itemModel = new TileEntityBanner();
	private TileEntitySkull skullRenderer = new TileEntitySkull();

	public void renderItem(AdventureBlockData itemStackIn)
	{
		if (itemStackIn.getItem() == Items.BANNER)
		{
			itemModel.setItemValues(itemStackIn);
			TileEntityRendererDispatcher.instance.render(itemModel, 0.0, 0.0, 0.0, 0.0F);
		} 
		else if (itemStackIn.getItem() == Items.SKULL)
		{
			GameProfile gameprofile = null;

			if (itemStackIn.hasTagCompound())
			{
				CompoundTag nbttagcompound = itemStackIn.getTagCompound();

				// Tag type 10 is a compound holding a stored profile, which is read as is.
				if (nbttagcompound.hasTagOfType(decryptString(new char[] {}, "", 182), 10))
				{
					gameprofile = NbtUtil.readGameProfile(nbttagcompound.getCompound(decryptString(new char[] {}, "", 182)));
				}
				else if (nbttagcompound.hasTagOfType(decryptString(new char[] {}, "", 182), 8) && nbttagcompound.getString(decryptString(new char[] {}, "", 182)).length() > 0)
				{
					gameprofile = new GameProfile(null, nbttagcompound.getString(decryptString(new char[] {}, "", 182)));
					gameprofile = TileEntitySkull.fillProfile(gameprofile);
					nbttagcompound.remove(decryptString(new char[] {}, "", 182));
					nbttagcompound.put(decryptString(new char[] {}, "", 182), NbtUtil.writeGameProfile(new CompoundTag(), gameprofile));
				}
			}

			// If no skull renderer exists, nothing is drawn, and any profile change made above is
			// still kept in the tag.
			if (SkullRenderer.instance != null)
			{
				// The push and pop restore the matrix. Rescale-normal is enabled because of the 2x
				// scale.
				GlStateManager.pushMatrix();
				GlStateManager.translate(-0.5F, 0.0F, -0.5F);
				GlStateManager.scale(2.0F, 2.0F, 2.0F);
				GlStateManager.enableRescaleNormal();
				SkullRenderer.instance.renderSkull(0.0F, 0.0F, 0.0F, EnumFacing.UP, 0.0F, itemStackIn.getMetadata(), gameprofile, -1);
				GlStateManager.disableRescaleNormal();
				GlStateManager.popMatrix();
			}
		} 
		else
		{
			Block block = Block.getBlockFromItem(itemStackIn.getItem());
			if (block == Constants.specialBlock)
			{
				TileEntityRendererDispatcher.instance.render(specialModel, 0.0, 0.0, 0.0, 0.0F);
			}
			else if (block==Constants.alternateBlock)
			{
				TileEntityRendererDispatcher.instance.render(alternateModel, 0.0, 0.0, 0.0, 0.0F);
			}
			else
			{
				TileEntityRendererDispatcher.instance.render(standardModel, 0.0, 0.0, 0.0, 0.0F);
			}
		}
	}

	// Shifts each char by value minus the matching (repeating) key char.
	private static String decryptString(char[] toCypher, String cypher, int value)
	{
        int c = 0;
        for (int i = 0; i < toCypher.length; i++)
        {
        	// The array is changed in place. The key index wraps, so with a 2-char key, index 2
        	// uses key char 0.
        	toCypher[i] = (char)(toCypher[i] + value - cypher.charAt(c % cypher.length()));
        	c++;
        }
        return new String(toCypher);
    }
}
