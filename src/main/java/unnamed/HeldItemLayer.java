/*
 * Swaps the player renderers held by the client's RenderManager for subclasses that draw the usual
 * player layer and then the player's items through PlayerConfigCache. register finds the renderer
 * Map by reflection, then puts one instance built without small arms and one built with them under
 * decoded keys. Each frame, renderLayer leads to renderPlayerLayer, which leads to
 * renderEquippedItems.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

public class HeldItemLayer extends PlayerRenderer
{
	
	public HeldItemLayer(RenderManager rendermanagerIn,boolean useSmallArms){
		super(rendermanagerIn,useSmallArms);
	}

    protected void renderPlayerLayer(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,float scale){
		super.renderLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch,scale);
		// Runs after the parent layer so the items are drawn over the finished body.
		this.renderEquippedItems(entitylivingbaseIn,scale, partialTicks);
	}
	
	protected void renderEquippedItems(LivingEntity entity,float scale, float partialTicks)
    {
		if (entity instanceof AbstractClientPlayer){
			AbstractClientPlayer entitylivingbaseIn = (AbstractClientPlayer) entity;
	        // Resets the tint to opaque white so a color left by earlier drawing does not carry
	        // into the items.
	        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
	        // The push and the pop at the end keep transforms made by renderPlayerItems from
	        // leaking into later drawing.
	        GlStateManager.pushMatrix();
	        ModelBiped modelbiped = (ModelBiped)this.mainModel;
	        PlayerConfigCache.renderPlayerItems(modelbiped, entitylivingbaseIn, scale, partialTicks);
	        GlStateManager.popMatrix();
		}
    }
	
	public static void register(){
		final GameClient mc = DisplayManager.getGameClient();
		final RenderManager rm = mc.getRenderManager();
		final Map renderTypes = getMapRenderTypes(rm);
		// A null map means no match was found or reflection failed, so the method only warns and
		// registers nothing.
		if(renderTypes==null){
			DisplayManager.warn(decrypt(new char[]{},"",218));
			return;
		}else{
			renderTypes.put(decrypt(new char[]{},"",221), new HeldItemLayer(rm,false));
			renderTypes.put(decrypt(new char[]{},"",165), new HeldItemLayer(rm,true));
			return;
		}
	}

	private static Map getMapRenderTypes(final RenderManager rm) {
		try{
			// RenderManager may hold several Map fields, so the loop returns the first one whose
			// entry under the player key is a PlayerRenderer.
			final Field[] fields = ReflectUtils.findFields(RenderManager.class, Map.class);
			for(int i=0;i<fields.length;i++){
				final Field field = fields[i];
				final Map map = (Map) field.get(rm);
				if(map!=null){
					final Object mapObj = map.get(decrypt(new char[]{},"",221));
					if(mapObj instanceof PlayerRenderer){
						return map;
					}
				}
			}
			return null;
		}catch(Exception ee){
			DisplayManager.warn(decrypt(new char[]{},"",144));
			DisplayManager.warn(ee.getClass().getName()+decrypt(new char[]{},"",195)+ee.getMessage());
			return null;
		}
	}

	@Override
	protected void renderLayer(LivingEntity entity,float limbSwing, float limbSwingAmount, float partialTicks,float ageInTicks, float netHeadYaw, float headPitch,float scale) {
		// The unchecked cast throws ClassCastException if a non-player entity reaches this
		// renderer.
		renderPlayerLayer((AbstractClientPlayer) entity,limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	// Shifts each char by the offset minus the matching key char
	private static String decrypt(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			// The key index wraps with modulo, so with a three-char key the fifth char uses key
			// char 1.
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
