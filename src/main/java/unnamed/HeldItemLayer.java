package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

public class HeldItemLayer extends PlayerRenderer
{
	
	public HeldItemLayer(RenderManager rendermanagerIn,boolean useSmallArms){
		super(rendermanagerIn,useSmallArms);
	}

    protected void renderPlayerLayer(AbstractClientPlayer entitylivingbaseIn, float p_177141_2_, float p_177141_3_, float partialTicks, float p_177141_5_, float p_177141_6_, float p_177141_7_,float scale){
		super.renderLayer(entitylivingbaseIn, p_177141_2_, p_177141_3_, partialTicks, p_177141_5_, p_177141_6_, p_177141_7_,scale);
		this.renderEquippedItems(entitylivingbaseIn,scale, partialTicks);
	}
	
	protected void renderEquippedItems(LivingEntity p_renderEquippedItems_1_,float p_renderEquippedItems_2_, float p_renderEquippedItems_3_)
    {
		if (p_renderEquippedItems_1_ instanceof AbstractClientPlayer){
			AbstractClientPlayer entitylivingbaseIn = (AbstractClientPlayer) p_renderEquippedItems_1_;
	        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
	        GlStateManager.pushMatrix();
	        ModelBiped modelbiped = (ModelBiped)this.mainModel;
	        PlayerConfigCache.renderPlayerItems(modelbiped, entitylivingbaseIn, p_renderEquippedItems_2_, p_renderEquippedItems_3_);
		}
    }
	
	public static void register(){
		final GameClient mc = DisplayManager.getGameClient();
		final RenderManager rm = mc.getRenderManager();
		final Map renderTypes = getMapRenderTypes(rm);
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
			return (Map) null;
		}catch(Exception ee){
			DisplayManager.warn(decrypt(new char[]{},"",144));
			DisplayManager.warn(ee.getClass().getName()+decrypt(new char[]{},"",195)+ee.getMessage());
			return (Map) null;
		}
	}

	@Override
	protected void renderLayer(LivingEntity q,float limbSwing, float limbSwingAmount, float partialTicks,float ageInTicks, float netHeadYaw, float headPitch,float scale) {
		renderPlayerLayer((AbstractClientPlayer) q,limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	// Shifts each char by the offset minus the matching key char
	private static String decrypt(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
