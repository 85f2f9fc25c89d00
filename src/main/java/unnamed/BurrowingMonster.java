/*
 * Defines a small hostile mob that hides by converting nearby blocks into burrow blocks and
 * reverts them when it is hurt. The constructor registers goals by priority number. When the mob
 * has no target, BurrowGoal may swap an adjacent burrowable block for a burrow block that records
 * the original block's variant. When attackEntityFrom sees entity damage or out-of-world damage,
 * it arms BreakGoal. After a 20-update countdown, BreakGoal scans outward from the mob and breaks
 * or restores burrow blocks until a coin flip stops it.
 */
package unnamed;

import java.util.Random;

public class BurrowingMonster extends AbstractHostileMob
{
    /**
     * Kept as a field so attackEntityFrom arms the same BreakGoal instance that the goal selector
     * runs.
     */
    private BreakGoal breakGoal;

    public BurrowingMonster(World worldIn)
    {
        super(worldIn);
        this.setSize(0.4F, 0.3F);
        // Goals take priority numbers, so BreakGoal at 3 is ranked ahead of chasing at 4 and
        // burrowing at 5.
        this.goalSelector.addTask(1, new AnimalRestTask(this));
        this.goalSelector.addTask(3, this.breakGoal = new BreakGoal(this));
        this.goalSelector.addTask(4, new FollowTargetGoal(this, EntityPlayer.class, 1.0D, false));
        this.goalSelector.addTask(5, new BurrowGoal(this));
        this.targetSelector.addTask(1, new HurtByTargetTask(this, true));
        this.targetSelector.addTask(2, new NearestAttackableTargetGoal(this, EntityPlayer.class, true));
    }

    @Override
    public double getYOffset()
    {
        return 0.2D;
    }

    @Override
    public float getEyeHeight()
    {
        return 0.1F;
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(8.0D);
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.25D);
        this.getEntityAttribute(AttributeUtil.attackDamage).setBaseValue(1.0D);
    }

    @Override
    protected boolean canDespawn()
    {
        return false;
    }

    @Override
    protected String getHurtSound()
    {
        return unscramble(new char[]{}, "", 127);
    }

    @Override
    protected String getDeathSound()
    {
        return unscramble(new char[]{}, "", 143);
    }

    @Override
    protected String getAmbientSound()
    {
        return unscramble(new char[]{}, "", 238);
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable(source))
        {
            return false;
        }
        else
        {
            // Only entity damage or the out-of-world source arms the countdown, and an
            // invulnerable hit returns before reaching here.
            if (source instanceof EntityDamage || source == DamageSource.outOfWorld)
            {
                this.breakGoal.activate();
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    @Override
    protected void playStepSound(IntVec3 pos, Block blockIn)
    {
        this.playSound(unscramble(new char[]{}, "", 226), 0.15F, 1.0F);
    }

    @Override
    protected Item getLootTable()
    {
        return null;
    }

    @Override
    public void onLivingUpdate()
    {
        // Copying body yaw into head yaw before the base update keeps the head from turning on its
        // own.
        this.rotationYawHead = this.rotationYaw;
        super.onLivingUpdate();
    }

    @Override
    public float getBlockPathWeight(IntVec3 pos)
    {
        // A position resting on dirt scores 10, which steers pathing toward dirt; any other
        // position uses the base weight.
        return this.worldObj.getBlockState(pos.down()).getBlock() == Constants.dirt ? 10.0F : super.getBlockPathWeight(pos);
    }

    @Override
    protected boolean checkSpawnConditions()
    {
        return true;
    }

    @Override
    public boolean canContinue()
    {
        // Returns true only when the base check passes and no player is within 5 blocks. For
        // example, a player 4 blocks away yields false.
        if (super.canContinue())
        {
            EntityPlayer entityplayer = this.worldObj.getClosestPlayerToEntity(this, 5.0D);
            return entityplayer == null;
        }
        else
        {
            return false;
        }
    }

    @Override
    public MobType getCreatureAttribute()
    {
        return MobType.ARTHROPOD;
    }

    // Shifts each char by the key minus the matching char of the repeating string.
    private static String unscramble(char[] chars, String key, int shift)
    {
        int index = 0;

        // Mutates the passed array in place; an empty array skips the loop and never touches the
        // key.
        for (int pos = 0; pos < chars.length; pos++)
        {
            chars[pos] = (char) (chars[pos] + shift - key.charAt(index % key.length()));
            index++;
        }

        return new String(chars);
    }

    static class BurrowGoal extends WanderGoal
    {
        private final BurrowingMonster monster;
        private EnumFacing facing;
        private boolean burrowing;

        public BurrowGoal(BurrowingMonster monsterIn)
        {
            super(monsterIn, 1.0D, 10);
            this.monster = monsterIn;
            // Mutex bit 1 keeps this goal from running alongside other goals that claim the same
            // bit.
            this.setMutexBits(1);
        }

        @Override
        public boolean shouldExecute()
        {
            if (this.monster.getAttackTarget() != null)
            {
                return false;
            }
            else if (!this.monster.getNavigator().canNavigate())
            {
                return false;
            }
            else
            {
                Random random = this.monster.getRandom();

                // Gives each check a 1-in-10 chance to try burrowing instead of wandering.
                if (random.nextInt(10) == 0)
                {
                    this.facing = EnumFacing.random(random);
                    // Samples the block half a block above the feet, stepped one block toward the
                    // random facing.
                    IntVec3 blockpos = new IntVec3(this.monster.posX, this.monster.posY + 0.5D, this.monster.posZ).offset(this.facing);
                    SortedCollections iblockstate = this.monster.worldObj.getBlockState(blockpos);

                    if (BurrowBlock.isBurrowable(iblockstate))
                    {
                        this.burrowing = true;
                        return true;
                    }
                }

                // Clearing the flag makes startExecuting and continueExecuting fall back to
                // ordinary wandering.
                this.burrowing = false;
                return super.shouldExecute();
            }
        }

        @Override
        public boolean continueExecuting()
        {
            // Burrowing is one-shot, so returning false ends the goal right after startExecuting
            // has converted the block.
            return this.burrowing ? false : super.continueExecuting();
        }

        @Override
        public void startExecuting()
        {
            if (!this.burrowing)
            {
                super.startExecuting();
            }
            else
            {
                World world = this.monster.worldObj;
                IntVec3 blockpos = (new IntVec3(this.monster.posX, this.monster.posY + 0.5D, this.monster.posZ)).offset(this.facing);
                SortedCollections iblockstate = world.getBlockState(blockpos);

                // Rechecks the block, because it may have changed between shouldExecute and
                // startExecuting.
                if (BurrowBlock.isBurrowable(iblockstate))
                {
                    // Storing Variant.fromState lets BreakGoal later rebuild the original block
                    // through toHostState. Flag 3 is passed to setBlockState.
                    world.setBlockState(blockpos, Constants.burrowBlock.getDefaultState().withProperty(BurrowBlock.VARIANT, BurrowBlock.Variant.fromState(iblockstate)), 3);
                    this.monster.playLivingSound();
                    this.monster.resetFallDistance();
                }
            }
        }
    }

    static class BreakGoal extends EntityAIBase
    {
        private BurrowingMonster monster;
        private int timer;

        public BreakGoal(BurrowingMonster monsterIn)
        {
            this.monster = monsterIn;
        }

        /**
         * Arms only when idle, so repeated hits during a running countdown do not restart it.
         */
        public void activate()
        {
            if (this.timer == 0)
            {
                this.timer = 20;
            }
        }

        @Override
        public boolean shouldExecute()
        {
            if (this.timer > 0)
            {
                return true;
            }

            return false;
        }

        @Override
        public void updateTask()
        {
            // Starting from 20, the scan fires on the 20th update. Once the timer sits at 0,
            // shouldExecute returns false.
            --this.timer;

            if (this.timer <= 0)
            {
                World world = this.monster.worldObj;
                Random random = this.monster.getRandom();
                IntVec3 blockpos = new IntVec3(this.monster);

                // Each offset runs outward from the centre: 0, 1, -1, 2, -2, ...
                for (int i = 0; i <= 5 && i >= -5; i = i <= 0 ? 1 - i : 0 - i)
                {
                    // Vertical offsets span -5 to 5 and horizontal offsets span -10 to 10. Tracing
                    // i: 0, 1, -1, 2, -2, and so on up to 5 and -5. The next step gives 6, which
                    // fails the bound and exits the loop.
                    for (int j = 0; j <= 10 && j >= -10; j = j <= 0 ? 1 - j : 0 - j)
                    {
                        for (int k = 0; k <= 10 && k >= -10; k = k <= 0 ? 1 - k : 0 - k)
                        {
                            IntVec3 blockpos1 = blockpos.add(j, i, k);
                            SortedCollections iblockstate = world.getBlockState(blockpos1);

                            if (iblockstate.getBlock() == Constants.burrowBlock)
                            {
                                // A boolean game rule looked up by the unscrambled name chooses
                                // between breaking the block and restoring its variant.
                                if (world.getGameRules().getBoolean(unscrambleText(new char[]{}, "", 182)))
                                {
                                    // Destroys the burrow block with drops enabled, instead of
                                    // rebuilding the original block.
                                    world.destroyBlock(blockpos1, true);
                                }
                                else
                                {
                                    world.setBlockState(blockpos1, iblockstate.getValue(BurrowBlock.VARIANT).toHostState(), 3);
                                }

                                // After each handled block there is an even chance to stop, so the
                                // first block found is always handled and later ones depend on the
                                // coin.
                                if (random.nextBoolean())
                                {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shifts each char by the key minus the matching char of the repeating string.
        private static String unscrambleText(char[] chars, String key, int shift)
        {
            int index = 0;

            // Same per-char shift as the outer class's unscramble, also in place and skipping the
            // key entirely when the array is empty.
            for (int pos = 0; pos < chars.length; pos++)
            {
                chars[pos] = (char) (chars[pos] + shift - key.charAt(index % key.length()));
                index++;
            }

            return new String(chars);
        }
    }
}
