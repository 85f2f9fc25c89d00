package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class VertexBuffer
{
    private int bufferId;
    private final VertexFormat vertexFormat;
    private int count;

    public VertexBuffer(VertexFormat p_i46249_1_)
    {
        this.vertexFormat = p_i46249_1_;
        this.bufferId = LightmapHelper.glGenBuffers();
    }

    public void bind()
    {
        LightmapHelper.glBindBuffer(LightmapHelper.GL_ARRAY_BUFFER, this.bufferId);
    }

    public void upload(ByteBuffer p_181722_1_)
    {
        this.bind();
        LightmapHelper.glBufferData(LightmapHelper.GL_ARRAY_BUFFER, p_181722_1_, 35044);
        this.unbind();
        this.count = p_181722_1_.limit() / this.vertexFormat.getSize();
    }

    public void draw(int p_177359_1_)
    {
        GL11.glDrawArrays(p_177359_1_, 0, this.count);
    }

    public void unbind()
    {
        LightmapHelper.glBindBuffer(LightmapHelper.GL_ARRAY_BUFFER, 0);
    }

    public void delete()
    {
        if (this.bufferId >= 0)
        {
            LightmapHelper.glDeleteBuffers(this.bufferId);
            this.bufferId = -1;
        }
    }
}
