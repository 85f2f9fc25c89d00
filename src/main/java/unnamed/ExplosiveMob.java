package unnamed;

public class ExplosiveMob extends AbstractHostileMob
{
    private int lastSwell;
    private int swell;
    private int fuseTime = 30;
    private int explosionRadius = 3;
    private int droppedSkulls = 0;

    public ExplosiveMob(World worldIn)
    {
        super(worldIn);
        this.goalSelector.addTask(1, new AnimalRestTask(this));
        this.goalSelector.addTask(2, new CreeperSwellGoal(this));
        this.goalSelector.addTask(3, new AvoidEntityGoal(this, EntityOcelot.class, 6.0F, 1.0D, 1.2D));
        this.goalSelector.addTask(4, new FollowTargetGoal(this, 1.0D, false));
        this.goalSelector.addTask(5, new WanderGoal(this, 0.8D));
        this.goalSelector.addTask(6, new WatchClosestGoal(this, EntityPlayer.class, 8.0F));
        this.goalSelector.addTask(6, new EntityAIRandomFlight(this));
        this.targetSelector.addTask(1, new NearestAttackableTargetGoal(this, EntityPlayer.class, true));

        this.targetSelector.addTask(2, new HurtByTargetTask(this, false));
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.25D);
    }

    /**
     * The maximum height from where the entity is alowed to jump (used in pathfinder)
     */
    @Override
    public int getMaxFallHeight()
    {
        return this.getAttackTarget() == null ? 3 : 3 + (int)(this.getHealth() - 1.0F);
    }

    /**
     * Called when the entity falls; the fall distance advances the fuse.
     */
    @Override
    public void fall(float distance, float damageMultiplier)
    {
        super.fall(distance, damageMultiplier);
        this.swell = (int)((float)this.swell + distance * 1.5F);

        if (this.swell > this.fuseTime - 5)
        {
            this.swell = this.fuseTime - 5;
        }
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // 16: creeper state, 17: powered flag, 18: ignited flag
        this.dataWatcher.addObject(16, Byte.valueOf((byte) -1));
        this.dataWatcher.addObject(17, Byte.valueOf((byte) 0));
        this.dataWatcher.addObject(18, Byte.valueOf((byte) 0));
    }

    /**
     * Helper method to write subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        super.writeEntityToNBT(tagCompound);

        if (this.dataWatcher.getByte(17) == 1)
        {
            tagCompound.setBoolean(decryptString(new char[]{},"",193), true);
        }

        tagCompound.setShort(decryptString(new char[]{},"",150), (short)this.fuseTime);
        tagCompound.setByte(decryptString(new char[]{},"",148), (byte)this.explosionRadius);
        tagCompound.setBoolean(decryptString(new char[]{},"",225), this.isIgnited());
    }

    /**
     * Helper method to read subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
        super.readEntityFromNBT(tagCompund);
        this.dataWatcher.updateObject(17, Byte.valueOf((byte)(tagCompund.getBoolean(decryptString(new char[]{},"",193)) ? 1 : 0)));

        if (tagCompund.hasTagOfType(decryptString(new char[]{},"",150), 99))
        {
            this.fuseTime = tagCompund.getShort(decryptString(new char[]{},"",150));
        }

        if (tagCompund.hasTagOfType(decryptString(new char[]{},"",148), 99))
        {
            this.explosionRadius = tagCompund.getByte(decryptString(new char[]{},"",148));
        }

        if (tagCompund.getBoolean(decryptString(new char[]{},"",225)))
        {
            this.ignite();
        }
    }

    /**
     * Called frequently so the entity can update its state every tick as required. For example, zombies and
     * skeletons use this to react to sunlight and start to burn.
     */
    @Override
    public void onLivingUpdate()
    {
        if (this.isEntityAlive())
        {
            this.lastSwell = this.swell;

            if (this.isIgnited())
            {
                this.setCreeperState(1);
            }

            int i = this.getCreeperState();

            if (i > 0 && this.swell == 0)
            {
                this.playSound(decryptString(new char[]{},"",204), 1.0F, 0.5F);
            }

            this.swell += i;

            if (this.swell < 0)
            {
                this.swell = 0;
            }

            if (this.swell >= this.fuseTime)
            {
                this.swell = this.fuseTime;
                this.explode();
            }
        }

        super.onLivingUpdate();
    }

    /**
     * Returns the sound this mob makes on death.
     */
    @Override
    protected String getDeathSound()
    {
        return decryptString(new char[]{},"",218);
    }

    /**
     * Returns the sound this mob makes while it's alive.
     */
    @Override
    protected String getAmbientSound()
    {
        return decryptString(new char[]{},"",157);
    }

    /**
     * Called when the mob's health reaches 0.
     */
    @Override
    public void onDeath(DamageSource cause)
    {
        super.onDeath(cause);

        if (cause.getTrueSource() instanceof EntitySkeleton)
        {
            int i = Item.getIdFromItem(Items.firstRecord);
            int j = Item.getIdFromItem(Items.lastRecord);
            int k = i + rand.nextInt(j - i + 1);
            this.dropItem(Item.getItemById(k), 1);
        }
        else if (cause.getTrueSource() instanceof ExplosiveMob && cause.getTrueSource() != this && ((ExplosiveMob)cause.getTrueSource()).isPowered() && ((ExplosiveMob)cause.getTrueSource()).canDropSkull())
        {
            ((ExplosiveMob)cause.getTrueSource()).incrementDroppedSkulls();
            this.entityDropItem(new AdventureBlockData(Items.SKULL, 1, 4), 0.0F);
        }
    }

    /**
     * Whether this mob may attack the given entity; always true here.
     */
    @Override
    public boolean canAttack(Entity entityIn)
    {
        return true;
    }

    public boolean isPowered()
    {
        return this.dataWatcher.getByte(17) == 1;
    }

    /**
     * Params: (Float)Render tick. Returns the intensity of the creeper's flash when it is ignited.
     */
    public float getCreeperFlashIntensity(float partialTicks)
    {
        return ((float)this.lastSwell + (float)(this.swell - this.lastSwell) * partialTicks) / (float)(this.fuseTime - 2);
    }

    /**
     * Returns the item the mob drops on death.
     */
    @Override
    protected Item getLootTable()
    {
        return Items.gunpowder;
    }

    /**
     * Returns -1 if the creeper is not fused, otherwise the creeper's state. Only returns 1 or -1.
     */
    public int getCreeperState()
    {
        return this.dataWatcher.getByte(16);
    }

    /**
     * Sets the state of creeper, -1 to idle and 1 to be 'in fuse'
     */
    public void setCreeperState(int state)
    {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte)state));
    }

    /**
     * Called when a lightning bolt hits the entity.
     */
    @Override
    public void onStruckByLightning(EntityCountdownSpawner lightningBolt)
    {
        super.onStruckByLightning(lightningBolt);
        this.dataWatcher.updateObject(17, Byte.valueOf((byte)1));
    }

    /**
     * Called when a player interacts with an entity.
     */
    @Override
    protected boolean processInteract(EntityPlayer player)
    {
        AdventureBlockData itemstack = player.inventory.getCurrentItem();

        if (itemstack != null && itemstack.getItem() == Items.flintAndSteel)
        {
            this.worldObj.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, decryptString(new char[]{},"",213), 1.0F, this.rand.nextFloat() * 0.4F + 0.8F);
            player.swingItem();

            if (!this.worldObj.isRemote)
            {
                this.ignite();
                itemstack.damageItem(1, player);
                return true;
            }
        }

        return super.processInteract(player);
    }

    /**
     * Creates an explosion as determined by this creeper's power and explosion radius.
     */
    private void explode()
    {
        if (!this.worldObj.isRemote)
        {
            boolean flag = this.worldObj.getGameRules().getBoolean(decryptString(new char[]{},"",189));
            float f = this.isPowered() ? 2.0F : 1.0F;

            this.worldObj.createExplosion(this, this.posX, this.posY, this.posZ, this.explosionRadius * f, flag);
            this.setDead();
        }
    }

    public boolean isIgnited()
    {
        return this.dataWatcher.getByte(18) != 0;
    }

    public void ignite()
    {
        this.dataWatcher.updateObject(18, Byte.valueOf((byte)1));
    }

    /**
     * A powered mob lets at most one of its victims drop a skull, if the game rule allows it.
     */
    public boolean canDropSkull()
    {
        return this.droppedSkulls < 1 && this.worldObj.getGameRules().getBoolean(decryptString(new char[]{},"",221));
    }

    public void incrementDroppedSkulls()
    {
        ++this.droppedSkulls;
    }

    private static String decryptString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for(int i=0; i<chars.length; i++,keyIndex++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
        }
        return new String(chars);
    }
}
