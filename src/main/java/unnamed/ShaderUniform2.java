/*
 * Holds one shader uniform's pending value in an NIO buffer and hands it to Config's uniform
 * calls. An integer type code, produced by parseType from a type name, picks the buffer: codes up
 * to 3 get an IntBuffer and higher codes a FloatBuffer. The same code later picks which upload
 * call runs. Callers fill the buffer through the set overloads, each of which marks this uniform
 * and its owning ShaderProgram dirty, and setLocation must supply the location before upload,
 * which otherwise sends to location -1.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.util.vector.Matrix4f;

/**
 * Type codes used throughout: 0 to 3 are integer uniforms with one to four components, 4 to 7
 * float uniforms with one to four components, and 8, 9 and 10 are 2x2, 3x3 and 4x4 matrices,
 * matching the switch cases in the upload helpers.
 */
public class ShaderUniform2
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Starts at -1 and changes only through setLocation; every upload call passes it unchanged.
     */
    private int location;
    /**
     * Capacity, in elements, of whichever buffer was allocated; set(float[]) rejects arrays
     * shorter than this.
     */
    private final int size;
    private final int type;
    private final IntBuffer intBuffer;
    private final FloatBuffer floatBuffer;
    private final String uniformName;
    /**
     * Set by every setter through markDirty and cleared by upload.
     */
    private boolean dirty;
    /**
     * May be null, in which case markDirty only flags this uniform.
     */
    private final ShaderProgram manager;

    public ShaderUniform2(String name, int type, int count, ShaderProgram manager)
    {
        this.uniformName = name;
        this.size = count;
        this.type = type;
        this.manager = manager;

        // Any code of 3 or less, including the -1 that parseType returns for an unrecognised name,
        // allocates an int buffer; exactly one buffer is non-null, so a setter of the other kind
        // throws NullPointerException.
        if (type <= 3)
        {
            this.intBuffer = BufferUtils.createIntBuffer(count);
            this.floatBuffer = null;
        }
        else
        {
            this.intBuffer = null;
            this.floatBuffer = BufferUtils.createFloatBuffer(count);
        }

        this.location = -1;
        // A new uniform starts dirty and also flags its owning program.
        this.markDirty();
    }

    private void markDirty()
    {
        this.dirty = true;

        if (this.manager != null)
        {
            this.manager.markDirty();
        }
    }

    /**
     * Two exact names give 0 and 4, and names sharing one prefix give 8, 9 or 10 by their suffix;
     * anything else, including a prefixed name with an unmatched suffix, returns -1.
     */
    public static int parseType(String typeName)
    {
        int i = -1;

        if (typeName.equals(decode(new char[]{}, "", 222)))
        {
            i = 0;
        }
        else if (typeName.equals(decode(new char[]{}, "", 230)))
        {
            i = 4;
        }
        else if (typeName.startsWith(decode(new char[]{}, "", 142)))
        {
            if (typeName.endsWith(decode(new char[]{}, "", 141)))
            {
                i = 8;
            }
            else if (typeName.endsWith(decode(new char[]{}, "", 157)))
            {
                i = 9;
            }
            else if (typeName.endsWith(decode(new char[]{}, "", 189)))
            {
                i = 10;
            }
        }

        return i;
    }

    public void setLocation(int value)
    {
        this.location = value;
    }

    public String getName()
    {
        return this.uniformName;
    }

    public void set(float value)
    {
        // The absolute put below leaves position and limit untouched, so the reset only keeps
        // later relative reads starting at index 0.
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, value);
        this.markDirty();
    }

    public void set(float x, float y)
    {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, x);
        this.floatBuffer.put(1, y);
        this.markDirty();
    }

    public void set(float x, float y, float z)
    {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, x);
        this.floatBuffer.put(1, y);
        this.floatBuffer.put(2, z);
        this.markDirty();
    }

    public void set(float x, float y, float z, float w)
    {
        this.floatBuffer.position(0);
        this.floatBuffer.put(x);
        this.floatBuffer.put(y);
        this.floatBuffer.put(z);
        this.floatBuffer.put(w);
        // Unlike the other vector setters this one uses relative puts, so flip leaves position 0
        // and limit 4, exposing exactly the four floats written.
        this.floatBuffer.flip();
        this.markDirty();
    }

    /**
     * Writes only as many components as the code allows: code 6 stores x, y and z at indices 0 to
     * 2 and drops w, code 4 stores only x, and matrix codes 8 to 10 store all four.
     */
    public void setFloatsIfTyped(float x, float y, float z, float w)
    {
        this.floatBuffer.position(0);

        if (this.type >= 4)
        {
            this.floatBuffer.put(0, x);
        }

        if (this.type >= 5)
        {
            this.floatBuffer.put(1, y);
        }

        if (this.type >= 6)
        {
            this.floatBuffer.put(2, z);
        }

        if (this.type >= 7)
        {
            this.floatBuffer.put(3, w);
        }

        this.markDirty();
    }

    /**
     * Code 1 stores x and y, code 3 all four, and code -1 from an unknown name writes nothing but
     * still marks the uniform dirty.
     */
    public void set(int x, int y, int z, int w)
    {
        this.intBuffer.position(0);

        if (this.type >= 0)
        {
            this.intBuffer.put(0, x);
        }

        if (this.type >= 1)
        {
            this.intBuffer.put(1, y);
        }

        if (this.type >= 2)
        {
            this.intBuffer.put(2, z);
        }

        if (this.type >= 3)
        {
            this.intBuffer.put(3, w);
        }

        this.markDirty();
    }

    public void set(float[] values)
    {
        // With size 16, a nine-element array only logs a warning and leaves the buffer and dirty
        // flag unchanged; an array longer than the capacity makes put throw
        // BufferOverflowException.
        if (values.length < this.size)
        {
            logger.warn(new StringBuilder(decode(new char[]{}, "", 179)).append(this.size).append(decode(new char[]{}, "", 179)).append(values.length).append(decode(new char[]{}, "", 208)).toString());
        }
        else
        {
            this.floatBuffer.position(0);
            this.floatBuffer.put(values);
            // Rewinding after the relative put leaves the buffer positioned at its start for
            // upload.
            this.floatBuffer.position(0);
            this.markDirty();
        }
    }

    /**
     * Stores the sixteen values at indices 0 to 15 in parameter order, so the buffer needs a
     * capacity of at least 16 or an absolute put throws IndexOutOfBoundsException.
     */
    public void setMatrixValues(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33)
    {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, m00);
        this.floatBuffer.put(1, m01);
        this.floatBuffer.put(2, m02);
        this.floatBuffer.put(3, m03);
        this.floatBuffer.put(4, m10);
        this.floatBuffer.put(5, m11);
        this.floatBuffer.put(6, m12);
        this.floatBuffer.put(7, m13);
        this.floatBuffer.put(8, m20);
        this.floatBuffer.put(9, m21);
        this.floatBuffer.put(10, m22);
        this.floatBuffer.put(11, m23);
        this.floatBuffer.put(12, m30);
        this.floatBuffer.put(13, m31);
        this.floatBuffer.put(14, m32);
        this.floatBuffer.put(15, m33);
        this.markDirty();
    }

    /**
     * Copies the matrix fields in their named order through setMatrixValues.
     */
    public void set(Matrix4f matrix)
    {
        this.setMatrixValues(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
    }

    public void upload()
    {
        if (!this.dirty);

        this.dirty = false;

        // Codes of 3 or less go to uploadInts, 4 to 7 to uploadFloats, 8 to 10 to uploadMatrices,
        // and above 10 only a warning is logged.
        if (this.type <= 3)
        {
            this.uploadInts();
        }
        else if (this.type <= 7)
        {
            this.uploadFloats();
        }
        else
        {
            if (this.type > 10)
            {
                logger.warn(new StringBuilder(decode(new char[]{}, "", 137)).append(this.type).append(decode(new char[]{}, "", 134)).append(decode(new char[]{}, "", 235)).toString());
                return;
            }

            this.uploadMatrices();
        }
    }

    /**
     * For -1, the only code of 3 or less outside 0 to 3, the default branch logs a warning and
     * sends nothing.
     */
    private void uploadInts()
    {
        switch (this.type)
        {
            case 0:
                Config.glUniform1(this.location, this.intBuffer);
                break;

            case 1:
                Config.glUniform2(this.location, this.intBuffer);
                break;

            case 2:
                Config.glUniform3(this.location, this.intBuffer);
                break;

            case 3:
                Config.glUniform4(this.location, this.intBuffer);
                break;

            default:
                logger.warn(new StringBuilder(decode(new char[]{}, "", 128)).append(this.size).append(decode(new char[]{}, "", 147)).append(decode(new char[]{}, "", 163)).toString());
        }
    }

    /**
     * Reached only with codes 4 to 7 from upload, so the default branch does not run on that path.
     */
    private void uploadFloats()
    {
        switch (this.type)
        {
            case 4:
                Config.glUniform1(this.location, this.floatBuffer);
                break;

            case 5:
                Config.glUniform2(this.location, this.floatBuffer);
                break;

            case 6:
                Config.glUniform3(this.location, this.floatBuffer);
                break;

            case 7:
                Config.glUniform4(this.location, this.floatBuffer);
                break;

            default:
                logger.warn(new StringBuilder(decode(new char[]{}, "", 128)).append(this.size).append(decode(new char[]{}, "", 147)).append(decode(new char[]{}, "", 211)).toString());
        }
    }

    /**
     * Each matrix is sent with the transpose argument set to true; codes outside 8 to 10 would
     * make no call, though upload never passes them here.
     */
    private void uploadMatrices()
    {
        switch (this.type)
        {
            case 8:
                Config.glUniformMatrix2(this.location, true, this.floatBuffer);
                break;

            case 9:
                Config.glUniformMatrix3(this.location, true, this.floatBuffer);
                break;

            case 10:
                Config.glUniformMatrix4(this.location, true, this.floatBuffer);
        }
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decode(char[] chars, String key, int offset)
    {
        // The key index advances with the char index so the key is read cyclically; the array is
        // changed in place and then copied into the returned string.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
