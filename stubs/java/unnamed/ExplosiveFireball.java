// Stand-in for the game's large fireball (engine class not in this program): a fireball that hurts what it hits by six and then explodes with its power.
package unnamed;

public class ExplosiveFireball extends EntityFireball {
    public int explosionPower = 1;

    public ExplosiveFireball(World world) {
        super(world);
    }

    public ExplosiveFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    @Override
    protected void onImpact(MovingObjectPosition hit) {
        if (!this.worldObj.isRemote) {
            if (hit.entityHit != null) {
                hit.entityHit.attackEntityFrom(DamageSource.causeFireballDamage(this, this.shootingEntity), 6.0F);
            }
            // Always sets fire in this stub; the game's fireball follows the mobGriefing rule.
            this.worldObj.createExplosion(this, this.posX, this.posY, this.posZ, this.explosionPower, true);
            this.setDead();
        }
    }
}
