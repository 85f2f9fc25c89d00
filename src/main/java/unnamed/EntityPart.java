/*
 * Represents a named, collidable piece of a larger entity that stores no NBT data and hands any
 * damage it takes to its owning parent, which decides the outcome.
 */
package unnamed;

public class EntityPart extends Entity {

    public final RenderCondition parent;
    public final String partName;

    public EntityPart(RenderCondition parent, String partName, float base, float sizeHeight) {
        super(parent.getWorld());
        this.setSize(base, sizeHeight);
        this.parent = parent;
        this.partName = partName;
    }

    @Override
    protected void entityInit() {}

    @Override
    protected void readEntityFromNBT(CompoundTag tagCompund) {}

    @Override
    protected void writeEntityToNBT(CompoundTag tagCompound) {}

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // Invulnerable parts refuse damage; otherwise the parent's hurtPart result is returned.
        return this.isEntityInvulnerable(source) ? false : this.parent.hurtPart(this, source, amount);
    }

    @Override
    public boolean isEntityEqual(Entity entityIn) {
        // Treats the part and its parent as the same entity.
        return this == entityIn || this.parent == entityIn;
    }
}
