// Stand-in for the game's bouncing mob (engine class not in this program): a mob of a size (watched slot 16) that hops about with a delay between jumps, hurts by touch for its size and splits into smaller ones when it dies.
package unnamed;

public class Slime extends EntityLiving implements HostileMob {
    public float squishAmount;
    public float squishFactor;
    public float prevSquishFactor;
    public float targetSquish;
    private boolean wasOnGround;
    private int jumpDelay;

    public Slime(World world) {
        super(world);
        this.setSlimeSize(1 << this.rand.nextInt(3));
        this.targetSelector.addTask(1, new NearestAttackableTargetTask(this, EntityPlayer.class));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 1));
    }

    protected void setSlimeSize(int size) {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte) size));
        this.setSize(0.51000005F * size, 0.51000005F * size);
        this.setPosition(this.posX, this.posY, this.posZ);
        // Movement speed is left as is here; the game's slime also sets it from the size.
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(size * size);
        this.setHealth(this.getMaxHealth());
        this.experienceValue = size;
    }

    public int getSize() {
        return this.dataWatcher.getByte(16);
    }

    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.setInt("size", this.getSize() - 1);
    }

    @Override
    public void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        int size = tag.getInt("size");
        this.setSlimeSize(Math.max(size, 0) + 1);
    }

    /** Whether the spot is free: no other entity, no block and no liquid in the box. */
    public boolean canSpawn() {
        // Only the spot is checked here; the game's slime also needs a slime chunk or swamp.
        return this.canSpawnHere();
    }

    protected ParticleType getParticleType() {
        return ParticleType.SLIME;
    }

    protected Slime createChild() {
        return new Slime(this.worldObj);
    }

    /** The ticks between two hops. */
    protected int getJumpDelay() {
        return this.rand.nextInt(20) + 10;
    }

    protected void decreaseSquish() {
        this.squishAmount *= 0.6F;
    }

    protected boolean isBig() {
        return this.getSize() > 2;
    }

    protected boolean isLarge() {
        return this.getSize() > 1;
    }

    protected int getAttackDamage() {
        return this.getSize();
    }

    /** The hop sound's name (the program's names are hidden, so none here). */
    protected String getSoundName() {
        return "";
    }

    /** Hops toward its target (or anywhere) when the delay has run out; landing squishes it. */
    @Override
    public void onUpdate() {
        this.prevSquishFactor = this.squishFactor;
        this.squishFactor += (this.squishAmount - this.squishFactor) * 0.5F;
        super.onUpdate();
        if (this.onGround && !this.wasOnGround) {
            this.squishAmount = -0.5F;
        } else if (!this.onGround && this.wasOnGround) {
            this.squishAmount = 1.0F;
        }
        this.wasOnGround = this.onGround;
        this.decreaseSquish();
        if (this.onGround && this.jumpDelay-- <= 0) {
            this.jumpDelay = this.getJumpDelay();
            LivingEntity target = this.getAttackTarget();
            if (target != null) {
                this.jumpDelay /= 3;
                this.getLookHelper().setLookPositionWithEntity(target, 10.0F, 10.0F);
            }
            this.jump();
            this.playSound(this.getSoundName(), this.getSoundVolume(), 1.0F);
        }
    }

    /** Touching a player hurts it by the attack damage. */
    public void onCollideWithPlayer(EntityPlayer player) {
        if (this.isLarge() && this.getDistanceSqToEntity(player) < 0.6D * this.getSize() * 0.6D * this.getSize() && this.canEntityBeSeen(player)) {
            player.attackEntityFrom(DamageSource.causeMobDamage(this), this.getAttackDamage());
        }
    }

    /** A slime larger than one splits into two to four of half its size. */
    @Override
    public void setDead() {
        int size = this.getSize();
        if (!this.worldObj.isRemote && size > 1 && this.getHealth() <= 0.0F) {
            int count = 2 + this.rand.nextInt(3);
            for (int i = 0; i < count; ++i) {
                Slime child = this.createChild();
                child.setSlimeSize(size / 2);
                child.setLocationAndAngles(this.posX + (i % 2 - 0.5F) * size / 4.0F, this.posY + 0.5D, this.posZ + (i / 2 - 0.5F) * size / 4.0F, this.rand.nextFloat() * 360.0F, 0.0F);
                this.worldObj.spawnEntityInWorld(child);
            }
        }
        super.setDead();
    }
}
