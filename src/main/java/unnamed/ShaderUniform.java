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
    public void set(float p_148090_1_)
    {
    }

    @Override
    public void set(float p_148087_1_, float p_148087_2_)
    {
    }

    @Override
    public void set(float p_148095_1_, float p_148095_2_, float p_148095_3_)
    {
    }

    @Override
    public void set(float p_148081_1_, float p_148081_2_, float p_148081_3_, float p_148081_4_)
    {
    }

    @Override
    public void setFloatsIfTyped(float p_148092_1_, float p_148092_2_, float p_148092_3_, float p_148092_4_)
    {
    }

    @Override
    public void set(int p_148083_1_, int p_148083_2_, int p_148083_3_, int p_148083_4_)
    {
    }

    @Override
    public void set(float[] p_148097_1_)
    {
    }

    @Override
    public void setMatrixValues(float p_148094_1_, float p_148094_2_, float p_148094_3_, float p_148094_4_, float p_148094_5_, float p_148094_6_, float p_148094_7_, float p_148094_8_, float p_148094_9_, float p_148094_10_, float p_148094_11_, float p_148094_12_, float p_148094_13_, float p_148094_14_, float p_148094_15_, float p_148094_16_)
    {
    }

    @Override
    public void set(Matrix4f p_148088_1_)
    {
    }

    // Shifts each char by the given offset minus the cycling key char
    private static String decrypt(char[] input, String key, int encrypedByte) {
        int offset = 0;
        for (int i = 0; i < input.length; i++) {
            input[i] = (char) (input[i] + encrypedByte - key.charAt(offset % key.length()));
            offset++;
        }
        return new String(input);
    }
}
