/*
 * Sets up fixed-function lighting and compiles shader objects through the ARB shader extension.
 * The two light directions are fixed when the class loads. Every light parameter is passed through
 * one shared four-float buffer, which is refilled before each call. applyViewTransform wraps
 * setupLights in a rotated, pushed matrix, and disableLighting turns off the same lights and color
 * material that setupLights enables.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;

public class LightingShader {

	/**
	 * Sixteen floats are allocated, but each fill writes four and flips, so the limit is four.
	 */
	private static FloatBuffer scratchBuffer;

	private static final Vector3d lightDirection0;

	private static final Vector3d lightDirection1;

	public static void disableLighting() {
		GlStateManager.disableLighting();
		GlStateManager.disableLight(0);
		GlStateManager.disableLight(1);
		GlStateManager.disableColorMaterial();
	}

	static {
		scratchBuffer = org.lwjgl.BufferUtils.createFloatBuffer(16);
		// The two directions mirror each other in x and z and share y, and both are normalized to
		// unit length.
		lightDirection0 = new Vector3d(0.20000000298023224, 1.0, -0.699999988079071).normalize();
		lightDirection1 = new Vector3d(-0.20000000298023224, 1.0, 0.699999988079071).normalize();
	}

	/**
	 * The info log is read using a length taken from an object parameter query on the same object.
	 */
	public static String getShaderInfoLog(final int obj) {
		return ARBShaderObjects.glGetInfoLogARB(obj,
				ARBShaderObjects.glGetObjectParameteriARB(obj, 35716));
	}

	/**
	 * Returns 0 without throwing when no shader object can be created; otherwise returns the
	 * compiled object or throws.
	 */
	public static int compileShader(final String source, final int shaderType) throws Exception {
		int shader = 0;
		try {
			shader = ARBShaderObjects.glCreateShaderObjectARB(shaderType);
			if (shader == 0) {
				return 0;
			}
			ARBShaderObjects.glShaderSourceARB(shader, source);
			ARBShaderObjects.glCompileShaderARB(shader);
			// A zero result from this status query is treated as a failed compile, and the info
			// log is appended to the exception message.
			if (ARBShaderObjects.glGetObjectParameteriARB(shader, 35713) == 0) {
				throw new RuntimeException(
						decodeString(new char[0], "", 149)
								+ getShaderInfoLog(shader));
			}
			return shader;
		} catch (Exception exc) {
			// Deletes the object on any failure, including the compile exception above, so no
			// half-built shader is left behind; shader is still 0 if creation itself threw.
			ARBShaderObjects.glDeleteObjectARB(shader);
			throw exc;
		}
	}

	public static void setupLights() {
		GlStateManager.enableLighting();
		GlStateManager.enableLight(0);
		GlStateManager.enableLight(1);
		GlStateManager.enableColorMaterial();
		GlStateManager.colorMaterial(1032, 5634);
		// Both lights get the same diffuse 0.6 and zero per-light ambient and specular; the 0.4
		// ambient is set once, globally, at the end.
		final float ambient = 0.4f;
		final float diffuse = 0.6f;
		final float specular = 0.0f;
		// The shared buffer can be refilled right away because each glLight call reads it before
		// the next fill.
		GL11.glLight(16384, 4611,
				createFloatBuffer(LightingShader.lightDirection0.xCoord,
						LightingShader.lightDirection0.yCoord,
						LightingShader.lightDirection0.zCoord, 0.0));
		GL11.glLight(16384, 4609, fillBuffer(diffuse, diffuse, diffuse, 1.0f));
		GL11.glLight(16384, 4608,
				fillBuffer(0.0f, 0.0f, 0.0f, 1.0f));
		GL11.glLight(16384, 4610,
				fillBuffer(specular, specular, specular, 1.0f));
		GL11.glLight(16385, 4611,
				createFloatBuffer(LightingShader.lightDirection1.xCoord,
						LightingShader.lightDirection1.yCoord,
						LightingShader.lightDirection1.zCoord, 0.0));
		GL11.glLight(16385, 4609, fillBuffer(diffuse, diffuse, diffuse, 1.0f));
		GL11.glLight(16385, 4608,
				fillBuffer(0.0f, 0.0f, 0.0f, 1.0f));
		GL11.glLight(16385, 4610,
				fillBuffer(specular, specular, specular, 1.0f));
		GlStateManager.shadeModel(7424);
		GL11.glLightModel(2899,
				fillBuffer(ambient, ambient, ambient, 1.0f));
	}

	private static FloatBuffer createFloatBuffer(final double x, final double y, final double z, final double w) {
		return fillBuffer((float) x, (float) y, (float) z, (float) w);
	}

	// Reuses the shared buffer; the returned buffer is overwritten by the next call
	private static FloatBuffer fillBuffer(final float v0, final float v1, final float v2, final float v3) {
		LightingShader.scratchBuffer.clear();
		LightingShader.scratchBuffer.put(v0).put(v1).put(v2).put(v3);
		LightingShader.scratchBuffer.flip();
		return LightingShader.scratchBuffer;
	}

	public static void applyViewTransform() {
		// Lights are configured while this rotation is current, then the matrix is popped, so
		// later geometry is not rotated.
		GlStateManager.pushMatrix();
		GlStateManager.rotate(-30.0f, 0.0f, 1.0f, 0.0f);
		GlStateManager.rotate(165.0f, 1.0f, 0.0f, 0.0f);
		setupLights();
		GlStateManager.popMatrix();
	}

	/**
	 * Each char becomes itself plus shift minus the key char at that index modulo the key length,
	 * and the array is changed in place.
	 */
	private static String decodeString(final char[] chars, final String key, final int shift) {
		int keyIndex = 0;
		for (int index = 0; index < chars.length; ++index) {
			chars[index] = (char) (chars[index] + shift - key
					.charAt(keyIndex++ % key.length()));
		}
		return new String(chars);
	}

}
