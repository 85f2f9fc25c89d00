/*
 * Counts how often a mob's senses call canEntityBeSeen. Repeated canSee queries for one entity are
 * expected to look only once, for seen and unseen targets alike, until updateAITasks starts a
 * fresh step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntitySensesTest {
    @Test
    public void aMobLooksForEachEntityOnceAnAiStep() {
        World world = new World();
        // A one-element array lets the anonymous subclass increment a counter that the test method
        // can read.
        final int[] looks = new int[1];
        EntityLiving mob = new EntityLiving(world) {
            @Override
            public boolean canEntityBeSeen(Entity entity) {
                ++looks[0];
                return super.canEntityBeSeen(entity);
            }
        };
        EntityLiving near = new EntityLiving(world);
        // This entity is in a different world, so the mob is expected not to see it.
        EntityLiving away = new EntityLiving(new World());
        assertTrue(mob.getEntitySenses().canSee(near));
        assertTrue(mob.getEntitySenses().canSee(near));
        assertFalse(mob.getEntitySenses().canSee(away));
        assertFalse(mob.getEntitySenses().canSee(away));
        assertEquals(2, looks[0]);
        mob.updateAITasks();
        assertTrue(mob.getEntitySenses().canSee(near));
        assertEquals(3, looks[0]);
    }
}
