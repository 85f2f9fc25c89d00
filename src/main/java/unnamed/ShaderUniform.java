/*
 * Provides a uniform whose setter overrides all have empty bodies, so every value passed to it is
 * discarded instead of being stored or sent to GL. The constructor passes a name built by decrypt,
 * the numbers 4 and 1, and a null last argument to ShaderUniform2, which defines what they mean.
 */
package unnamed;

import org.lwjgl.util.vector.Matrix4f;

@SuppressWarnings("UnusedDeclaration")
public class ShaderUniform extends ShaderUniform2
{
    public ShaderUniform()
    {
        super(decrypt(new char[]{}, "", 221), 4, 1, null);
    }

    @Override
    public void set(float value)
    {
    }

    @Override
    public void set(float x, float y)
    {
    }

    @Override
    public void set(float x, float y, float z)
    {
    }

    @Override
    public void set(float x, float y, float z, float w)
    {
    }

    @Override
    public void setFloatsIfTyped(float x, float y, float z, float w)
    {
    }

    @Override
    public void set(int x, int y, int z, int w)
    {
    }

    @Override
    public void set(float[] values)
    {
    }

    /**
     * The sixteen matrix elements are ignored, like the arguments of the other overloads.
     */
    @Override
    public void setMatrixValues(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33)
    {
    }

    @Override
    public void set(Matrix4f matrix)
    {
    }

    // Shifts each char by the given offset minus the cycling key char
    private static String decrypt(char[] input, String key, int encrypedByte) {
        // The input array is changed in place and then wrapped as the returned String.
        int offset = 0;
        for (int i = 0; i < input.length; i++) {
            input[i] = (char) (input[i] + encrypedByte - key.charAt(offset % key.length()));
            offset++;
        }
        return new String(input);
    }
}
