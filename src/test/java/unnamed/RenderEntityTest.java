/*
 * Boots a client in each test and checks RenderManager: renderer lookup by entity class, the
 * values a render pass leaves on a renderer and its model, and that drawing a player's held items
 * leaves the model-view matrix depth unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class RenderEntityTest {
    @Test
    public void renderManagerDrawsEachEntityWithTheRendererRegisteredForItsClass() throws Exception {
        GameClient client = StartTest.run("quit\n");
        RenderManager manager = client.getRenderManager();
        World world = new World();
        assertTrue(manager.getEntityClassRenderer(TamableWolf.class) instanceof EntityShadowLayer);

        // The empty body makes the runtime class an anonymous subclass of Slime, so the cast below
        // relies on the lookup reaching a renderer for that subclass.
        Slime slime = new Slime(world) {};
        slime.setSlimeSize(4);
        EndermanRenderer slimes = (EndermanRenderer) manager.getEntityRenderer(slime);
        assertTrue(manager.renderEntity(slime, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F));
        assertSame(slime, slimes.getLastRendered());
        // Slime size 4 is expected to give a shadow size of exactly 1.
        assertEquals(1.0F, slimes.shadowSize, 0.0F);

        LivingEntity2 squid = new LivingEntity2(world);
        squid.ticksExisted = 10;
        assertTrue(manager.renderEntity(squid, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F));
        RendererLivingEntity<?> squids = (RendererLivingEntity<?>) manager.<EntityLiving>getEntityRenderer(squid);
        TentacledModel model = (TentacledModel) squids.getMainModel();
        for (ModelRenderer2 tentacle : model.tentacles) {
            // Ten ticks of age plus the 0.5 partial tick give the expected 10.5 for every
            // tentacle.
            assertEquals(10.5F, tentacle.rotateAngleX, 0.0F);
        }
    }

    @Test
    public void aPlayersAttachedItemsLeaveTheMatrixStackAsTheyFoundIt() throws Exception {
        RenderManager manager = StartTest.run("quit\n").getRenderManager();
        // modelViewDepth is private and static, so it is read by reflection with a null target;
        // equal values before and after show that each push during the render was matched by a
        // pop.
        Field depth = GlStateManager.class.getDeclaredField("modelViewDepth");
        depth.setAccessible(true);
        int before = depth.getInt(null);
        AbstractClientPlayer player = new AbstractClientPlayer(new World(), new Session("alice").getProfile());
        new HeldItemLayer(manager, false).doRender(player, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        assertEquals(before, depth.getInt(null));
    }
}
