// Stand-in for the GL library's capability flags (a graphics device this machine lacks): no extension is there.
package org.lwjgl.opengl;

public class ContextCapabilities {
    public boolean GL_EXT_texture_filter_anisotropic;
}
