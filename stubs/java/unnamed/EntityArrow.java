// Stand-in for the game's arrow (engine class not in this program): a shot projectile that keeps who shot it.
package unnamed;

public class EntityArrow extends Entity {
    public EntityArrow(World world) {
        super(world);
    }

    public Entity shootingEntity;

    public EntityArrow(World world, LivingEntity shooter) {
        this(world);
        this.shootingEntity = shooter;
        this.setLocationAndAngles(shooter.posX, shooter.posY + shooter.getEyeHeight(), shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
    }
}
