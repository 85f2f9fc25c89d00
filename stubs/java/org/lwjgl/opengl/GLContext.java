// Stand-in for the GL library's context (a graphics device this machine lacks): the capabilities of a device that has none of the extensions.
package org.lwjgl.opengl;

public class GLContext {
    private static final ContextCapabilities capabilities = new ContextCapabilities();

    public static ContextCapabilities getCapabilities() {
        return capabilities;
    }
}
