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

    /**
     * A begin while one is running passes here; the game's buffer throws "Already building!".
     */
    public void begin(int drawMode, VertexLayout format) {
        this.reset();
        this.byteBuffer.clear();
        this.drawMode = drawMode;
        this.vertexFormat = format;
    }

    private int vertexStart() {
        return this.vertexCount * this.vertexFormat.getSize();
    }

    /**
     * The offset from setTranslation is not added here; the game's buffer adds it to every
     * position.
     */
    public WorldRenderer2 pos(double x, double y, double z) {
        int at = this.vertexStart();
        this.byteBuffer.putFloat(at, (float) x);
        this.byteBuffer.putFloat(at + 4, (float) y);
        this.byteBuffer.putFloat(at + 8, (float) z);
        return this;
    }

    public WorldRenderer2 tex(double u, double v) {
        if (this.vertexFormat.hasUvOffset()) {
            int at = this.vertexStart() + this.vertexFormat.getUvOffset();
            this.byteBuffer.putFloat(at, (float) u);
            this.byteBuffer.putFloat(at + 4, (float) v);
        }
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

    /** Forgets the vertices; their bytes stay in the buffer for an upload. */
    public void reset() {
        this.vertexCount = 0;
        this.indexed = false;
    }

    /** Ends the vertices: the byte buffer then holds just their bytes. */
    public void finishDrawing() {
        this.byteBuffer.position(0);
        this.byteBuffer.limit(this.vertexCount * this.vertexFormat.getSize());
    }

    private double xOffset;
    private double yOffset;
    private double zOffset;

    /** Colour from components 0 to 1. */
    public WorldRenderer2 color(float red, float green, float blue, float alpha) {
        return this.color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** The lightmap coordinates, into the second texture element when the layout has one. */
    public WorldRenderer2 lightmap(int skyLight, int blockLight) {
        if (this.vertexFormat.hasIndexedOffset(1)) {
            int at = this.vertexStart() + this.vertexFormat.getIndexedOffset(1);
            this.byteBuffer.putShort(at, (short) blockLight);
            this.byteBuffer.putShort(at + 2, (short) skyLight);
        }
        return this;
    }

    /** The normal, as signed bytes, into the normal element when the layout has one. */
    public WorldRenderer2 normal(float x, float y, float z) {
        for (int i = 0; i < this.vertexFormat.getElementCount(); ++i) {
            if (this.vertexFormat.getElement(i).getUsage() == VertexElement.ElementUsage.NORMAL) {
                int at = this.vertexStart() + this.vertexFormat.getOffset(i);
                this.byteBuffer.put(at, (byte) (int) (x * 127.0F));
                this.byteBuffer.put(at + 1, (byte) (int) (y * 127.0F));
                this.byteBuffer.put(at + 2, (byte) (int) (z * 127.0F));
            }
        }
        return this;
    }

    /** Keeps the offset the caller draws at. */
    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    /** The offset set last: x, y, z. */
    public double[] getTranslation() {
        return new double[] {this.xOffset, this.yOffset, this.zOffset};
    }
}
