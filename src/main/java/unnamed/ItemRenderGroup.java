/*
 * Renders a set of attached models for one player with one shared texture. render binds a texture
 * first: the player's skin when useAltTexture is set, else textureLocation when set, else
 * defaultTexture. It then draws each item inside its own matrix push and pop. An image given to
 * setTextureImage becomes a DynamicTexture on a render where textureLocation is set, and is
 * registered under that location. getAttachModel maps the ATTACH_POINT constants to the biped's
 * body parts for AttachedItemRenderer.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

/**
 * Groups together all of the models for custom rendering
 *
 */
public class ItemRenderGroup {
	private Dimension dimensions = null;

	/**
	 * When set, the player's skin is used as the texture for the models
	 */
	private boolean useAltTexture = false;

	private AttachedItemRenderer[] items = new AttachedItemRenderer[]{};

	private ResourceLocation textureLocation = null;
	private BufferedImage textureImage = null;
	/**
	 * Built at most once from textureImage; once non-null, a later textureImage is never uploaded
	 * by render.
	 */
	private DynamicTexture dynamicTexture = null;
	
	private ResourceLocation defaultTexture = new ResourceLocation(decodeString(new char[]{}, "", 193));
	
	public static final int ATTACH_POINT_0 = 0;
	public static final int ATTACH_POINT_1 = 1;
	public static final int ATTACH_POINT_2 = 2;
	public static final int ATTACH_POINT_3 = 3;
	public static final int ATTACH_POINT_4 = 4;
	public static final int ATTACH_POINT_5 = 5;
	public static final int ATTACH_POINT_6 = 6;

	public ItemRenderGroup(
			Dimension dimensions,
			boolean useAltTexture,
			AttachedItemRenderer[] items) {
		this.dimensions = dimensions;
		this.useAltTexture = useAltTexture;
		this.items = items;
	}

	public void render(
			ModelBiped modelBiped,
			AbstractClientPlayer player,
			float limbSwing,
			float limbSwingAmount) {
		
		TextureManager2 textureManager = DisplayManager.getGameSession();
		
		if (useAltTexture) {
			// Use the skin of the player as the texture
			textureManager.bindTexture(player.getLocationSkin());
		}
		else if (textureLocation != null) {
			// Use a custom texture specific to this skin
			if (this.dynamicTexture == null && this.textureImage != null) {
				this.dynamicTexture = new DynamicTexture(this.textureImage);
				// Register the dynamic texture under the texture location
				GameClient.getInstance().getTextureManager().loadTexture(this.textureLocation, this.dynamicTexture);
			}
			
			textureManager.bindTexture(textureLocation);
		}
		else {
			// No texture available
			textureManager.bindTexture(defaultTexture);
		}
		
		AttachedItemRenderer item;
		for (int i = 0; i < items.length; i++) {
			item = items[i];

			// Each item gets its own push and pop so the part transform from postRender and the
			// sneak offset do not carry over to the next item.
			GlStateManager.pushMatrix();
			
			// Add adjust if the player is crouching
			if (player.isSneaking()) {
				// While sneaking, every item is offset by 0.2 on the y axis before its body-part
				// transform is applied.
				GlStateManager.translate(0f, 0.2F, 0f);
			}

			item.render(modelBiped, limbSwing);

			GlStateManager.popMatrix();
		}
	}

	/**
	 * Returns null for any value outside 0 to 6.
	 */
	public static ModelRenderer2 getAttachModel(ModelBiped modelBiped, int attachPoint) {
		switch (attachPoint) {
			case ATTACH_POINT_0:
				return modelBiped.bipedHead;

			case ATTACH_POINT_1:
				return modelBiped.bipedHeadwear;

			case ATTACH_POINT_2:
				return modelBiped.bipedBody;

			case ATTACH_POINT_3:
				return modelBiped.bipedRightArm;

			case ATTACH_POINT_4:
				return modelBiped.bipedLeftArm;

			case ATTACH_POINT_5:
				return modelBiped.bipedRightLeg;

			case ATTACH_POINT_6:
				return modelBiped.bipedLeftLeg;

			default:
				return null;
		}
	}

	/**
	 * The image is converted to a DynamicTexture on the next render
	 */
	public BufferedImage getTextureImage() {
		return textureImage;
	}

	/**
	 * Only takes effect if set before the first render with a textureLocation, because the
	 * DynamicTexture is built once.
	 */
	public void setTextureImage(BufferedImage textureImage) {
		this.textureImage = textureImage;
	}
	
	public DynamicTexture getDynamicTexture() {
		return dynamicTexture;
	}

	public ResourceLocation getTextureLocation() {
		return textureLocation;
	}

	public void setTextureLocation(ResourceLocation textureLocation) {
		this.textureLocation = textureLocation;
	}

	public boolean isUseAltTexture() {
		return useAltTexture;
	}

	/**
	 * Rewrites the array in place, adding shift minus the matching key char, with the key reused
	 * cyclically, to each char, and returns the result as a String.
	 */
	private static String decodeString(char string[], String originalKey, int shift) {
		String key;
		int keyIndex = 0;
		for (int i = 0; i < string.length; i++) {
			key = originalKey;
			string[i] = (char) (string[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(string);
	}
}
