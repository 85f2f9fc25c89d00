/*
 * Base behaviour for hostile mobs built on the steering mob. Each update it advances the swing,
 * adds fall distance in bright light, and on the server removes itself at peaceful difficulty.
 * Melee hits combine the attack damage attribute with enchantment bonuses, knockback and fire.
 * Spawn and continue checks favour dark places using random light thresholds, and path weights
 * likewise prefer darker blocks.
 */
package unnamed;

public abstract class AbstractHostileMob extends AbstractSteeringMob implements HostileMob
{
    public AbstractHostileMob(World worldIn)
    {
        super(worldIn);
        this.attackTimer = 5;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onLivingUpdate()
    {
        this.updateSwingProgress();
        float f = this.getBrightness(1.0F);

        // Above half brightness the fall distance grows by 2 on every update, and this runs before
        // the parent update, which then sees the raised value.
        if (f > 0.5F)
        {
            this.fallDistance = this.fallDistance + 2;
        }

        super.onLivingUpdate();
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();

        // Removal happens only on the server side, after the parent update has run for this tick.
        if (!this.worldObj.isRemote && this.worldObj.getDifficulty() == Difficulty.PEACEFUL)
        {
            this.removeIfPeaceful();
        }
    }

    @Override
    protected String getLivingSound()
    {
        return decodeString(new char[] {}, "", 172);
    }

    @Override
    protected String getHurtSound()
    {
        return decodeString(new char[] {}, "", 124);
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable(source))
        {
            return false;
        }
        else if (super.attackEntityFrom(source, amount))
        {
            Entity entity = source.getTrueSource();
            return this.lastAttacker != entity && this.lastTarget != entity ? true : true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected String getDeathSound()
    {
        return decodeString(new char[] {}, "", 196);
    }

    @Override
    protected String getAmbientSound()
    {
        return decodeString(new char[] {}, "", 121);
    }

    @Override
    protected String getHurtSoundForDamage(int damageValue)
    {
        // Damage above 4 picks the first sound: a value of 5 gets it, while 4 or less gets the
        // second.
        return damageValue > 4 ? decodeString(new char[] {}, "", 138) : decodeString(new char[] {}, "", 231);
    }

    @Override
    public boolean attackEntityAsMob(Entity entityIn)
    {
        float f = (float)this.getEntityAttribute(AttributeUtil.attackDamage).getAttributeValue();
        int i = 0;

        // Only living targets get the enchantment damage bonus for their creature type and the
        // knockback level, while other entities take the plain attribute damage.
        if (entityIn instanceof LivingEntity)
        {
            f += EnchantmentHelper.getModifierForCreature(this.getHeldItem(), ((LivingEntity)entityIn).getCreatureAttribute());
            i += EnchantmentHelper.getKnockbackModifier(this);
        }

        boolean flag = entityIn.attackEntityFrom(DamageSource.causeMobDamage(this), f);

        if (flag)
        {
            // Knockback pushes the target along this mob's facing yaw by half the level, plus 0.1
            // upward. With level 1 and yaw 0 the push is 0.5 along Z. The attacker's own X and Z
            // motion then drops to 60 percent.
            if (i > 0)
            {
                entityIn.addVelocity(-MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F) * i * 0.5F, 0.1D, MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F) * i * 0.5F);
                this.motionX *= 0.6D;
                this.motionZ *= 0.6D;
            }

            int j = EnchantmentHelper.getFireAspectModifier(this);

            // The fire aspect level sets the burn at four per level, so level 2 gives 8.
            if (j > 0)
            {
                entityIn.setFire(j * 4);
            }

            this.applyEnchantments(this, entityIn);
        }

        return flag;
    }

    /**
     * Takes a coordinate in and returns a weight to determine how likely this creature will try to path to the block.
     */
    @Override
    public float getBlockPathWeight(IntVec3 pos)
    {
        // Darker blocks get a higher weight: brightness 0.2 gives 0.3, and anything above 0.5
        // turns negative.
        return 0.5F - this.worldObj.getLightBrightness(pos);
    }

    protected boolean checkSpawnConditions()
    {
        IntVec3 blockpos = new IntVec3(this.posX, this.getBoundingBox().minY, this.posZ);

        // Sky light is compared with a random value from 0 to 31, so a spot with sky light 0
        // always passes this step, and brighter sky light fails more often.
        if (this.worldObj.getLightFor(LightType.SKY, blockpos) > this.rand.nextInt(32))
        {
            return false;
        }
        else
        {
            int i = this.worldObj.getLightValue(blockpos);

            // When spawn boost is active, light is reread with the boost forced to 10, then the
            // earlier boost is put back so the world keeps its own setting.
            if (this.worldObj.isSpawnBoosted())
            {
                int j = this.worldObj.getSpawnBoost();
                this.worldObj.setSpawnBoost(10);
                i = this.worldObj.getLightValue(blockpos);
                this.worldObj.setSpawnBoost(j);
            }

            // Passes when light is at most a random value from 0 to 7: light 0 always passes, and
            // light 8 or above never does.
            if (i <= this.rand.nextInt(8))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public boolean canContinue()
    {
        // Conditions short-circuit left to right, so at peaceful difficulty neither the random
        // spawn check nor the parent check runs.
        if (this.worldObj.getDifficulty() != Difficulty.PEACEFUL && this.checkSpawnConditions() && super.canContinue())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        // Registers attack damage, the attribute that attackEntityAsMob reads for its base damage.
        this.getAttributeMap().registerAttribute(AttributeUtil.attackDamage);
    }

    @Override
    protected boolean isAIEnabled()
    {
        return true;
    }

    /**
     * Shifts each char by the offset minus the key char at the same position, cycling through the key.
     */
    private static String decodeString(char[] cs, String s, int i)
    {
        int i1 = 0;

        // The key position advances with each char and wraps by the key length, so the key repeats
        // over longer input.
        for (int i2 = 0; i2 < cs.length; i2++)
        {
            cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }

        return new String(cs);
    }
}
