/*
 * Defines a mob that climbs walls, avoids bright light and can spawn with extra features. The
 * server sets a climbing flag in bit 0 of data watcher entry 16 whenever the mob bumps into a
 * wall, and isOnLadder reads that flag. Its goal list and target list use the nested chase and
 * targeting goals. In bright light those goals start no new targets and, by chance, drop the
 * current one. On first spawn, onInitialSpawn may add a skeleton rider and, through
 * SpawnPotionData, a permanent potion effect.
 */
package unnamed;

import java.util.Random;

public class FriendlyCreature extends AbstractHostileMob
{
    /**
     *
     * @param worldIn the world instance
     */
    public FriendlyCreature( World worldIn )
    {
        super( worldIn );
        // Sets width 1.4 and height 0.9; getMountedYOffset and the rider placement depend on this
        // height.
        setSize( 1.4F, 0.9F );

        // The same chase goal is added twice at priority 4, once for players and once for iron
        // golems, so either kind can be pursued.
        goalSelector.addTask( 1, new AnimalRestTask( this ) );
        goalSelector.addTask( 3, new LeapAtTargetAI( this, 0.4F ) );
        goalSelector.addTask( 4, new FriendlyCreature.ChaseTargetGoal( this, EntityPlayer.class ) );
        goalSelector.addTask( 4, new FriendlyCreature.ChaseTargetGoal( this, EntityIronGolem.class ) );
        goalSelector.addTask( 5, new WanderGoal( this, 0.8D ) );
        goalSelector.addTask( 6, new WatchClosestGoal( this, EntityPlayer.class, 8.0F ) );
        goalSelector.addTask( 6, new EntityAIRandomFlight( this ) );

        // Target order is: whoever last hurt it first, then the nearest player, then the nearest
        // iron golem.
        targetSelector.addTask( 1, new HurtByTargetTask( this, false ) );
        targetSelector.addTask( 2, new FriendlyCreature.NearestAttackableTarget( this, EntityPlayer.class ) );
        targetSelector.addTask( 3, new FriendlyCreature.NearestAttackableTarget( this, EntityIronGolem.class ) );
    }

    /**
     * Returns the Y Offset of this entity.
     */
    @Override
    public double getMountedYOffset( )
    {
        // Puts a rider at half the body height, which is 0.45 with the 0.9 height from the
        // constructor.
        return height * 0.5F;
    }

    @Override
    protected PathNavigateGround2 createNavigator( World worldIn )
    {
        return new PathNavigateGround( this, worldIn );
    }

    @Override
    protected void entityInit( )
    {
        super.entityInit();
        // Registers entry 16 with all bits clear before isClimbing or setClimbing read or write
        // it.
        dataWatcher.addObject( 16, (byte) 0 );
    }

    @Override
    public void onLivingUpdate( )
    {
        super.onLivingUpdate();

        if ( !worldObj.isRemote )
        {
            // Only the server sets the flag, and the data watcher carries the value to clients, so
            // both sides report the same ladder state.
            setClimbing( collidedHorizontally );
        }
    }

    @Override
    protected void applyEntityAttributes( )
    {

        super.applyEntityAttributes();

        getEntityAttribute( AttributeUtil.maxHealth ).setBaseValue( 16D );
        // The value is the float 0.3 widened to double.
        getEntityAttribute( AttributeUtil.movementSpeed ).setBaseValue( 0.30000001192092896D );
    }

    @Override
    protected String getLivingSound( )
    {
        return decode(new char[]{}, "", 160);
    }

    @Override
    protected String getDeathSound( )
    {
        return decode(new char[]{}, "", 160);
    }

    @Override
    protected String getAmbientSound( )
    {
        return decode(new char[]{}, "", 213);
    }

    @Override
    protected void playStepSound( IntVec3 pos, Block blockIn )
    {
        playSound( decode(new char[]{}, "", 158), 0.15F, 1.0F );
    }

    @Override
    protected Item getLootTable( )
    {
        return Items.COMMON_DROP;
    }

    /**
     * Drops the regular loot; when recently hit by a player, may also drop a bonus item,
     * more likely with a higher looting level.
     */
    @Override
    protected void dropFewItems( boolean wasRecentlyHit, int lootingModifier )
    {
        super.dropFewItems( wasRecentlyHit, lootingModifier );

        // The second roll happens only when the 1-in-3 roll fails. With looting 0, nextInt(1) is
        // always 0, so the chance is 1/3. With looting 2 the chance is 1/3 + 2/3 × 2/3 = 7/9.
        if ( wasRecentlyHit && ( rand.nextInt( 3 ) == 0 || rand.nextInt( 1 + lootingModifier ) > 0 ) )
        {
            dropItem( Items.bonusDrop, 1 );
        }
    }

    @Override
    public boolean isOnLadder( )
    {
        // Climbing follows the synced flag, so walls act like ladders for as long as the mob is
        // pushing against them.
        return isClimbing();
    }

    /**
     * The empty body means the base class never sees a web, so webs do not slow this mob.
     */
    @Override
    public void setInWeb( )
    {
    }

    @Override
    public MobType getCreatureAttribute( )
    {
        return MobType.CRAWLER;
    }

    @Override
    public boolean isPotionApplicable( PotionEffect potioneffectIn )
    {
        // Poison is always refused; every other effect goes to the parent check.
        return potioneffectIn.getPotionId() == Potion.POISON.id ? false : super.isPotionApplicable( potioneffectIn );
    }

    // Bit 0 of data watcher entry 16
    public boolean isClimbing( )
    {
        return ( dataWatcher.getByte( 16 ) & 1 ) != 0;
    }

    public void setClimbing( boolean climbing )
    {

        byte b0 = dataWatcher.getByte( 16 );

        if ( climbing )
        {
            b0 = (byte) ( b0 | 1 );
        }
        else
        {
            // -2 is all ones except bit 0, so only the climbing bit is cleared; for example 3
            // becomes 2.
            b0 = (byte) ( b0 & -2 );
        }

        dataWatcher.updateObject( 16, b0 );
    }

    @Override
    public MarkerInterface onInitialSpawn( DifficultyInstance difficulty, MarkerInterface livingdata )
    {
        livingdata = super.onInitialSpawn( difficulty, livingdata );

        // One spawn in 100 places a skeleton at this mob's position and facing, then mounts it on
        // this mob.
        if ( worldObj.rand.nextInt( 100 ) == 0 )
        {
            EntitySkeleton entityskeleton = new EntitySkeleton( worldObj );
            entityskeleton.setLocationAndAngles( posX, posY, posZ, rotationYaw, 0.0F );
            entityskeleton.onInitialSpawn( difficulty, null );
            worldObj.spawnEntityInWorld( entityskeleton );
            entityskeleton.mountEntity( this );
        }

        if ( livingdata == null )
        {
            livingdata = new FriendlyCreature.SpawnPotionData();

            // Only on HARD, with chance 0.1 × clamped difficulty; a clamped value of 1 gives 10%.
            if ( worldObj.getDifficulty() == Difficulty.HARD && worldObj.rand.nextFloat() < 0.1F * difficulty.getClampedDifficulty() )
            {
                ( (FriendlyCreature.SpawnPotionData) livingdata ).setRandomPotion( worldObj.rand );
            }
        }

        if ( livingdata instanceof FriendlyCreature.SpawnPotionData )
        {
            int i = ( (FriendlyCreature.SpawnPotionData) livingdata ).potionId;

            // potionId stays 0 when no potion was rolled, so no effect is added in that case.
            if ( i > 0 && Potion.potionTypes[i] != null )
            {
                // The Integer.MAX_VALUE duration keeps the effect for the mob's whole life.
                addPotionEffect( new PotionEffect( i, Integer.MAX_VALUE ) );
            }
        }

        return livingdata;
    }

    @Override
    public float getEyeHeight( )
    {
        return 0.65F;
    }

    private static String decode( char[] decodedChars, String key, int offset )
    {
        int current_iteration = 0;

        for ( int index = 0; index < decodedChars.length; index++ )
        {
            // Each character is shifted by offset minus the next key character, wrapping round the
            // key with the modulo, and the array is changed in place.
            decodedChars[index] = (char) ( decodedChars[index] + offset - key.charAt( current_iteration % key.length() ) );
            current_iteration++;
        }

        return new String( decodedChars );
    }

    static class ChaseTargetGoal extends FollowTargetGoal
    {
        public ChaseTargetGoal( FriendlyCreature friendlyCreature, Class<? extends Entity> targetClass )
        {
            super( friendlyCreature, targetClass, 1.0D, true );
        }

        /**
         * Returns whether the running task should continue; in bright light it may give up the target.
         */
        @Override
        public boolean continueExecuting( )
        {
            float f = creature.getBrightness( 1.0F );

            // Once brightness reaches 0.5, each check has a 1-in-100 chance to clear the target
            // and end the chase.
            if ( f >= 0.5F && creature.getRandom().nextInt( 100 ) == 0 )
            {
                creature.setAttackTarget( (LivingEntity) null );
                return false;
            }
            else
            {
                return super.continueExecuting();
            }
        }

        @Override
        protected double getAttackReachSq( LivingEntity attackTarget )
        {
            // Reach grows with the target's width; a target 0.6 wide gives 4.6.
            return 4.0F + attackTarget.width;
        }
    }

    static class NearestAttackableTarget<T extends LivingEntity> extends NearestAttackableTargetGoal
    {
        public NearestAttackableTarget( FriendlyCreature friendlyCreature, Class<T> classTarget )
        {
            super( friendlyCreature, classTarget, true );
        }

        /**
         * Returns whether the task should begin execution.
         */
        @Override
        public boolean shouldExecute( )
        {
            float f = taskOwner.getBrightness( 1.0F );
            // Bright light only stops a new target from being picked; a target that is already set
            // is handled by ChaseTargetGoal.
            return f >= 0.5F ? false : super.shouldExecute();
        }
    }

    public static class SpawnPotionData implements MarkerInterface
    {
        public int potionId;

        public void setRandomPotion( Random rand )
        {
            // The cases split 0..4 like this: 0 and 1 give speed (2 in 5), and 2, 3 and 4 each
            // give strength, regeneration or invisibility (1 in 5 each).
            int i = rand.nextInt( 5 );

            if ( i <= 1 )
            {
                potionId = Potion.SPEED.id;
            }
            else if ( i <= 2 )
            {
                potionId = Potion.STRENGTH.id;
            }
            else if ( i <= 3 )
            {
                potionId = Potion.REGENERATION.id;
            }
            else if ( i <= 4 )
            {
                potionId = Potion.INVISIBILITY.id;
            }
        }
    }
}
