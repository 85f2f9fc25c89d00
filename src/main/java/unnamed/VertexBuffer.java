/*
 * Wraps one OpenGL array buffer: the constructor allocates its id, upload copies bytes in and
 * records the vertex count, draw renders that many vertices, and delete frees the id.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class VertexBuffer
{
    private int bufferId;
    private final VertexLayout vertexFormat;
    private int count;

    public VertexBuffer(VertexLayout vertexFormatIn)
    {
        this.vertexFormat = vertexFormatIn;
        this.bufferId = Config.glGenBuffers();
    }

    public void bind()
    {
        Config.glBindBuffer(Config.GL_ARRAY_BUFFER, this.bufferId);
    }

    public void upload(ByteBuffer data)
    {
        this.bind();
        Config.glBufferData(Config.GL_ARRAY_BUFFER, data, 35044);
        this.unbind();
        // Bytes over the layout's vertex size, e.g. 96 / 32 gives 3 vertices; integer division
        // drops any remainder.
        this.count = data.limit() / this.vertexFormat.getSize();
    }

    public void draw(int mode)
    {
        // This does not bind the buffer, so the caller binds it first.
        GL11.glDrawArrays(mode, 0, this.count);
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
            // Setting -1 makes a repeated delete do nothing.
            this.bufferId = -1;
        }
    }
}
