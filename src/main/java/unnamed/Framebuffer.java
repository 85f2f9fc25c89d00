/*
 * Wraps an OpenGL framebuffer object that has a color texture and an optional depth renderbuffer,
 * so a scene can be drawn offscreen and then shown as a textured quad. The constructor calls
 * setSize, which frees any old objects, then has create allocate, attach and clear new ones before
 * checking completeness. bindFramebuffer and unbindFramebuffer redirect drawing, and
 * renderFramebuffer samples the texture onto whatever target is bound. Most GL calls depend on
 * Config.isFramebufferEnabled(); when it is false, only the size fields are recorded.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class Framebuffer
{
  /**
   * Allocated texture size. create sets it equal to the screen size, so the texture-coordinate
   * ratios in renderFramebuffer come out as 1.0.
   */
  public int framebufferWidth;
  public int framebufferHeight;
  /**
   * Logical size used for the viewport in bindFramebuffer. setSize records it even when
   * framebuffers are disabled.
   */
  public int screenWidth;
  public int screenHeight;
  public boolean depthEnabled;
  /**
   * -1 means no GL object. deleteFramebuffer deletes only ids above -1 and then resets them to -1.
   */
  public int framebufferId;
  public int textureId;
  public int depthBufferId;
  /**
   * RGBA values used by clearFramebuffer. The default is white with zero alpha.
   */
  public float[] clearColor;
  public int textureFilter;

  public Framebuffer(int width, int height, boolean useDepth)
  {
    this.depthEnabled = useDepth;
    this.framebufferId = -1;
    this.textureId = -1;
    this.depthBufferId = -1;
    this.clearColor = new float[4];
    this.clearColor[0] = 1.0F;
    this.clearColor[1] = 1.0F;
    this.clearColor[2] = 1.0F;
    this.clearColor[3] = 0.0F;
    // Because this goes through setSize, GL objects are allocated during construction when
    // framebuffers are enabled.
    setSize(width, height);
  }

  public void setSize(int width, int height) {
    if (!Config.isFramebufferEnabled()) {
      this.screenWidth = width;
      this.screenHeight = height;
      return;
    }
    // Paired with popAttributes at the end of this method.
    GlStateManager.pushAttributes();
    // Old objects are deleted first, so resizing does not keep the previous ids allocated.
    if (this.framebufferId >= 0) {
      deleteFramebuffer();
    }
    create(width, height);
    checkFramebufferStatus();
    Config.glBindFramebuffer(Config.GL_FRAMEBUFFER, 0);
    GlStateManager.popAttributes();
  }

  public void deleteFramebuffer() {
    if (Config.isFramebufferEnabled()) {
      unbindTexture();
      unbindFramebuffer();

      // The depth buffer and texture are freed before the framebuffer, after both bindings have
      // been reset to 0.
      if (this.depthBufferId > -1) {
        Config.glDeleteRenderbuffers(this.depthBufferId);
        this.depthBufferId = -1;
      }

      if (this.textureId > -1) {
        TextureUtil.deleteTexture(this.textureId);
        this.textureId = -1;
      }

      if (this.framebufferId > -1) {
        Config.glBindFramebuffer(Config.GL_FRAMEBUFFER, 0);
        Config.glDeleteFramebuffers(this.framebufferId);
        this.framebufferId = -1;
      }
    }
  }

  public void create(int width, int height) {
    this.screenWidth = width;
    this.screenHeight = height;
    this.framebufferWidth = width;
    this.framebufferHeight = height;

    // bindFramebuffer does nothing in this case, so clearFramebuffer clears whatever target is
    // currently bound.
    if (!Config.isFramebufferEnabled()) {
      clearFramebuffer();
    } else {
      this.framebufferId = Config.glGenFramebuffers();
      this.textureId = TextureUtil.glGenTextures();

      if (this.depthEnabled) {
        this.depthBufferId = Config.glGenRenderbuffers();
      }

      // setFilter binds the texture and then binds 0, so the texture must be bound again on the
      // next line.
      setFilter(9728);
      GlStateManager.bindTexture(this.textureId);
      // A null data pointer allocates uninitialised RGBA storage at the framebuffer size, and the
      // framebuffer then renders into it.
      GL11.glTexImage2D(3553, 0, 32856, this.framebufferWidth, this.framebufferHeight, 0, 6408, 5121, (ByteBuffer)null);
      Config.glBindFramebuffer(Config.GL_FRAMEBUFFER, this.framebufferId);
      Config.glFramebufferTexture2D(Config.GL_FRAMEBUFFER, Config.GL_COLOR_ATTACHMENT0, 3553, this.textureId, 0);

      if (this.depthEnabled) {
        Config.glBindRenderbuffer(Config.GL_RENDERBUFFER, this.depthBufferId);
        // Depth storage uses the same width and height as the color texture.
        Config.glRenderbufferStorage(Config.GL_RENDERBUFFER, 33190, this.framebufferWidth, this.framebufferHeight);
        Config.glFramebufferRenderbuffer(Config.GL_FRAMEBUFFER, Config.GL_DEPTH_ATTACHMENT, Config.GL_RENDERBUFFER, this.depthBufferId);
      }

      // Fills the new attachments with clearColor and, when a depth buffer exists, with depth 1.0.
      clearFramebuffer();
      unbindTexture();
    }
  }

  public void setFilter(int filter) {
    if (Config.isFramebufferEnabled()) {
      this.textureFilter = filter;
      GlStateManager.bindTexture(this.textureId);
      // Minification and magnification use the same filter, and wrapping is clamped on both axes.
      GL11.glTexParameterf(3553, 10241, filter);
      GL11.glTexParameterf(3553, 10240, filter);
      GL11.glTexParameterf(3553, 10242, 10496.0F);
      GL11.glTexParameterf(3553, 10243, 10496.0F);
      GlStateManager.bindTexture(0);
    }
  }

  public void checkFramebufferStatus() {
    int statusCode = Config.glCheckFramebufferStatus(Config.GL_FRAMEBUFFER);

    // Any status other than complete throws. The last branch appends the raw status code to its
    // message.
    if (statusCode != Config.GL_FRAMEBUFFER_COMPLETE)
      if (statusCode == Config.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT)
        throw new RuntimeException(decrypt(new char[] {  }, "", 124));
      else if (statusCode == Config.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT)
        throw new RuntimeException(decrypt(new char[] {  }, "", 189));
      else if (statusCode == Config.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER)
        throw new RuntimeException(decrypt(new char[] {  }, "", 173));
      else if (statusCode == Config.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER)
        throw new RuntimeException(decrypt(new char[] {  }, "", 237));
      else
        throw new RuntimeException(decrypt(new char[] {  }, "", 138) + statusCode);
  }

  public void bindTexture() {
    if (Config.isFramebufferEnabled())
      GlStateManager.bindTexture(this.textureId);
  }

  public void unbindTexture()
  {
    if (Config.isFramebufferEnabled())
      GlStateManager.bindTexture(0);
  }

  public void bindFramebuffer(boolean viewport) {
    if (Config.isFramebufferEnabled()) {
      Config.glBindFramebuffer(Config.GL_FRAMEBUFFER, this.framebufferId);

      // The viewport is optional and covers the screen size, not the allocated texture size.
      if (viewport)
        GlStateManager.viewport(0, 0, this.screenWidth, this.screenHeight);
    }
  }

  public void unbindFramebuffer()
  {
    if (Config.isFramebufferEnabled())
      Config.glBindFramebuffer(Config.GL_FRAMEBUFFER, 0);
  }

  public void setClearColor(float red, float green, float blue, float alpha)
  {
    this.clearColor[0] = red;
    this.clearColor[1] = green;
    this.clearColor[2] = blue;
    this.clearColor[3] = alpha;
  }

  public void renderFramebuffer(int viewportWidth, int viewportHeight)
  {
    renderFramebuffer(viewportWidth, viewportHeight, true);
  }

  public void renderFramebuffer(int viewportWidth, int viewportHeight, boolean renderBlend)
  {
    if (Config.isFramebufferEnabled()) {
      // Alpha writes, depth testing and depth writes are turned off so the quad covers the target
      // without changing its alpha or depth.
      GlStateManager.setColorMask(true, true, true, false);
      GlStateManager.disableDepth();
      GlStateManager.depthMask(false);
      GlStateManager.matrixMode(5889);
      GlStateManager.loadIdentity();
      // Top is 0 and bottom is viewportHeight, so y runs downward in pixels. The -2000 translate
      // places z = 0 between the near plane (1000) and the far plane (3000).
      GlStateManager.ortho(0.0D, viewportWidth, viewportHeight, 0.0D, 1000.0D, 3000.0D);
      GlStateManager.matrixMode(5888);
      GlStateManager.loadIdentity();
      GlStateManager.translate(0.0F, 0.0F, -2000.0F);
      GlStateManager.viewport(0, 0, viewportWidth, viewportHeight);
      GlStateManager.enableTexture2D();
      GlStateManager.disableLighting();
      GlStateManager.disableAlpha();

      if (renderBlend) {
        GlStateManager.enableBlend();
        GlStateManager.blendFuncDefault();
      }

      GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
      bindTexture();
      float f = viewportWidth;
      float f1 = viewportHeight;
      // texture coordinates covering only the used part of the texture
      float f2 = (float)this.screenWidth / this.framebufferWidth;
      float f3 = (float)this.screenHeight / this.framebufferHeight;
      WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
      WorldRenderer2 worldrenderer = tessellator.getBuffer();
      worldrenderer.begin(GL11.GL_QUADS, DispatchTable.positionTexColor);
      // The bottom-left vertex samples v = 0 and the top samples v = f3, which flips the image
      // vertically. For example, an 854x480 buffer drawn to an 854x480 viewport gives f2 = f3 = 1
      // and shows the whole texture.
      worldrenderer.pos(0.0D, f1, 0.0D).tex(0.0D, 0.0D).color(255, 255, 255, 255).endVertex();
      worldrenderer.pos(f, f1, 0.0D).tex(f2, 0.0D).color(255, 255, 255, 255).endVertex();
      worldrenderer.pos(f, 0.0D, 0.0D).tex(f2, f3).color(255, 255, 255, 255).endVertex();
      worldrenderer.pos(0.0D, 0.0D, 0.0D).tex(0.0D, f3).color(255, 255, 255, 255).endVertex();
      tessellator.draw();
      unbindTexture();
      // Only the masks are restored here. Depth testing stays disabled, and blending stays on if
      // renderBlend enabled it.
      GlStateManager.depthMask(true);
      GlStateManager.setColorMask(true, true, true, true);
    }
  }

  public void clearFramebuffer()
  {
    bindFramebuffer(true);
    GlStateManager.clearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
    // color buffer bit, plus the depth buffer bit when a depth buffer exists
    int i = 16384;

    if (this.depthEnabled) {
      GlStateManager.clearDepth(1.0D);
      // 256 adds the depth bit, and depth is reset to 1.0.
      i |= 256;
    }

    GlStateManager.clear(i);
    // The framebuffer is left unbound, so later drawing goes to the default target.
    unbindFramebuffer();
  }

  // Shifts each char by base minus the matching key char, in place.
  private static String decrypt(char[] data, String key, int base) {
    int k = 0;
    char[] chars = data;
    int length = data.length;

    for (int index = 0; index < length; ++index) {
      char value = chars[index];
      // k % key.length() repeats the key over longer data. For example, a data value of 97 with
      // base 3 and a key char of 98 gives 97 + 3 - 98 = 2.
      data[k] = (char)(value + base - key.charAt(k % key.length()));
      ++k;
    }

    return new String(data);
  }
}
