// Stand-in for the renderer's vertex element (engine class not in this program): one attribute of a vertex: its index, component type, usage and count.
package unnamed;

public class VertexElement {
    private final int index;
    private final ElementType type;
    private final ElementUsage usage;
    private final int elementCount;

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
        FLOAT(4),
        UBYTE(1),
        BYTE(1),
        SHORT(2);

        private final int size;

        ElementType(int size) {
            this.size = size;
        }

        /** Bytes of one component. */
        public int getSize() {
            return this.size;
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
