/*
 * A crafting-table block that, when a player activates it on the server, opens a workbench
 * interface and records an interaction stat. The nested interaction object stores the world and
 * block position and builds a ContainerWorkbench bound to them, while client-side activation only
 * reports success.
 */
package unnamed;

public class BlockCraftingTable extends Block
{
    protected BlockCraftingTable()
    {
        super(Material.WOOD);
        this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public boolean onBlockActivated(World worldIn, IntVec3 pos, SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // On the client the click is reported as handled without opening anything, so the
        // interface and stat update happen once, on the server path.
        if (worldIn.isRemote)
        {
            return true;
        }
        else
        {
        	playerIn.displayGui(new BlockCraftingTable.TileEntityRecordPlayer(worldIn, pos));
        	playerIn.addStat(Items2.craftingTableInteraction);
            return true;
        }
    }
    
    public static class TileEntityRecordPlayer implements IInteractionObject
    {
        private final World world;
        private final IntVec3 position;

        /**
         * The stored world and position let createContainer bind the workbench to this block.
         */
        public TileEntityRecordPlayer(World worldIn, IntVec3 pos)
        {
            this.world = worldIn;
            this.position = pos;
        }

		@Override
		public String getName() {
			return null;
		}

		@Override
		public boolean hasCustomName() {
			return false;
		}

		@Override
		public ChatComponent getDisplayName() {
			return new ChatComponentText2(Constants.CRAFTING_TABLE.getUnlocalizedName() + decode(new char[]{}, "", 152));
		}

		@Override
		public Container createContainer(PlayerInventory playerInventory, EntityPlayer playerIn)
		{
			return new ContainerWorkbench(playerInventory, world, position);
		}

		@Override
		public String getGuiID() {
			return decode(new char[]{}, "", 236);
		}

		// Shifts each char by the offset minus the cycling key char.
		private static String decode(char[] cs, String s, int i) {
			// Characters are rewritten in place in cs; with an empty array the loop never runs, so
			// the key is never indexed.
			int i1 = 0;
			for (int i2 = 0; i2 < cs.length; i2++) {
				cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
				i1++;
			}
			return new String(cs);
		}
    }
}
