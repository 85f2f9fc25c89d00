/*
 * Tracks whether this bat-derived creature is tamed or sitting, and who owns it. The state lives
 * in a flag byte in watcher slot 16 and an owner UUID string in slot 17. It is written to NBT on
 * save and restored on load. Owner lookups parse the stored string and resolve it through the
 * world. When the creature is tamed, team queries and death messages go through that owner.
 * setTamed runs the onTameStateChanged hook after each flag change, and the constructor runs it
 * once.
 */
package unnamed;

import java.util.UUID;

public abstract class TameableCreature extends AbstractBat implements DisplayProvider
{
    protected SitTask tameAI = new SitTask(this);
    
    public TameableCreature(World worldIn)
    {
        super(worldIn);
        this.onTameStateChanged();
    }
    
    // Slot 16 holds flag bits (1 = sitting, 4 = tamed), slot 17 the owner's UUID string
    @Override
    protected void entityInit()
    {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
        this.dataWatcher.addObject(17, "");
    }
    
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
    
        // An owner id of null is written as an empty value, so the owner key is present in every
        // saved tag.
        if(this.getOwnerId() == null)
        {
            tagCompound.setString(decodeString(new char[]{}, "", 194), "");
        }
        else
        {
            tagCompound.setString(decodeString(new char[]{}, "", 194), this.getOwnerId());
        }
        
        tagCompound.setBoolean(decodeString(new char[]{}, "", 132), this.isSitting());
    }
    
    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
        super.readEntityFromNBT(tagCompund);
        String s = "";
    
        // Reads the owner key only when it holds a tag of type 8. Otherwise it reads a name under
        // a different key and converts that name through ProfileLookupHelper.
        if (tagCompund.hasTagOfType(decodeString(new char[]{}, "", 194), 8))
        {
            s = tagCompund.getString(decodeString(new char[]{}, "", 194));
        }
        else
        {
            String s1 = tagCompund.getString(decodeString(new char[]{}, "", 125));
            s = ProfileLookupHelper.getUuidForName(s1);
        }
    
        // An empty result leaves the tamed flag as it was. Loading never clears taming.
        if (s.length() > 0)
        {
            this.setOwnerUuid(s);
            this.setTamed(true);
        }
        
        // The sit task and the synced sitting bit are set from the same stored boolean so that
        // they start out in agreement.
        this.tameAI.setSitting(tagCompund.getBoolean(decodeString(new char[]{}, "", 132)));
        this.setSitting(tagCompund.getBoolean(decodeString(new char[]{}, "", 132)));
    }
    
    protected void spawnTameParticles(boolean play)
    {
        ParticleType particleType = ParticleType.HEART;
    
        if (!play)
        {
            particleType = ParticleType.SMOKE;
        }
    
        // Spawns seven particles. Each is placed within plus or minus width of posX and posZ, and
        // between 0.5 and 0.5 + height above posY. Each is given a small Gaussian velocity scaled
        // by 0.02.
        for (int i = 0; i < 7; ++i)
        {
            double d0 = this.rand.nextGaussian() * 0.02D;
            double d1 = this.rand.nextGaussian() * 0.02D;
            double d2 = this.rand.nextGaussian() * 0.02D;
            this.worldObj.spawnParticle(particleType, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, d0, d1, d2, new int[0]);
        }
    }
    
    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 7)
        {
            this.spawnTameParticles(true);
        }
        else if (id == 6)
        {
            this.spawnTameParticles(false);
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }
    
    public boolean isTamed()
    {
        if ((this.dataWatcher.getByte(16) & 4) != 0)
        {
            return true;
        }
        return false;
    }
    
    public void setTamed(boolean tamed)
    {
        // This is a read-modify-write, so other bits survive. -5 has every bit set except bit 4:
        // with b0 = 5 (sitting and tamed), the untame path gives 5 & -5 = 1.
        byte b0 = this.dataWatcher.getByte(16);
    
        if (tamed)
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b0 | 4)));
        }
        else
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b0 & -5)));
        }
    
        this.onTameStateChanged();
    }
    
    protected void onTameStateChanged()
    {
    }
    
    public boolean isSitting()
    {
        if ((this.dataWatcher.getByte(16) & 1) != 0)
        {
            return true;
        }
        return false;
    }
    
    public void setSitting(boolean sitting)
    {
        byte b0 = this.dataWatcher.getByte(16);
    
        if (sitting)
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            // -2 clears only bit 1: for example, 5 & -2 = 4, which keeps the tamed bit.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b0 & -2)));
        }
    }
    
    @Override
    public String getOwnerId()
    {
        return this.dataWatcher.getString(17);
    }
    
    public void setOwnerUuid(String ownerUuid)
    {
        this.dataWatcher.updateObject(17, ownerUuid);
    }
    
    public LivingEntity getOwner()
    {
        try
        {
            // A malformed or empty id makes UUID.fromString throw, and the catch turns that into
            // no owner.
            UUID uuid = java.util.UUID.fromString(this.getOwnerId());
            return uuid == null ? null : (LivingEntity)this.worldObj.getEntityFromUuid(uuid);
        }
        catch (IllegalArgumentException exception)
        {
            return null;
        }
    }
    
    public boolean isOwner(LivingEntity entityIn)
    {
        // This compares by reference. A null argument counts as the owner whenever no owner
        // resolves.
        if(entityIn == this.getOwner())
        {
            return true;
        }
        return false;
    }
    
    public SitTask getTameAI()
    {
        return this.tameAI;
    }
    
    /**
     * Always allows the attack.
     */
    public boolean canAttack(LivingEntity attacker, LivingEntity target)
    {
        return true;
    }
    
    /**
     * Returns the team the entity is in 
     */
    @Override
    public PlayerTeam getTeam()
    {
        // An untamed creature, or a tamed one whose owner is not found in the world, falls back to
        // its own team.
        if (this.isTamed())
        {
            LivingEntity entitylivingbase = this.getOwner();
    
            if (entitylivingbase != null)
            {
                return entitylivingbase.getTeam();
            }
        }
    
        return super.getTeam();
    }
    
    /**
     * Returns whether the entities on the same team
     */
    @Override
    public boolean isOnSameTeam(LivingEntity otherEntity)
    {
        if (this.isTamed())
        {
            LivingEntity entitylivingbase = this.getOwner();
    
            // The owner itself always counts as a teammate. Any other entity is judged by the
            // owner's own isOnSameTeam.
            if (otherEntity == entitylivingbase)
            {
                return true;
            }
    
            if (entitylivingbase != null)
            {
                return entitylivingbase.isOnSameTeam(otherEntity);
            }
        }
    
        return super.isOnSameTeam(otherEntity);
    }
    
    /**
     * Called when the mob dies.
     */
    @Override
    public void onDeath(DamageSource cause)
    {
        // Sends the death message only on the server, only when the game rule under the decoded
        // key is true, and only for a custom-named creature whose owner resolves to a
        // ServerPlayer.
        if (!this.worldObj.isRemote && this.worldObj.getGameRules().getBoolean(decodeString(new char[]{}, "", 172)) && this.hasCustomName() && this.getOwner() instanceof ServerPlayer)
        {
            ((ServerPlayer)this.getOwner()).sendMessage(this.getCombatTracker().getDeathMessage());
        }
    
        super.onDeath(cause);
    }

    @Override
    public Entity getOwnerEntity() {
        return getOwner();
    }
    /**
     * Shifts each char by shift minus the key char at the same position, cycling through the key.
     * The passed array is changed in place and then wrapped in a new String.
     */
    private static String decodeString(char[] chars, String key, int shift){
        int keyIndex=0;
        for(int i=0;i<chars.length;i++){
            chars[i]=(char)((int)(chars[i]+shift-key.charAt((keyIndex)%key.length())));
            keyIndex++;
        }
        return new String(chars);
    }
}
