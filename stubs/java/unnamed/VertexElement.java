// Stand-in for the renderer's vertex element (engine class not in this program): one attribute of a vertex: its index, component type, usage and count.
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Describes one vertex attribute; its byte size is the component size times the count, so three
 * FLOAT components take 12 bytes, and equality compares all four fields.
 */
public class VertexElement {
    private final int index;
    private final ElementType type;
    private final ElementUsage usage;
    private final int elementCount;

    /**
     * The stub keeps the usage as given, while the engine class allows index zero or UV only, logs
     * a warning otherwise and forces the usage to UV.
     */
    public VertexElement(int index, ElementType type, ElementUsage usage, int elementCount) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.elementCount = elementCount;
    }

    public int getIndex() {
        return this.index;
    }

    public ElementType getType() {
        return this.type;
    }

    public ElementUsage getUsage() {
        return this.usage;
    }

    public int getElementCount() {
        return this.elementCount;
    }

    /** Bytes the element takes in a vertex. */
    public int getSize() {
        return this.type.getSize() * this.elementCount;
    }

    public boolean isPadding() {
        return this.usage == ElementUsage.PADDING;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VertexElement)) {
            return false;
        }
        VertexElement element = (VertexElement) other;
        return this.index == element.index && this.type == element.type && this.usage == element.usage && this.elementCount == element.elementCount;
    }

    @Override
    public int hashCode() {
        return ((this.type.hashCode() * 31 + this.usage.hashCode()) * 31 + this.index) * 31 + this.elementCount;
    }

    @Override
    public String toString() {
        return this.elementCount + "," + this.usage + "," + this.type;
    }

    public enum ElementType {
        FLOAT(4, GL11.GL_FLOAT),
        UBYTE(1, GL11.GL_UNSIGNED_BYTE),
        BYTE(1, GL11.GL_BYTE),
        SHORT(2, GL11.GL_SHORT);

        private final int size;
        private final int glConstant;

        ElementType(int size, int glConstant) {
            this.size = size;
            this.glConstant = glConstant;
        }

        /** Bytes of one component. */
        public int getSize() {
            return this.size;
        }

        /** The GL data type of one component. */
        public int getGlConstant() {
            return this.glConstant;
        }
    }

    public enum ElementUsage {
        POSITION,
        NORMAL,
        COLOR,
        UV,
        PADDING,
        GENERIC;
    }
}
