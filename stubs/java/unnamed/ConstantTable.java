// Stand-in for the graphics add-on's reflection table (add-on class not in this program): references to an optional mod loader's members; that loader is not in this program, so none resolves.
package unnamed;

import java.nio.ByteBuffer;

public class ConstantTable {
    public static final MethodRef primaryMethodRef = new MethodRef();
    public static final MethodRef secondaryMethodRef = new MethodRef();
    /** The loader's hooks before and after the block atlas is stitched, and its sprite maker. */
    public static final MethodRef midEntryE = new MethodRef();
    public static final MethodRef midEntryF = new MethodRef();
    public static final MethodRef firstGroupLeafE = new MethodRef();
    /** The loader's per-world data store. */
    public static final MethodRef worldStorageRef = new MethodRef();

    /** The loader's data store of the world; asked only when the reference exists, which it never does here. */
    public static Object getSaveDataStore(World world, MethodRef ref) {
        return null;
    }

    /** Calls the referenced method when it exists; the loader is absent here, so nothing is called. */
    public static void lookup(MethodRef ref, Object... args) {
    }

    /** The sprite the loader's method makes; asked only when the reference exists, which it never does here. */
    public static Object createSprite(MethodRef ref, Object... args) {
        return null;
    }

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
