/*
 * Maps entity classes to the renderer factory used to draw them. The map is built once, when the
 * class loads, and is only read after that. The static block fills one shared map, and
 * getEntityRenderer looks up the exact class it is given. A class with no entry gets null, even if
 * it is a subclass of a class that has one.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class EntityRendererLookup {
    /**
     * The keys are raw Class objects, matched by exact runtime class and not by type hierarchy.
     * The static block below is the only code that writes to the map.
     */
    private static final HashMap<Class, EntityLiving.RendererFactory> entityRenderers = Maps.newHashMap();

    static {
        entityRenderers.put(EntityBat.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Chicken.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(MushroomCowEntity.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(HorseEntity.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(EntityMob.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(EntityOcelot.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(EntityPig.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Rabbit.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Sheep.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(SnowGolem.class, EntityLiving.RendererFactory.standard);
        // One of only two classes that use the alternate factory. The other is Cow, further down.
        // Every other entry uses standard.
        entityRenderers.put(LivingEntity2.class, EntityLiving.RendererFactory.alternate);
        entityRenderers.put(EntityIronGolem.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(TamableWolf.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Villager.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(DragonEntity.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(WitherBoss.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(EntityBlaze.class, EntityLiving.RendererFactory.standard);

        entityRenderers.put(CaveSpider.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(ExplosiveMob.class, EntityLiving.RendererFactory.standard);

        entityRenderers.put(TeleportingBlockCarrier.class, EntityLiving.RendererFactory.standard);

        entityRenderers.put(SpiritWisp.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(FireballShooterEntity.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(GiantSlime.class, EntityLiving.RendererFactory.standard);
        // Cow uses alternate, while MushroomCowEntity, registered separately above, uses standard.
        entityRenderers.put(Cow.class, EntityLiving.RendererFactory.alternate);
        entityRenderers.put(SplittingSlime.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(SummonedMob.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(BurrowingMonster.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(EntitySkeleton.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Slime.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(FriendlyCreature.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(PotionThrowingMob.class, EntityLiving.RendererFactory.standard);
        entityRenderers.put(Zombie.class, EntityLiving.RendererFactory.standard);
    }

    /**
     * Callers must handle a null result. An unregistered class has no entry, and neither does a
     * null argument, since no null key is ever put into the map.
     */
    public static EntityLiving.RendererFactory getEntityRenderer(Class entityClass) {
        return entityRenderers.get(entityClass);
    }
}
