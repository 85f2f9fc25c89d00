/*
 * Draws one model fixed to a biped body part: the part chosen by attachPoint applies its
 * transform, then the model renders with limbSwing times scale.
 */
package unnamed;

public class AttachedItemRenderer {
	private int attachPoint = ItemRenderGroup.ATTACH_POINT_0;
	private float scale = 0f;
	private ModelRenderer2 model = null;

	public AttachedItemRenderer(int attachPoint, float scale, ModelRenderer2 model) {
		this.attachPoint = attachPoint;
		this.scale = scale;
		this.model = model;
	}

	public ModelRenderer2 getModel() {
		return model;
	}

	public void render(ModelBiped modelBiped, float limbSwing) {
		ModelRenderer2 attachModel = ItemRenderGroup.getAttachModel(modelBiped, attachPoint);
		
		// Attach points outside 0 to 6 yield null, so the model then renders without any body-part
		// transform.
		if (attachModel != null) {
			attachModel.postRender(limbSwing);
		}

		model.render(limbSwing * scale);
	}
}
