/*
 * Tracks a lazily created GL texture id and its filtering mode. The id stays -1 until
 * getGlTextureId generates one, and deleteGlTexture sets it back to -1 so a later call makes a
 * fresh texture; setBlurMipmap keeps one saved mode that restoreLastBlurMipmap reapplies.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class FilteredTexture implements TextureObject {

    protected int glTextureId;
    protected boolean blur;
    protected boolean mipmap;
    protected boolean savedBlur;
    protected boolean savedMipmap;

    public FilteredTexture() {
        this.glTextureId = -1;
    }

    /**
     * Sets the filters of whatever texture is bound to GL_TEXTURE_2D, so bind this one first; for
     * example, blur without mipmap gives GL_LINEAR for both minification and magnification.
     */
    public void setBlurMipmapDirect(boolean blurIn, boolean mipmapIn) {
        this.blur = blurIn;
        this.mipmap = mipmapIn;
        int i = -1;
        int j = -1;
        if (blurIn) {
            i = (mipmapIn ? 9987 : 9729);
            j = 9729;
        } else {
            i = (mipmapIn ? 9986 : 9728);
            j = 9728;
        }
        GL11.glTexParameteri(3553, 10241, i);
        GL11.glTexParameteri(3553, 10240, j);
    }

    @Override
    public void setBlurMipmap(boolean blurIn, boolean mipmapIn) {
        // Only one level is saved, so a second call overwrites it; before any call both saved
        // values are false.
        this.savedBlur = this.blur;
        this.savedMipmap = this.mipmap;
        this.setBlurMipmapDirect(blurIn, mipmapIn);
    }

    // Restores the blur and mipmap settings saved by setBlurMipmap.
    @Override
    public void restoreLastBlurMipmap() {
        this.setBlurMipmapDirect(this.savedBlur, this.savedMipmap);
    }

    @Override
    public int getGlTextureId() {
        if (this.glTextureId == -1) {
            this.glTextureId = TextureUtil.glGenTextures();
        }
        return this.glTextureId;
    }

    public void deleteGlTexture() {
        if (this.glTextureId != -1) {
            TextureUtil.deleteTexture(this.glTextureId);
            this.glTextureId = -1;
        }
    }
}
