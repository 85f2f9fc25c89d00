/*
 * Packs 4096 four-bit values into a 2048-byte array, two per byte. Coordinates are folded into one
 * index by index(), which getNibble and setNibble split into a byte and a half.
 */
package unnamed;

public class NibbleArray {
	private final byte[] data;

	public NibbleArray() {
		this.data = new byte[2048];
	}

	/**
	 * The array is stored before its length is checked, and any length other than 2048 throws.
	 */
	public NibbleArray(byte[] storageArray) {
		this.data = storageArray;
		if (storageArray.length != 2048) {
			throw new IllegalArgumentException(unscramble(new char[] {  }, "", 174) + storageArray.length);
		}
	}

	public int get(int x, int y, int z) {
		return getNibble(index(x, y, z));
	}

	public void set(int x, int y, int z, int value) {
		setNibble(index(x, y, z), value);
	}

	private int index(int x, int y, int z) {
		// Each of x and z needs 4 bits. For example, x=3, y=1, z=2 gives 256+32+3=291.
		return y << 8 | z << 4 | x;
	}

	public int getNibble(int index) {
		int byteIndex = toByteIndex(index);
		// Even indexes use the low nibble and odd ones the high nibble. The & 0xF drops the sign
		// bits that >> copies from a negative byte. Index 291 reads the high half of byte 145.
		return isEvenIndex(index) ? this.data[byteIndex] & 0xF : this.data[byteIndex] >> 4 & 0xF;
	}

	public void setNibble(int index, int value) {
		int byteIndex = toByteIndex(index);
		if (isEvenIndex(index)) {
			// Only the bottom 4 bits of value are kept, and the other nibble in the byte is left
			// as it was.
			this.data[byteIndex] = ((byte)(this.data[byteIndex] & 0xF0 | value & 0xF));
		} else {
			this.data[byteIndex] = ((byte)(this.data[byteIndex] & 0xF | (value & 0xF) << 4));
		}
	}

	private boolean isEvenIndex(int index) {
		if ((index & 0x1) == 0) {
			return true;
		}
		return false;
	}

	private int toByteIndex(int index) {
		return index >> 1;
	}

	public byte[] getData() {
		// Returns the backing array itself, so writes to it change this object.
		return this.data;
	}

	
private static String unscramble(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

}
