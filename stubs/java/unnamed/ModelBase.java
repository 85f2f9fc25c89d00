// Stand-in for the game's entity model base (engine class not in this program): its parts, texture size and named texture offsets; poses nothing and draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelBase {
    public boolean isChild;
    public int textureWidth = 64;
    public int textureHeight = 32;
    /** Every part made for this model, in the order made. */
    public final List<ModelRenderer2> boxList = new ArrayList<ModelRenderer2>();
    private final Map<String, TextureOffset> textureOffsets = new HashMap<String, TextureOffset>();

    /** Draws the model for the entity: a model with parts overrides it. */
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }

    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    /** Takes the pose switches of the model it is drawn over. */
    public void setModelAttributes(ModelBase model) {
        this.isChild = model.isChild;
    }

    protected void setTextureOffset(String partName, int x, int y) {
        this.textureOffsets.put(partName, new TextureOffset(x, y));
    }

    /** The offset set for the name; 0, 0 when none was set. */
    public TextureOffset getTextureOffset(String partName) {
        TextureOffset offset = this.textureOffsets.get(partName);
        // The stub gives 0, 0 for a name never set, whereas the game's model base gives null.
        return offset != null ? offset : new TextureOffset(0, 0);
    }
}
