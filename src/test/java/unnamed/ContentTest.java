/*
 * Tests game content against a bare World: a shaped recipe from the loaded list, the crafting
 * table's grid, where a painting may hang, how a hoe changes the two-state partial block, the
 * water placer, and the item counter plate's power. Each test builds its blocks and entities
 * itself, makes its change, and reads the result back from the world or the item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContentTest {
    @Test
    public void shapedRecipeFromTheLoadersCraftsItsResultInAGrid() {
        // Found by its result among the loaded recipes; the search stops at the first match.
        ShapedRecipe goldBlock = null;
        for (CraftingRecipe recipe : RecipeManager.getInstance().getRecipeList()) {
            if (recipe instanceof ShapedRecipe && recipe.getResponse().getItem() == Item.getItemFromBlock(Constants.GOLD_BLOCK)) {
                goldBlock = (ShapedRecipe) recipe;
                break;
            }
        }
        // The pattern rows are hidden strings (""): the recipe has no cells, so it takes an empty grid and nothing else.
        GridInventory grid = new GridInventory(null, 3, 3);
        // The empty 3 by 3 grid matches, and crafting gives one gold block.
        assertTrue(goldBlock.matches(grid, new World()));
        AdventureBlockData result = goldBlock.getCraftingResult(grid);
        assertSame(Item.getItemFromBlock(Constants.GOLD_BLOCK), result.getItem());
        assertEquals(1, result.count);
        // An item in a cell the recipe does not use breaks the match.
        grid.setInventorySlotContents(4, new AdventureBlockData(Items.goldIngot));
        assertFalse(goldBlock.matches(grid, new World()));
    }

    @Test
    public void craftingTableOpensAGridThatCraftsFromTheRecipes() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        world.setBlockState(pos, Constants.CRAFTING_TABLE.getDefaultState());
        EntityPlayer player = new EntityPlayer(world, "crafter");
        // Standing close to the table, so canInteractWith below holds.
        player.setPosition(0.5D, 65.0D, 1.5D);
        // Using the table opens a ContainerWorkbench as the player's open container.
        assertTrue(Constants.CRAFTING_TABLE.onBlockActivated(world, pos, world.getBlockState(pos), player, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        ContainerWorkbench workbench = (ContainerWorkbench) player.openContainer;
        assertTrue(workbench.canInteractWith(player));
        workbench.craftMatrix.setInventorySlotContents(0, new AdventureBlockData(Constants.COBBLESTONE));
        workbench.craftMatrix.setInventorySlotContents(5, new AdventureBlockData(Constants.VINE));
        // onCraftMatrixChanged is called after each change to the grid to refresh craftResult from
        // the recipes.
        workbench.onCraftMatrixChanged();
        // Cobblestone in slot 0 and vine in slot 5 make mossy cobblestone.
        assertSame(Item.getItemFromBlock(Constants.MOSSY_COBBLESTONE), workbench.craftResult.getItem());
        workbench.craftMatrix.setInventorySlotContents(5, null);
        workbench.onCraftMatrixChanged();
        // Without the vine no recipe matches and the result is null.
        assertNull(workbench.craftResult);
    }

    @Test
    public void paintingHangsOnTheSideOfASolidBlockOnly() {
        World world = new World();
        IntVec3 wall = new IntVec3(0, 64, 0);
        world.setBlockState(wall, Constants.STONE.getDefaultState());
        EntityPlayer player = new EntityPlayer(world, "decorator");
        AdventureBlockData paintings = new AdventureBlockData(Items.painting, 2);
        // The top face gives no place to hang; the north face does, and one of the two paintings
        // is used up.
        assertFalse(Items.painting.onItemUse(paintings, player, world, wall, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(Items.painting.onItemUse(paintings, player, world, wall, EnumFacing.NORTH, 0.5F, 0.5F, 0.0F));
        assertEquals(1, paintings.count);
        EntityPainting painting = (EntityPainting) world.loadedEntityList.get(0);
        assertSame(EnumFacing.NORTH, painting.facing);
        // The painting hangs one block north of the wall, which is z minus 1 here.
        assertEquals(new IntVec3(0, 64, -1), painting.getHangingPosition());
        world.setBlockToAir(wall);
        // With the wall gone the position is no longer valid.
        assertFalse(painting.isValidPosition());
    }

    @Test
    public void aHoeRaisesTheLowGroundAndTurnsTheHighGroundOnlyWithAirAbove() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        EntityPlayer player = new EntityPlayer(world, "farmer");
        // An ItemBucket on a ToolMaterial acts as the hoe here; each use that works adds one
        // damage.
        AdventureBlockData hoe = new AdventureBlockData(new ItemBucket(new ToolMaterial(60, 2.0F, 0.0F, 15, Items.wheat)));
        world.setBlockState(pos, Constants.partialBlock.getDefaultState().withProperty(BlockDirectional.FACING, BlockDirectional.Direction.LOW));
        // Used on the top face of the LOW block with air above, it raises the block to HIGH.
        assertTrue(hoe.getItem().onItemUse(hoe, player, world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(BlockDirectional.Direction.HIGH, world.getBlockState(pos).getValue(BlockDirectional.FACING));
        assertEquals(1, hoe.getDamage());
        world.setBlockState(pos.up(), Constants.STONE.getDefaultState());
        // With stone right above, the HIGH block is left as it is and the use fails.
        assertFalse(hoe.getItem().onItemUse(hoe, player, world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        world.setBlockToAir(pos.up());
        assertTrue(hoe.getItem().onItemUse(hoe, player, world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        // Once the block above is air again, the HIGH block turns into filledBlock.
        assertSame(Constants.filledBlock, world.getBlockState(pos).getBlock());
    }

    @Test
    public void theWaterPlacerFillsTheEmptySpaceBeyondTheFaceAndWears() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        world.setBlockState(pos, Constants.STONE.getDefaultState());
        EntityPlayer player = new EntityPlayer(world, "builder");
        AdventureBlockData placer = new AdventureBlockData(Items.waterPlacer);
        // Used on the top face of stone, it puts water in the block above and takes one damage.
        assertTrue(Items.waterPlacer.onItemUse(placer, player, world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Constants.WATER, world.getBlockState(pos.up()).getBlock());
        assertEquals(1, placer.getDamage());
    }

    @Test
    public void theItemCounterPlateGivesOneLevelPerEntityUpToItsCapacity() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        world.setBlockState(pos, Constants.itemCounter.getDefaultState());
        for (int i = 0; i < 3; ++i) {
            // Item entities spawned just above the plate's base, inside its block.
            world.spawnEntityInWorld(new EntityItem(world, 0.5D, 64.1D, 0.5D, new AdventureBlockData(Items.wheat)));
        }
        // updateTick is called by hand to make the plate count the entities now.
        Constants.itemCounter.updateTick(world, pos, world.getBlockState(pos), world.rand);
        // Three entities give a level of 3.
        assertEquals(3, world.getBlockState(pos).getBlock().getWeakPower(world, pos, world.getBlockState(pos), EnumFacing.UP));
        for (int i = 0; i < 20; ++i) {
            world.spawnEntityInWorld(new EntityItem(world, 0.5D, 64.1D, 0.5D, new AdventureBlockData(Items.wheat)));
        }
        Constants.itemCounter.updateTick(world, pos, world.getBlockState(pos), world.rand);
        // 23 entities would give 23, but the level stops at 15.
        assertEquals(15, Constants.itemCounter.getStrongPower(world, pos, world.getBlockState(pos), EnumFacing.UP));
    }
}
