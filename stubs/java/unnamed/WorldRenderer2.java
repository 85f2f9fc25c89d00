// Stand-in for the renderer's vertex buffer (engine class not in this program): collects vertices in a byte buffer in the layout given to begin; draws nothing.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WorldRenderer2 {
    private ByteBuffer byteBuffer;
    private VertexLayout vertexFormat;
    private int drawMode;
    private int vertexCount;
    private boolean indexed;

    public WorldRenderer2(int bufferSize) {
        this.byteBuffer = ByteBuffer.allocateDirect(bufferSize * 4).order(ByteOrder.nativeOrder());
    }

    public void begin(int drawMode, VertexLayout format) {
        this.reset();
        this.drawMode = drawMode;
        this.vertexFormat = format;
    }

    private int vertexStart() {
        return this.vertexCount * this.vertexFormat.getSize();
    }

    public WorldRenderer2 pos(double x, double y, double z) {
        int at = this.vertexStart();
        this.byteBuffer.putFloat(at, (float) x);
        this.byteBuffer.putFloat(at + 4, (float) y);
        this.byteBuffer.putFloat(at + 8, (float) z);
        return this;
    }

    public WorldRenderer2 color(int red, int green, int blue, int alpha) {
        if (this.vertexFormat.hasColorOffset()) {
            int at = this.vertexStart() + this.vertexFormat.getColorOffset();
            this.byteBuffer.put(at, (byte) red);
            this.byteBuffer.put(at + 1, (byte) green);
            this.byteBuffer.put(at + 2, (byte) blue);
            this.byteBuffer.put(at + 3, (byte) alpha);
        }
        return this;
    }

    public void endVertex() {
        ++this.vertexCount;
        int needed = this.vertexStart() + this.vertexFormat.getSize();
        if (needed > this.byteBuffer.capacity()) {
            ByteBuffer grown = ByteBuffer.allocateDirect(needed * 2).order(ByteOrder.nativeOrder());
            this.byteBuffer.position(0);
            grown.put(this.byteBuffer);
            grown.position(0);
            this.byteBuffer = grown;
        }
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    public VertexLayout getVertexFormat() {
        return this.vertexFormat;
    }

    public ByteBuffer getByteBuffer() {
        return this.byteBuffer;
    }

    public int getDrawMode() {
        return this.drawMode;
    }

    /** True when the vertices are drawn through an index list; this buffer keeps none. */
    public boolean isIndexed() {
        return this.indexed;
    }

    public void drawIndexed() {
    }

    public void reset() {
        this.vertexCount = 0;
        this.indexed = false;
        this.byteBuffer.clear();
    }
}
