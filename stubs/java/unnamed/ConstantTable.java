// Stand-in for the graphics add-on's reflection table (add-on class not in this program): references to an optional mod loader's members; that loader is not in this program, so none resolves.
package unnamed;

import java.nio.ByteBuffer;

public class ConstantTable {
    public static final MethodRef primaryMethodRef = new MethodRef();
    public static final MethodRef secondaryMethodRef = new MethodRef();

    /** Has the loader's method set up (or tear down) the GL pointer of one vertex element; draws nothing. */
    public static void bindPointer(VertexElement.ElementUsage usage, MethodRef ref, VertexElement element, int stride, ByteBuffer buffer) {
    }

    public static class MethodRef {
        /** Whether the referenced method was found: the optional loader is absent here. */
        public boolean exists() {
            return false;
        }
    }
}
