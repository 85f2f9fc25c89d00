package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class VertexBuffer
{
    private int bufferId;
    private final VertexLayout vertexFormat;
    private int count;

    public VertexBuffer(VertexLayout p_i46249_1_)
    {
        this.vertexFormat = p_i46249_1_;
        this.bufferId = Config.glGenBuffers();
    }

    public void bind()
    {
        Config.glBindBuffer(Config.GL_ARRAY_BUFFER, this.bufferId);
    }

    public void upload(ByteBuffer p_181722_1_)
    {
        this.bind();
        Config.glBufferData(Config.GL_ARRAY_BUFFER, p_181722_1_, 35044);
        this.unbind();
        this.count = p_181722_1_.limit() / this.vertexFormat.getSize();
    }

    public void draw(int p_177359_1_)
    {
        GL11.glDrawArrays(p_177359_1_, 0, this.count);
    }

    public void unbind()
    {
        Config.glBindBuffer(Config.GL_ARRAY_BUFFER, 0);
    }

    public void delete()
    {
        if (this.bufferId >= 0)
        {
            Config.glDeleteBuffers(this.bufferId);
            this.bufferId = -1;
        }
    }
}
