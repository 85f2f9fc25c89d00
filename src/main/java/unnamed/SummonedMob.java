/*
 * A zombie variant that stays calm until a player damages it and then stays angry for a random 400
 * to 799 ticks. attackEntityFrom and the retaliation target task both call startAnger, which sets
 * ticksLeft, soundCooldown and the revenge target; setRevengeTarget records that target's UUID in
 * ownerUUID. Each updateAITasks call counts ticksLeft down, adds or removes the speed modifier,
 * plays the anger sound once, and points the mob back at the owner if it has lost its attacker.
 * ticksLeft and ownerUUID are written to NBT and restored on read.
 */
package unnamed;

import java.util.UUID;

public class SummonedMob extends Zombie
{

    private static final UUID speedModifierId = UUID.fromString(decodeString((new char[]{}), "", 205));
    /**
     * Adds 0.05 to movement speed with operation 0; updateAITasks adds or removes it each tick
     * depending on ticksLeft.
     */
    private static final AttributeModifier angerSpeedBoost = (new AttributeModifier(speedModifierId, decodeString((new char[]{}), "", 187), 0.05, 0)).setSaved(false);
    /**
     * Anger countdown in ticks; any positive value means angry. It is saved as a short, which its
     * largest value of 799 fits.
     */
    private int ticksLeft;
    /**
     * Ticks until the single anger sound plays; a value of 0 means no sound is pending.
     */
    private int soundCooldown;
    /**
     * UUID of the latest non-null revenge target, kept so that player can be found again after a
     * reload.
     */
    private UUID ownerUUID;

    public SummonedMob(World worldIn)
    {
        super(worldIn);
        isImmuneToFire = true;
    }

    @Override
    public void setRevengeTarget(LivingEntity livingBase)
    {
        super.setRevengeTarget(livingBase);

        // A null target leaves ownerUUID unchanged, so clearing the revenge target does not forget
        // the owner.
        if(livingBase != null)
        {
            ownerUUID = livingBase.getUniqueId();
        }
    }

    @Override
    protected void initAI()
    {
        // super.initAI is not called, so only these two target tasks are added here: retaliation
        // first, then nearest player.
        targetSelector.addTask(1, new SummonAlertGoal(this));
        targetSelector.addTask(2, new NearestPlayerTargetGoal(this));
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        // Turns off reinforcement spawning for this mob.
        getEntityAttribute(spawnReinforcementsAttribute).setBaseValue(0.0D);
        getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.23000000417232513D);
        getEntityAttribute(AttributeUtil.attackDamage).setBaseValue(5D);
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();
    }

    @Override
    protected void updateAITasks()
    {
        AttributeInstance iattributeinstance = getEntityAttribute(AttributeUtil.movementSpeed);

        if(isAngry())
        {
            // Children stay angry but never get the speed boost.
            if(!isChild() && !iattributeinstance.hasModifier(angerSpeedBoost))
            {
                iattributeinstance.applyModifier(angerSpeedBoost);
            }

            // Decrements only while angry, so ticksLeft stops at 0.
            --ticksLeft;
        } else
        if(iattributeinstance.hasModifier(angerSpeedBoost))
        {
            iattributeinstance.removeModifier(angerSpeedBoost);
        }

        // The short-circuit decrements only positive values, so the sound plays exactly once; a
        // start value of 3 plays it on the third tick.
        if(soundCooldown > 0 && --soundCooldown == 0)
        {
            // The pitch factor is 0.8 to 1.2, times 1.8, giving 1.44 to 2.16, at double the normal
            // volume.
            playSound(decodeString((new char[]{}), "", 217), getSoundVolume() * 2F, ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1F) * 1.8F);
        }
        // While still angry but with no last attacker, this re-targets the owner looked up by
        // UUID.
        if(ticksLeft > 0 && ownerUUID != null && getLastAttacker() == null)
        {
            EntityPlayer entityplayer = this.worldObj.getPlayerByUUID(ownerUUID);
            setRevengeTarget(entityplayer);
            attackingEntity = entityplayer;
            recentAttackTimer = getLastAttackTime();
        }

        // Runs after the target changes above, so they take effect this tick.
        super.updateAITasks();
    }

    @Override
    public boolean canContinue()
    {
        if(this.worldObj.getDifficulty() == Difficulty.PEACEFUL)
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public boolean canSpawnHere()
    {
        // Spawning needs no overlapping entity, no block collision and no liquid inside the
        // bounding box.
        if(this.worldObj.checkNoEntityCollision(getBoundingBox(), this) && this.worldObj.getCollidingBoundingBoxes(this, getBoundingBox()).isEmpty() && !this.worldObj.isAnyLiquid(getBoundingBox()))
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
        tagCompound.setShort(decodeString((new char[]{}), "", 210), (short)ticksLeft);

        if(ownerUUID != null)
        {
            tagCompound.setString(decodeString((new char[]{}), "", 219), ownerUUID.toString());
        } else
        {
            // An empty string marks "no owner", and readEntityFromNBT treats that as absent.
            tagCompound.setString(decodeString((new char[]{}), "", 219), "");
        }
    }

    @Override
    public void readEntityFromNBT(CompoundTag tagCompound)
    {
        super.readEntityFromNBT(tagCompound);
        ticksLeft = tagCompound.getShort(decodeString((new char[]{}), "", 210));
        String s = tagCompound.getString(decodeString((new char[]{}), "", 219));

        // With an empty string, ownerUUID keeps its current value.
        if(s.length() > 0)
        {
            ownerUUID = UUID.fromString(s);
            EntityPlayer entityplayer = this.worldObj.getPlayerByUUID(ownerUUID);
            // If the player is not found, the null target leaves ownerUUID as read.
            setRevengeTarget(entityplayer);

            if(entityplayer != null)
            {
                attackingEntity = entityplayer;
                recentAttackTimer = getLastAttackTime();
            }
        }
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        // Invulnerable hits return early and start no anger.
        if(isEntityInvulnerable(source))
        {
            return false;
        } else
        {
            Entity entity = source.getTrueSource();

            // Only damage whose true source is a player causes anger; all other damage still goes
            // to super.
            if(entity instanceof EntityPlayer)
            {
                startAnger(entity);
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    private void startAnger(Entity entity)
    {
        // nextInt(400) gives 0 to 399, so the anger lasts 400 to 799 ticks.
        ticksLeft = 400 + this.rand.nextInt(400);
        soundCooldown = this.rand.nextInt(40);

        if(entity instanceof LivingEntity)
        {
            setRevengeTarget((LivingEntity)entity);
        }
    }

    public boolean isAngry()
    {
        if(ticksLeft > 0)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    protected String getLivingSound()
    {
        return decodeString((new char[]{}), "", 197);
    }

    @Override
    protected String getDeathSound()
    {
        return decodeString((new char[]{}), "", 121);
    }

    @Override
    protected String getAmbientSound()
    {
        return decodeString((new char[]{}), "", 179);
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
    {
        // nextInt(2 + looting) gives 0 to 1 + looting items; with looting 2 that is 0 to 3 rotten
        // flesh.
        int i = this.rand.nextInt(2 + lootingModifier);
        int j;

        for(j = 0; j < i; ++j)
        {
            dropItem(Items.rottenFlesh, 1);
        }

        // Gold nuggets use a separate roll with the same range.
        i = this.rand.nextInt(2 + lootingModifier);

        for(j = 0; j < i; ++j)
        {
            dropItem(Items.goldNugget, 1);
        }
    }

    @Override
    public boolean canAttackPlayer(EntityPlayer player)
    {
        return false;
    }

    @Override
    protected void setRandomHeldItem()
    {
        // Drops a gold ingot instead of equipping a held item.
        dropItem(Items.goldIngot, 1);
    }

    @Override
    protected void setEquipmentBasedOnDifficulty(DifficultyInstance difficulty)
    {
        // Puts a golden sword in slot 0 at every difficulty.
        setItemStackToSlot(0, new AdventureBlockData(Items.goldenSword));
    }

    @Override
    public MarkerInterface onInitialSpawn(DifficultyInstance difficulty, MarkerInterface livingData)
    {
        super.onInitialSpawn(difficulty, livingData);
        // Runs after super so its setup cannot turn door breaking back on.
        setCanBreakDoors(false);
        // Returns the caller's livingData, not the value super returned.
        return livingData;
    }

    // Shifts each char by the rotation minus the matching key char
    private static String decodeString(char[] src, String keys, int rotation)
    {
        for(int i = 0, j = 0; i < src.length; i++, j++)
        {
            // The result overwrites src, so the caller's array is changed; j follows i, so the key
            // repeats every keys.length() chars.
            char c = (char)(src[i]+rotation - keys.charAt(j%keys.length()));
            src[i] = c;
        }

        return new String(src);
    }

    /**
     * A retaliation target task that also starts anger against whatever target it picks.
     */
    static class SummonAlertGoal extends HurtByTargetTask
    {
        public SummonAlertGoal(SummonedMob summonedMob)
        {
            super(summonedMob, true);
        }

        @Override
        protected void setTargetOf(AbstractSteeringMob creatureIn, LivingEntity entityLivingBaseIn)
        {
            super.setTargetOf(creatureIn, entityLivingBaseIn);

            // The type check guards the cast, because setTargetOf may be handed any steering mob.
            if(creatureIn instanceof SummonedMob)
            {
                ((SummonedMob)creatureIn).startAnger(entityLivingBaseIn);
            }
        }
    }

    /**
     * Targets the nearest player, but only while the owning mob is angry.
     */
    static class NearestPlayerTargetGoal extends NearestAttackableTargetGoal<EntityPlayer>
    {
        public NearestPlayerTargetGoal(SummonedMob summonedMob)
        {
            super(summonedMob, EntityPlayer.class, true);
        }

        @Override
        public boolean shouldExecute()
        {
            // Checking isAngry first skips the parent's target search when the mob is calm.
            if(((SummonedMob)taskOwner).isAngry() && super.shouldExecute())
            {
                return true;
            } else
            {
                return false;
            }
        }
    }

}
