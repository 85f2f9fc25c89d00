package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RenderEntityTest {
    @Test
    public void renderManagerDrawsEachEntityWithTheRendererRegisteredForItsClass() throws Exception {
        GameClient client = StartTest.run("quit\n");
        RenderManager manager = new RenderManager(client.getTextureManager(), client.getItemRenderer());
        World world = new World();
        assertTrue(manager.getEntityRenderer(new Sheep(world) {}) instanceof SimpleEntityRenderer);
        assertTrue(manager.getEntityClassRenderer(TamableWolf.class) instanceof EntityShadowLayer);

        EntityOcelot cat = new EntityOcelot(world);
        cat.setSitting(true);
        assertTrue(manager.renderEntity(cat, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F));
        VariantMobRenderer renderer = (VariantMobRenderer) manager.getEntityRenderer(cat);
        assertSame(cat, renderer.getLastRendered());
        OcelotModel model = (OcelotModel) renderer.getMainModel();
        assertEquals(3, model.pose);
        assertEquals(-(float) Math.PI / 2.0F, model.frontLeftLeg.rotateAngleX, 0.0F);
    }
}
