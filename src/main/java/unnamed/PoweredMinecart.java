/*
 * Minecart that one player can ride. On a powered activator rail it drops any rider, and if its
 * fuel is zero it sets fuel to 10, sets X motion to the negated X push and stores a Z push of 50.
 */
package unnamed;

public class PoweredMinecart extends EntityMinecart
{
    public PoweredMinecart(World worldIn)
    {
        super(worldIn);
    }

    public PoweredMinecart(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    @Override
    public boolean interact(EntityPlayer player)
    {
        // Another player is already riding, so the click is handled (true) and the rider stays.
        if(riddenByEntity != null && (riddenByEntity instanceof EntityPlayer &&
                riddenByEntity != player)){
            return true;
        }
        else if(riddenByEntity != null && riddenByEntity != player)
        {
            return false;
        }
        else
        {
            // Only the server side mounts the player; the client returns true without mounting.
            if(!this.worldObj.isRemote)
                player.mountEntity(this);
            return true;
        }
    }

    @Override
    public void onActivatorRailPass(int x, int y, int z, boolean powered){
        if(powered){
            if(this.riddenByEntity != null)
                this.riddenByEntity.mountEntity((Entity) null);
            // Fuel is reset only when it is zero, so later powered passes leave any remaining fuel
            // alone.
            if(this.getFuel() == 0)
            {
                this.setMotionX(-this.getPushX());
                this.setFuel(10);
                this.setPushZ(50F);
                this.extinguish();
            }
        }
    }

    @Override
    public MinecartType getMinecartType(){
        return MinecartType.RIDEABLE;
    }
}
