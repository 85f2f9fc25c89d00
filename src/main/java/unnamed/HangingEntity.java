/*
 * Base entity fixed to a wall block: it keeps the block position it hangs on and a horizontal
 * facing, and updateBoundingBox turns these plus the subclass's pixel size into the entity's
 * centre and a thin box. setFacingDirection and setPosition are the two paths that rebuild the
 * box, and hangingPosition must be set before either runs. On the server, a periodic support
 * check, any attack and any nonzero push kill the entity once and pass the cause to the subclass's
 * onBroken. Position and facing are saved to and restored from NBT.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public abstract class HangingEntity extends Entity
{
    /**
     * Counts update calls between support checks; it is only reset on the server.
     */
    private int tickCounter;
    protected IntVec3 hangingPosition;
    public EnumFacing facing;

    public HangingEntity(World worldIn)
    {
        super(worldIn);
        this.setSize(0.5F, 0.5F);
    }

    public HangingEntity(World worldIn, IntVec3 hangingPositionIn)
    {
        this(worldIn);
        this.hangingPosition = hangingPositionIn;
    }

    @Override
    protected void entityInit()
    {
    }

    /**
     * Throws on a null or vertical facing. Yaw is the horizontal index times 90, so index 2 gives
     * 180. Setting prevRotationYaw too stops any turn from the old yaw being interpolated.
     */
    protected void setFacingDirection(EnumFacing facingDirectionIn)
    {
        Validate.notNull(facingDirectionIn);
        Validate.isTrue(facingDirectionIn.getAxis().isHorizontal());
        this.facing = facingDirectionIn;
        this.rotationYaw = (this.facing.getHorizontalIndex() * 90);
        this.prevRotationYaw = this.rotationYaw;
        this.updateBoundingBox();
    }

    /**
     * Does nothing while facing is null, such as right after the one-argument constructor.
     */
    private void updateBoundingBox()
    {
        if (this.facing != null)
        {
            double x = this.hangingPosition.getX() + 0.5D;
            double y = this.hangingPosition.getY() + 0.5D;
            double z = this.hangingPosition.getZ() + 0.5D;
            // Pulls the centre back toward the wall, against the facing, rather than leaving it in
            // the middle of the hanging block.
            double wallOffset = 0.46875D;
            double xCenter = this.calculateOffset(this.getWidthPixels());
            double yCenter = this.calculateOffset(this.getHeightPixels());
            x = x - (double)this.facing.getOffsetX() * wallOffset;
            z = z - (double)this.facing.getOffsetZ() * wallOffset;
            y = y + yCenter;
            EnumFacing enumfacing = this.facing.rotateY();
            x = x + xCenter * (double)enumfacing.getOffsetX();
            z = z + xCenter * (double)enumfacing.getOffsetZ();
            this.posX = x;
            this.posY = y;
            this.posZ = z;
            // Example: a 32x16 entity facing along Z gives halfX 32/32 = 1.0, halfY 16/32 = 0.5
            // and halfZ 1/32, so the box is two blocks wide, one tall and one sixteenth of a block
            // thick.
            double halfX = (double)this.getWidthPixels();
            double halfY = (double)this.getHeightPixels();
            double halfZ = (double)this.getWidthPixels();

            if (this.facing.getAxis() == EnumFacing.Axis.Z)
            {
                halfZ = 1.0D;
            }
            else
            {
                halfX = 1.0D;
            }

            halfX = halfX / 32.0D;
            halfY = halfY / 32.0D;
            halfZ = halfZ / 32.0D;
            this.setEntityBoundingBox(new BoundingBox2(x - halfX, y - halfY, z - halfZ, x + halfX, y + halfY, z + halfZ));
        }
    }

    // Sizes that are a multiple of 32 pixels get centred by half a block
    private double calculateOffset(int pixels)
    {
        return pixels % 32 == 0 ? 0.5D : 0.0D;
    }

    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // The post-increment compares the old value, so the check runs on the call where the
        // counter was 100, then restarts from 0.
        if (this.tickCounter++ == 100 && !this.worldObj.isRemote)
        {
            this.tickCounter = 0;

            if (!this.isDead && !this.isValidPosition())
            {
                this.setDead();
                this.onBroken(null);
            }
        }
    }

    /**
     * Width 32 and height 16 give 2 columns by 1 row of blocks to test, starting from the block
     * behind the hanging position and stepping sideways and up. Each must be solid or a diode. The
     * position also fails if the box hits a colliding box or overlaps another hanging entity.
     */
    public boolean isValidPosition()
    {
        if (!this.worldObj.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty())
        {
            return false;
        }
        else
        {
            int i = Math.max(1, this.getWidthPixels() / 16);
            int j = Math.max(1, this.getHeightPixels() / 16);
            IntVec3 blockpos = this.hangingPosition.offset(this.facing.getOpposite());
            EnumFacing enumfacing = this.facing.rotateY();

            for (int k = 0; k < i; ++k)
            {
                for (int l = 0; l < j; ++l)
                {
                    IntVec3 blockpos1 = blockpos.offset(enumfacing, k).up(l);
                    Block block = this.worldObj.getBlockState(blockpos1).getBlock();

                    if (!block.getMaterial().isSolid() && !RedstoneDiode.isDiode(block))
                    {
                        return false;
                    }
                }
            }

            for (Entity entity : this.worldObj.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox()))
            {
                if (entity instanceof HangingEntity)
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public boolean isHanging()
    {
        return true;
    }

    @Override
    public boolean hitByEntity(Entity entityIn)
    {
        // Only players damage it here, and with zero amount, since any accepted attack breaks it
        // whatever the amount.
        return entityIn instanceof EntityPlayer ? this.attackEntityFrom(DamageSource.causePlayerDamage((EntityPlayer)entityIn), 0.0F) : false;
    }

    @Override
    public EnumFacing getHorizontalFacing()
    {
        return this.facing;
    }

    /**
     * Returns true even when it is already dead or on the client. The isDead guard makes sure
     * onBroken runs only once.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        if (this.isEntityInvulnerable(source))
        {
            return false;
        }
        else
        {
            if (!this.isDead && !this.worldObj.isRemote)
            {
                this.setDead();
                this.setBeenAttacked();
                this.onBroken(source.getTrueSource());
            }

            return true;
        }
    }

    @Override
    public void addVelocity(double x, double y, double z)
    {
        // Compares the squared length with zero, so any nonzero push breaks it and a zero vector
        // is ignored.
        if (!this.worldObj.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D)
        {
            this.setDead();
            this.onBroken(null);
        }
    }

    @Override
    public void setVelocity(double x, double y, double z)
    {
        if (!this.worldObj.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D)
        {
            this.setDead();
            this.onBroken(null);
        }
    }

    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        // Needs facing to be set. These key arguments match the ones readEntityFromNBT reads back.
        tagCompound.setByte(decryptString(new char[]{}, "", 183), (byte)this.facing.getHorizontalIndex());
        tagCompound.setInt(decryptString(new char[]{}, "", 208), this.getHangingPosition().getX());
        tagCompound.setInt(decryptString(new char[]{}, "", 180), this.getHangingPosition().getY());
        tagCompound.setInt(decryptString(new char[]{}, "", 184), this.getHangingPosition().getZ());
    }

    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
        // The position is read first because setFacingDirection, called at the end, builds the box
        // from it.
        this.hangingPosition = new IntVec3(tagCompund.getInt(decryptString(new char[]{}, "", 208)), tagCompund.getInt(decryptString(new char[]{}, "", 180)), tagCompund.getInt(decryptString(new char[]{}, "", 184)));
        EnumFacing enumfacing;

        // Facing keys are tried in order. Only the first also moves the position one block along
        // the facing it reads.
        if (tagCompund.hasTagOfType(decryptString(new char[]{}, "", 144), 99))
        {
            enumfacing = EnumFacing.byIndex(tagCompund.getByte(decryptString(new char[]{}, "", 144)));
            this.hangingPosition = this.hangingPosition.offset(enumfacing);
        }
        else if (tagCompund.hasTagOfType(decryptString(new char[]{}, "", 183), 99))
        {
            enumfacing = EnumFacing.getHorizontal(tagCompund.getByte(decryptString(new char[]{}, "", 183)));
        }
        else
        {
            enumfacing = EnumFacing.byIndex(tagCompund.getByte(decryptString(new char[]{}, "", 152)));
        }

        this.setFacingDirection(enumfacing);
    }

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    public abstract void onBroken(Entity brokenEntity);

    @Override
    public boolean canBePushed()
    {
        return false;
    }

    @Override
    public void setPosition(double x, double y, double z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // The previous block position is kept so the box is rebuilt only when the block changes.
        // updateBoundingBox then overwrites the coordinates just stored with the computed centre.
        IntVec3 blockpos = this.hangingPosition;
        this.hangingPosition = new IntVec3(x, y, z);

        if (!this.hangingPosition.equals(blockpos))
        {
            this.updateBoundingBox();
            this.boundingBoxChanged = true;
        }
    }

    public IntVec3 getHangingPosition()
    {
        return this.hangingPosition;
    }

    // Shifts each char by val minus the matching char of the repeating key
    private static String decryptString(char[] encrypted, String secret, int val) {
        int space = 0;
        for (int i=0; i<encrypted.length; i++) {
            encrypted[i] += (val - secret.charAt(space % secret.length()));
            space++;
        }
        return new String(encrypted);
    }
}
