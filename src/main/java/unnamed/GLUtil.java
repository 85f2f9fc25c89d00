/*
 * Wraps LWJGL display-list allocation and deletion, and creates native-ordered direct NIO buffers
 * for passing data to OpenGL. The list methods and createByteBuffer are synchronized on the class,
 * so they run one at a time. The int and float helpers build on createByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class GLUtil
{

    public GLUtil()
    {
    }

    public static synchronized int genLists(int range)
    {
        int list = GL11.glGenLists(range);
        // glGenLists returns 0 when it cannot reserve range consecutive list names. Any pending GL
        // error code is turned into text by GLU and included in the exception.
        if(list == 0)
        {
            int error = GL11.glGetError();
            String message = decodeString(new char[0], "", 169);
            if(error != 0)
                message = GLU.gluErrorString(error);
            throw new IllegalStateException((new StringBuilder(decodeString(new char[0], "", 163))).append(range).append(decodeString(new char[0], "", 226)).append(error).append(decodeString(new char[0], "", 145)).append(message).toString());
        } else
        {
            return list;
        }
    }

    public static synchronized void deleteLists(int list, int range)
    {
        GL11.glDeleteLists(list, range);
    }

    public static synchronized void deleteList(int list)
    {
        GL11.glDeleteLists(list, 1);
    }

    public static synchronized ByteBuffer createByteBuffer(int capacity)
    {
        // Native byte order is needed because OpenGL reads the buffer's bytes directly.
        return ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
    }

    public static IntBuffer createIntBuffer(int capacity)
    {
        // Four bytes per element: a capacity of 16 gives a 64-byte buffer viewed as 16 ints.
        return createByteBuffer(capacity << 2).asIntBuffer();
    }

    public static FloatBuffer createFloatBuffer(int capacity)
    {
        return createByteBuffer(capacity << 2).asFloatBuffer();
    }

    // Shifts each char by the given amount minus the matching key char, cycling through the key
    private static String decodeString(char chars[], String key, int shift)
    {
        int keyIndex = 0;
        for(int i = 0; i < chars.length; i++)
        {
            chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
