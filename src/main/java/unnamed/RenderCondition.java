/*
 * Lets callers damage an entity part and get the world.
 */
package unnamed;

public interface RenderCondition {
    boolean hurtPart(EntityPart entityPart, DamageSource damageSource, float damageValue);
    World getWorld();
}
