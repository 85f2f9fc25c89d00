/*
 * Lets a living entity stop now and then to eat. shouldExecute rolls a random chance and then
 * checks for matching tall grass at the entity's block or a grass block beneath it. startExecuting
 * arms a 40-tick timer and stops navigation, and updateTask counts the timer down. At one tick
 * near the end, the tall grass is removed or the block below becomes dirt, and the entity receives
 * eatGrassBonus. The timer is the only shared state: continueExecuting keeps the task alive while
 * it is above zero, and resetTask zeroes it.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class EatGrassTask extends EntityAIBase {

    /**
     * Matches tall grass only when its type property equals the grass variant, so other tall-grass
     * types are never eaten.
     */
    private static final Predicate<SortedCollections> grassPredicate = StatePredicate.create(Constants.tallGrass).withProperty(TallGrassProps.typeProperty, Predicates.equalTo(TallGrassProps.GrassTypes.grass));
    private EntityLiving entity;
    private World world;
    int eatGrassTimer;

    public EatGrassTask(EntityLiving grassEaterEntityIn) {
        entity = grassEaterEntityIn;
        world = grassEaterEntityIn.worldObj;
        setMutexBits(7);
    }

    @Override
    public boolean shouldExecute() {
        // Children pass the roll 1 time in 50 and adults 1 time in 1000, so young entities eat far
        // more often.
        if (entity.getRandom().nextInt(entity.isChild() ? 50 : 1000) != 0) {
            return false;
        }
        IntVec3 pos = new IntVec3(entity.posX, entity.posY, entity.posZ);
        // Tall grass in the entity's own block is tried first; if there is none, a grass block one
        // below also qualifies.
        return grassPredicate.apply(world.getBlockState(pos)) ? true : world.getBlockState(pos.down()).getBlock() == Constants.grass;
    }

    @Override
    public void startExecuting() {
        eatGrassTimer = 40;
        world.setEntityState(entity, (byte) 10);
        entity.getNavigator().clearPath();
    }

    @Override
    public void resetTask() {
        eatGrassTimer = 0;
    }

    @Override
    public boolean continueExecuting() {
        return eatGrassTimer > 0;
    }

    public int getEatGrassTimer() {
        return eatGrassTimer;
    }

    @Override
    public void updateTask() {
        // Clamped at zero so that extra updates after expiry cannot go negative; starting from 40,
        // continueExecuting turns false after 40 updates.
        eatGrassTimer = Math.max(0, eatGrassTimer - 1);
        // Fires once, on the 36th update (40 counted down to 4), so the effect lands shortly
        // before the task ends.
        if (eatGrassTimer == 4) {
            IntVec3 pos = new IntVec3(entity.posX, entity.posY, entity.posZ);
            if (grassPredicate.apply(world.getBlockState(pos))) {
                // A game rule decides whether the world block is actually changed; eatGrassBonus
                // is granted either way.
                if (world.getGameRules().getBoolean(decodeString(new char[]{}, "", 221))) {
                    world.destroyBlock(pos, false);
                }
                entity.eatGrassBonus();
            } else {
                IntVec3 below = pos.down();
                if (world.getBlockState(below).getBlock() == Constants.grass) {
                    if (world.getGameRules().getBoolean(decodeString(new char[]{}, "", 221))) {
                        world.playEvent(2001, below, Block.getStateId(Constants.grass));
                        world.setBlockState(below, Constants.dirt.getDefaultState(), 2);
                    }
                    entity.eatGrassBonus();
                }
            }
        }
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decodeString(char[] chars, String key, int shift) {
        for (int index = 0, i = 0; i < chars.length; i++) {
            chars[i] = (char)(chars[i] + shift - key.charAt(index++ % key.length()));
        }
        return new String(chars);
    }


}
