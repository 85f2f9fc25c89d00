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
        assertTrue(world.setBlockState(pos, Blocks.stone.getDefaultState()));
        assertTrue(world.setBlockState(pos.offset(EnumFacing.EAST).up(), Blocks.dirt.getDefaultState()));
        assertFalse(world.setBlockState(pos, Blocks.stone.getDefaultState()));
        assertFalse(world.setBlockState(new IntVec3(0, 256, 0), Blocks.stone.getDefaultState()));
        assertSame(Blocks.stone, world.getBlockState(new IntVec3(15, 15, -1)).getBlock());
        assertSame(Blocks.dirt, world.getBlockState(new IntVec3(16, 16, -1)).getBlock());
        assertTrue(world.isAirBlock(new IntVec3(15, 16, -1)));
        assertTrue(world.isAirBlock(new IntVec3(16, 15, -1)));
        assertEquals(17, world.getHeight(new IntVec3(16, 0, -1)).getY());
        world.setBlockToAir(new IntVec3(16, 16, -1));
        assertEquals(0, world.getHeight(new IntVec3(16, 0, -1)).getY());
        assertSame(Blocks.air, Block.getBlockById(99));
    }

    @Test
    public void stateWithAChangedPropertyKeepsItsIdThroughTheWorld() {
        SortedCollections state = Blocks.water.getDefaultState().withProperty(BlockLiquid.LEVEL, Integer.valueOf(15));
        assertEquals(Integer.valueOf(0), state.cycleProperty(BlockLiquid.LEVEL).getValue(BlockLiquid.LEVEL));
        assertSame(state, Block.getStateById(Block.getStateId(state)));
        assertSame(state, Blocks.water.getStateFromMeta(Blocks.water.getMetaFromState(state)));
        World world = new World();
        world.setBlockState(new IntVec3(-20, 70, 33), state, 2);
        assertSame(state, world.getBlockState(new IntVec3(-20, 70, 33)));
    }

    @Test
    public void lightIsKeptPerSectionInNibbles() {
        Chunk chunk = new World().getChunkFromChunkCoords(2, -3);
        chunk.setLightFor(LightType.BLOCK, new IntVec3(3, 15, 4), 13);
        chunk.setLightFor(LightType.BLOCK, new IntVec3(4, 15, 4), 6);
        chunk.setLightFor(LightType.SKY, new IntVec3(3, 16, 4), 2);
        assertEquals(13, chunk.getLightFor(LightType.BLOCK, new IntVec3(3, 15, 4)));
        assertEquals(6, chunk.getLightFor(LightType.BLOCK, new IntVec3(4, 15, 4)));
        assertEquals(0, chunk.getLightFor(LightType.BLOCK, new IntVec3(3, 16, 4)));
        assertEquals(2, chunk.getLightFor(LightType.SKY, new IntVec3(3, 16, 4)));
        assertEquals(15, chunk.getLightFor(LightType.SKY, new IntVec3(3, 17, 4)));
        assertEquals(15, chunk.getLightFor(LightType.SKY, new IntVec3(3, 15, 4)));
    }
}
