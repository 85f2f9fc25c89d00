// Stand-in for the game's model part (engine class not in this program): its boxes (each six textured faces), texture offset,
// rotation point, angles and child parts; its faces go to the (drawing-free) vertex buffer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer2 {
    public final ModelBase baseModel;
    public final String boxName;
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public boolean mirror;
    public boolean showModel = true;
    public boolean isHidden;
    public boolean debug;
    /** Each box as its six faces. */
    public final List<TexturedQuad[]> cubeList = new ArrayList<TexturedQuad[]>();
    public final List<TexturedQuad[]> secondaryBoxes = new ArrayList<TexturedQuad[]>();
    public final List<ModelRenderer2> childModels = new ArrayList<ModelRenderer2>();
    /** How many times the part was rendered or posed for rendering. */
    public int renderCount;

    public ModelRenderer2(ModelBase model, String boxName) {
        this.baseModel = model;
        this.boxName = boxName;
        this.textureWidth = model.textureWidth;
        this.textureHeight = model.textureHeight;
        model.boxList.add(this);
    }

    public ModelRenderer2(ModelBase model) {
        this(model, null);
    }

    public ModelRenderer2(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public ModelRenderer2 setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelRenderer2 setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        return this;
    }

    public ModelRenderer2 addBox(float x, float y, float z, int width, int height, int depth) {
        return this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelRenderer2 addBox(float x, float y, float z, int width, int height, int depth, float grow) {
        this.cubeList.add(this.box(x, y, z, width, height, depth, grow, this.textureOffsetX, this.textureOffsetY));
        return this;
    }

    /** A box whose texture offset is the one the model set under the part's and box's names. */
    public ModelRenderer2 addBox(String name, float x, float y, float z, int width, int height, int depth) {
        TextureOffset offset = this.baseModel.getTextureOffset(this.boxName + "." + name);
        this.cubeList.add(this.box(x, y, z, width, height, depth, 0.0F, offset.textureOffsetX, offset.textureOffsetY));
        return this;
    }

    public ModelRenderer2 addSecondaryBox(float x, float y, float z, int width, int height, int depth, float grow) {
        this.secondaryBoxes.add(this.box(x, y, z, width, height, depth, grow, this.textureOffsetX, this.textureOffsetY));
        return this;
    }

    /**
     * The box's faces, grown by grow on each side, each seen from outside with its corners in the order its texture's
     * corners are given (top right, top left, bottom left, bottom right). The texture at u, v holds the top and the bottom
     * (seen from above) side by side, and below them the left side, the front (towards -z), the right side and the back;
     * a mirrored part swaps left and right.
     */
    private TexturedQuad[] box(float x, float y, float z, int width, int height, int depth, float grow, int u, int v) {
        float x1 = x - grow;
        float x2 = x + width + grow;
        float y1 = y - grow;
        float y2 = y + height + grow;
        float z1 = z - grow;
        float z2 = z + depth + grow;
        if (this.mirror) {
            float swap = x1;
            x1 = x2;
            x2 = swap;
        }
        TexturedVertex a = new TexturedVertex(x1, y1, z1, 0.0F, 0.0F);
        TexturedVertex b = new TexturedVertex(x2, y1, z1, 0.0F, 0.0F);
        TexturedVertex c = new TexturedVertex(x2, y2, z1, 0.0F, 0.0F);
        TexturedVertex d = new TexturedVertex(x1, y2, z1, 0.0F, 0.0F);
        TexturedVertex e = new TexturedVertex(x1, y1, z2, 0.0F, 0.0F);
        TexturedVertex f = new TexturedVertex(x2, y1, z2, 0.0F, 0.0F);
        TexturedVertex g = new TexturedVertex(x2, y2, z2, 0.0F, 0.0F);
        TexturedVertex h = new TexturedVertex(x1, y2, z2, 0.0F, 0.0F);
        float tw = this.textureWidth;
        float th = this.textureHeight;
        TexturedQuad[] faces = {
            new TexturedQuad(new TexturedVertex[] {f, b, c, g}, u + depth + width, v + depth, u + depth + width + depth, v + depth + height, tw, th),
            new TexturedQuad(new TexturedVertex[] {a, e, h, d}, u, v + depth, u + depth, v + depth + height, tw, th),
            new TexturedQuad(new TexturedVertex[] {f, e, a, b}, u + depth, v, u + depth + width, v + depth, tw, th),
            new TexturedQuad(new TexturedVertex[] {c, d, h, g}, u + depth + width, v + depth, u + depth + width + width, v, tw, th),
            new TexturedQuad(new TexturedVertex[] {b, a, d, c}, u + depth, v + depth, u + depth + width, v + depth + height, tw, th),
            new TexturedQuad(new TexturedVertex[] {e, f, g, h}, u + depth + width + depth, v + depth, u + depth + width + depth + width, v + depth + height, tw, th)
        };
        if (this.mirror) {
            for (TexturedQuad face : faces) {
                face.flipFace();
            }
        }
        return faces;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void addChild(ModelRenderer2 child) {
        this.childModels.add(child);
    }

    /** Moves to the part's place and turns by its angles, draws its boxes' faces, then renders its children there. */
    public void render(float scale) {
        if (this.isHidden || !this.showModel) {
            return;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.offsetX, this.offsetY, this.offsetZ);
        this.postRender(scale);
        for (TexturedQuad[] box : this.cubeList) {
            for (TexturedQuad face : box) {
                // The game compiles the faces into a display list once and replays it; here they
                // go to the buffer on every render.
                face.draw(WorldRenderBuffers.getInstance().getBuffer(), scale);
            }
        }
        for (ModelRenderer2 child : this.childModels) {
            child.render(scale);
        }
        GlStateManager.popMatrix();
    }

    /** Moves to the part's rotation point and turns by its angles (what is drawn next follows the part). */
    public void postRender(float scale) {
        if (this.isHidden || !this.showModel) {
            return;
        }
        ++this.renderCount;
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        float toDegrees = (180.0F / (float) Math.PI);
        if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * toDegrees, 0.0F, 0.0F, 1.0F);
        }
        if (this.rotateAngleY != 0.0F) {
            GlStateManager.rotate(this.rotateAngleY * toDegrees, 0.0F, 1.0F, 0.0F);
        }
        if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * toDegrees, 1.0F, 0.0F, 0.0F);
        }
    }
}
