/*
 * Checks that the World stores block states by position, gives back the same state objects through
 * ids and metadata, and keeps block and sky light in each chunk. It also checks a few block
 * behaviours that act through the World: village doors, leaf decay flags and crop drops. Each test
 * builds a fresh World. One test uses an anonymous subclass whose getBlockState reports a door
 * that is never stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldBlocksTest {
    @Test
    public void blocksStayWhereTheyAreSetAcrossChunkAndSectionEdges() {
        World world = new World();
        MutableBlockPos pos = new MutableBlockPos(15, 15, -1);
        // setBlockState returns true when the stored state changes; the repeat of the same call
        // below returns false, so the result reports a change and not just a write.
        assertTrue(world.setBlockState(pos, Constants.STONE.getDefaultState()));
        // (15,15,-1) moved east and up is (16,16,-1): x and y each step from 15 to 16, over the
        // edges the test name refers to.
        assertTrue(world.setBlockState(pos.offset(EnumFacing.EAST).up(), Constants.dirt.getDefaultState()));
        assertFalse(world.setBlockState(pos, Constants.STONE.getDefaultState()));
        // Height 256 is refused with false, and nothing is stored.
        assertFalse(world.setBlockState(new IntVec3(0, 256, 0), Constants.STONE.getDefaultState()));
        assertSame(Constants.STONE, world.getBlockState(new IntVec3(15, 15, -1)).getBlock());
        assertSame(Constants.dirt, world.getBlockState(new IntVec3(16, 16, -1)).getBlock());
        assertTrue(world.isAirBlock(new IntVec3(15, 16, -1)));
        assertTrue(world.isAirBlock(new IntVec3(16, 15, -1)));
        // getHeight gives one above the top block of the column: dirt at y 16 gives 17, and once
        // the dirt is removed the empty column gives 0.
        assertEquals(17, world.getHeight(new IntVec3(16, 0, -1)).getY());
        world.setBlockToAir(new IntVec3(16, 16, -1));
        assertEquals(0, world.getHeight(new IntVec3(16, 0, -1)).getY());
        assertSame(Constants.AIR, Block.getBlockById(4095));
    }

    @Test
    public void stateWithAChangedPropertyKeepsItsIdThroughTheWorld() {
        SortedCollections state = Constants.WATER.getDefaultState().withProperty(BlockLiquid.LEVEL, Integer.valueOf(15));
        // LEVEL wraps when cycled: 15 goes to 0.
        assertEquals(Integer.valueOf(0), state.cycleProperty(BlockLiquid.LEVEL).getValue(BlockLiquid.LEVEL));
        // assertSame, not assertEquals: the id and the metadata must each lead back to the very
        // same state object.
        assertSame(state, Block.getStateById(Block.getStateId(state)));
        assertSame(state, Constants.WATER.getStateFromMeta(Constants.WATER.getMetaFromState(state)));
        World world = new World();
        // This uses the three-argument overload with flag 2; reading the state back must still
        // give the same instance.
        world.setBlockState(new IntVec3(-20, 70, 33), state, 2);
        assertSame(state, world.getBlockState(new IntVec3(-20, 70, 33)));
    }

    @Test
    public void lightIsKeptPerSectionInNibbles() {
        Chunk chunk = new World().getChunkFromChunkCoords(2, -3);
        // The two block-light values are side by side in x at the same y and z, so each 4-bit
        // value (0..15) must not spill into the other.
        chunk.setLightFor(LightType.BLOCK, new IntVec3(3, 15, 4), 13);
        chunk.setLightFor(LightType.BLOCK, new IntVec3(4, 15, 4), 6);
        chunk.setLightFor(LightType.SKY, new IntVec3(3, 16, 4), 2);
        assertEquals(13, chunk.getLightFor(LightType.BLOCK, new IntVec3(3, 15, 4)));
        assertEquals(6, chunk.getLightFor(LightType.BLOCK, new IntVec3(4, 15, 4)));
        // Block light that was never set reads 0. Sky light that was never set reads 15 at y 15
        // and y 17, so only the one set position at y 16 differs.
        assertEquals(0, chunk.getLightFor(LightType.BLOCK, new IntVec3(3, 16, 4)));
        assertEquals(2, chunk.getLightFor(LightType.SKY, new IntVec3(3, 16, 4)));
        assertEquals(15, chunk.getLightFor(LightType.SKY, new IntVec3(3, 17, 4)));
        assertEquals(15, chunk.getLightFor(LightType.SKY, new IntVec3(3, 15, 4)));
    }

    @Test
    public void aDoorWithOpenAirOnBothSidesButARoofOnOneStartsAVillageFacingUnderTheRoof() {
        final IntVec3 door = new IntVec3(0, 64, 0);
        final SortedCollections doorState = new BlockDoor(Material.WOOD).getDefaultState();
        // Only at the door position does the override report the door state, without storing it.
        // Every other position reads the real blocks, so the stones set below are seen.
        World world = new World() {
            @Override
            public SortedCollections getBlockState(IntVec3 pos) {
                return door.equals(pos) ? doorState : super.getBlockState(pos);
            }
        };
        EnumFacing facing = BlockDoor.getFacing(world, door);
        // Five stones three blocks up, at distances 1 to 5 along the door's facing, form a roof on
        // that side only; the other side stays open air.
        for (int i = 1; i <= 5; ++i) {
            world.setBlockState(door.offset(facing, i).up(3), Constants.STONE.getDefaultState());
        }
        // The world is set before the door is added, and tick turns the added door into the one
        // village asserted below.
        VillageCollection villages = new VillageCollection("villages");
        villages.setWorld(world);
        villages.addDoorPosition(door);
        villages.tick();
        assertEquals(1, villages.getVillages().size());
        // The village's door info must carry the same facing, the one pointing under the roof.
        assertSame(facing, villages.getVillages().get(0).getDoorInfo(door).getFacing());
    }

    @Test
    public void placedLeavesKeepPlayerPlacedNeighboursAndBreakingLeavesAsksTheNeighboursToCheckDecay() {
        World world = new World();
        IntVec3 pos = new IntVec3(2, 10, 0);
        // The two flags' names are hidden strings (""), so at run time they are one property.
        SortedCollections kept = Constants.constantLX.getDefaultState().withProperty(BlockLeaves.DECAYABLE, Boolean.FALSE).withProperty(BlockLeaves.CHECK_DECAY, Boolean.FALSE);
        world.setBlockState(pos.east(), kept);
        // The east neighbour is placed first, and placing the leaves at pos must leave it
        // unchanged.
        world.setBlockState(pos, kept);
        assertSame(kept, world.getBlockState(pos.east()));
        world.setBlockToAir(pos);
        // Breaking pos makes the east neighbour come back with CHECK_DECAY true; the expected
        // state is built from kept for the comparison.
        assertSame(kept.withProperty(BlockLeaves.CHECK_DECAY, Boolean.TRUE), world.getBlockState(pos.east()));
    }

    @Test
    public void aGrownPotatoCropDropsThePotatoThatPlantsIt() {
        // AGE 7 is the grown crop; the drop is asked for with a fresh Random and a last argument
        // of 0.
        SortedCollections grown = Constants.POTATO_CROP.getDefaultState().withProperty(CropBlock.AGE, 7);
        assertSame(Items.POTATO, Constants.POTATO_CROP.getItemDropped(grown, new java.util.Random(), 0));
    }
}
