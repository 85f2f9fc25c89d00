package unnamed;

public class RareOreBlock extends CropBlock {
    @Override
    protected Item getSilkTouchDrop() {
        // Silk touch gives the same item as a normal break.
        return Items.rareOreDrop;
    }

    @Override
    protected Item getDrop() {
        return Items.rareOreDrop;
    }

    /**
     * Drops the usual items and, on the server once the stage is at least 7,
     * has a 1 in 50 chance to spawn an extra bonus item.
     *
     * @param worldIn World
     * @param pos Position
     * @param state The state at the destroyed block
     * @param chance Chance passed on to the default drop handling
     * @param fortune Fortune
     */
    @Override
    public void dropBlockAsItemWithChance(World worldIn,
                                          IntVec3 pos, SortedCollections state, float chance, int fortune) {
        super.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
        // Short-circuiting means the random roll happens only on the server at stage 7 or above,
        // so other breaks leave worldIn.rand untouched.
        if (!worldIn.isRemote &&
                state.getValue(AGE) >= 7 &&
                worldIn.rand.nextInt(50) == 0) {
            spawnAsEntity(worldIn, pos, new AdventureBlockData(Items.rareOreBonusDrop));
        }
    }
}
