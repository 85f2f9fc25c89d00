/*
 * Holds a model's quads split into one list per facing plus a list of general quads, together with
 * its flags, particle sprite and camera transforms. The nested Builder assembles those lists,
 * either empty or copied from another ContentProvider with each quad wrapped in a FaceQuad for a
 * given sprite. build() then hands the builder's own lists to the model without copying. Any later
 * add call on that builder therefore changes the model already built. A particle texture must be
 * set before build() is called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class FaceQuadModel implements ContentProvider {
  protected final List<QuadData> generalQuads;
  /**
   * Indexed by EnumFacing ordinal, so it needs one list per facing in ordinal order, which the
   * Builder's private constructor supplies.
   */
  protected final List<List<QuadData>> faceQuads;
  protected final boolean ambientOcclusion;
  protected final boolean gui3d;
  protected final AtlasSprite particleTexture;
  protected final ItemCameraTransforms transforms;

  public FaceQuadModel(List<QuadData> generalQuads, List<List<QuadData>> faceQuads, boolean ambientOcclusion, boolean gui3d, AtlasSprite particleTexture, ItemCameraTransforms transforms) {
    this.generalQuads = generalQuads;
    this.faceQuads = faceQuads;
    this.ambientOcclusion = ambientOcclusion;
    this.gui3d = gui3d;
    this.particleTexture = particleTexture;
    this.transforms = transforms;
  }

  @Override
  public List<QuadData> getQuads(EnumFacing face) {
    // A face with no matching slot makes get throw; a null face throws NullPointerException on
    // ordinal().
    return this.faceQuads.get(face.ordinal());
  }

  @Override
  public List<QuadData> getGeneralQuads() {
    return this.generalQuads;
  }

  @Override
  public boolean isAmbientOcclusion() {
    return this.ambientOcclusion;
  }

  @Override
  public boolean isGui3d() {
    return this.gui3d;
  }

  @Override
  public boolean isBuiltInRenderer() {
    // Always false, so callers render this model from its quads.
    return false;
  }

  @Override
  public AtlasSprite getParticleTexture() {
    return this.particleTexture;
  }

  @Override
  public ItemCameraTransforms getCameraTransforms() {
    return this.transforms;
  }

  public static class Builder {
    private final List<QuadData> generalQuads = Lists.newArrayList();
    private final List<List<QuadData>> faceQuads = Lists.newArrayListWithCapacity(6);
    private final boolean ambientOcclusion;
    /**
     * Stays null until copied from a source model or set explicitly, and build() rejects null.
     */
    private AtlasSprite particleTexture;
    private boolean gui3d;
    private ItemCameraTransforms transforms;

    /**
     * Copies only the flags and transforms from the rule, so quads and the particle texture must
     * be added afterwards.
     */
    public Builder(Rule model) {
      this(model.isAmbientOcclusion(), model.isGui3d(), model.getCameraTransforms());
    }

    /**
     * Takes the source model's particle texture and re-wraps every face quad and general quad with
     * the given sprite.
     */
    public Builder(ContentProvider model, AtlasSprite texture) {
      this(model.isAmbientOcclusion(), model.isGui3d(), model.getCameraTransforms());
      this.particleTexture = model.getParticleTexture();
      // Walks every facing in values() order, so each source face list lands in the slot of the
      // same facing.
      for (EnumFacing enumfacing : EnumFacing.values())
        addFaceQuads(model, texture, enumfacing); 
      addGeneralQuads(model, texture);
    }

    private void addFaceQuads(ContentProvider model, AtlasSprite texture, EnumFacing facing) {
      for (QuadData quad : model.getQuads(facing))
        addFaceQuad(facing, new FaceQuad(quad, texture)); 
    }

    private void addGeneralQuads(ContentProvider model, AtlasSprite texture) {
      for (QuadData quad : model.getGeneralQuads())
        addGeneralQuad(new FaceQuad(quad, texture)); 
    }

    /**
     * Adding one empty list per EnumFacing value in values() order makes list index equal ordinal,
     * which addFaceQuad and getQuads rely on.
     */
    private Builder(boolean ambientOcclusion, boolean gui3d, ItemCameraTransforms transforms) {
      for (EnumFacing enumfacing : EnumFacing.values())
        this.faceQuads.add(Lists.newArrayList()); 
      this.ambientOcclusion = ambientOcclusion;
      this.gui3d = gui3d;
      this.transforms = transforms;
    }

    public Builder addFaceQuad(EnumFacing facing, QuadData quad) {
      (this.faceQuads.get(facing.ordinal())).add(quad);
      return this;
    }

    public Builder addGeneralQuad(QuadData quad) {
      this.generalQuads.add(quad);
      return this;
    }

    public Builder setParticleTexture(AtlasSprite texture) {
      this.particleTexture = texture;
      return this;
    }

    public ContentProvider build() {
      // Fails at build time rather than returning a model with no particle texture.
      if (this.particleTexture == null)
        throw new RuntimeException(decodeString(new char[] {}, "", 124)); 
      return new FaceQuadModel(this.generalQuads, this.faceQuads, this.ambientOcclusion, this.gui3d, this.particleTexture, this.transforms);
    }

    // Shifts each char by the key minus the matching char of the model string.
    private static String decodeString(char[] location, String model, int key) {
      int j = 0;
      for (int i = 0; i < location.length; i++) {
        // Writes into the caller's array in place, and that same array becomes the returned
        // string.
        location[i] = (char)(location[i] + key - model.charAt(j % model.length()));
        j++;
      }
      return (new String(location));
    }
  }
}
