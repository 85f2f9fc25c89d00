/*
 * Builds a vertex layout by appending elements one at a time, each placed at the running byte
 * size, which becomes its offset. Besides the ordered element and offset lists, it records the
 * offset of the UV element, the color element and each generic element by its index, and the
 * has/get pairs query these. A second padding element is dropped with a warning. clear resets
 * every tracked value so the instance can be refilled, and equality and hashing use only the
 * elements, offsets and total size.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VertexLayout
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<VertexElement> elements = Lists.<VertexElement>newArrayList();
    private final List<Integer> offsets = Lists.<Integer>newArrayList();
    private int size = 0;
    /**
     * Byte offset of the last COLOR element added, or -1 when there is none; uvOffset follows the
     * same rule for UV.
     */
    private int colorOffset = -1;
    /**
     * Offsets of GENERIC elements, positioned by each element's own index.
     */
    private List<Integer> indexedOffsets = Lists.<Integer>newArrayList();
    private int uvOffset = -1;

    public VertexLayout(VertexLayout vertexFormatIn) {
        // Re-adding each source element rebuilds the offsets and usage slots; the source's total
        // size is then taken directly.
        this();

        for (int i = 0; i < vertexFormatIn.getElementCount(); ++i)
        {
            addElement(vertexFormatIn.getElement(i));
        }

        this.size = vertexFormatIn.getSize();
    }

    public VertexLayout()
    {
    }

    /**
     * Clears the vertex format.
     */
    public void clear()
    {
        this.elements.clear();
        this.offsets.clear();
        this.colorOffset = -1;
        this.indexedOffsets.clear();
        this.uvOffset = -1;
        this.size = 0;
    }

    public VertexLayout addElement(VertexElement elementIn)
    {
        if (elementIn.isPadding() && this.hasPadding())
        {
            LOGGER.warn(decrypt(new char[] {}, "", 160));
            return this;
        }
        else
        {
            this.elements.add(elementIn);
            // An element's offset is the size before it is added, so a 12-byte element followed by
            // a 4-byte one get offsets 0 and 12, leaving size 16.
            this.offsets.add(Integer.valueOf(this.size));

            switch (elementIn.getUsage())
            {
                case UV:
                    this.uvOffset = this.size;
                    break;

                case COLOR:
                    this.colorOffset = this.size;
                    break;

                case GENERIC:
                    // List.add at a position throws IndexOutOfBoundsException if the index exceeds
                    // the number of generic offsets already stored, and a smaller index shifts
                    // later entries up.
                    this.indexedOffsets.add(elementIn.getIndex(), Integer.valueOf(this.size));
                    break;

                default:
                    break;
            }

            this.size += elementIn.getSize();
            return this;
        }
    }

    public boolean hasUvOffset()
    {
        return this.uvOffset >= 0;
    }

    public int getUvOffset()
    {
        return this.uvOffset;
    }

    public boolean hasColorOffset()
    {
        return this.colorOffset >= 0;
    }

    public int getColorOffset()
    {
        return this.colorOffset;
    }

    public boolean hasIndexedOffset(int id)
    {
        // True when id is below the count of stored generic offsets, so two entries make ids 0 and
        // 1 valid.
        return this.indexedOffsets.size() - 1 >= id;
    }

    public int getIndexedOffset(int id)
    {
        return this.indexedOffsets.get(id).intValue();
    }

    @Override
    public String toString()
    {
        String s = decrypt(new char[] {}, "", 148) + this.elements.size() + decrypt(new char[] {}, "", 229);

        for (int i = 0; i < this.elements.size(); ++i)
        {
            s = s + this.elements.get(i).toString();

            if (i != this.elements.size() - 1)
            {
                s = s + decrypt(new char[] {}, "", 176);
            }
        }

        return s;
    }

    private boolean hasPadding()
    {
        int j = this.elements.size();

        for (int i = 0; i < j; ++i)
        {
            VertexElement vertexformatelement = this.elements.get(i);

            if (vertexformatelement.isPadding())
            {
                return true;
            }
        }

        return false;
    }

    public int getIntCount()
    {
        // Size in 4-byte ints, truncated, so 28 bytes gives 7.
        return this.getSize() / 4;
    }

    public int getSize()
    {
        return this.size;
    }

    public List<VertexElement> getElements()
    {
        return this.elements;
    }

    public int getElementCount()
    {
        return this.elements.size();
    }

    public VertexElement getElement(int index)
    {
        return this.elements.get(index);
    }

    public int getOffset(int index)
    {
        return this.offsets.get(index).intValue();
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass())
        {
            VertexLayout vertexformat = (VertexLayout)other;
            // The UV, color and generic offsets are not compared; only size, elements and offsets
            // are compared, in order.
            return this.size != vertexformat.size ? false : (!this.elements.equals(vertexformat.elements) ? false : this.offsets.equals(vertexformat.offsets));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        int i = this.elements.hashCode();
        i = 31 * i + this.offsets.hashCode();
        i = 31 * i + this.size;
        return i;
    }

    private static String decrypt(char[] chars, String key, int shift)
    {
        int keyIdx = 0;
        for(int i = 0; i < chars.length; i++)
        {
            // Each char is shifted by the shift value minus the current key char, cycling through
            // the key.
            chars[i] = (char)((chars[i] + shift) - key.charAt(keyIdx % key.length()));
            keyIdx++;
        }
        return new String(chars);
    }
}
