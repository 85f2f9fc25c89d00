/*
 * Holds a fixed-size int array with a write cursor (position) and a high-water mark (limit).
 * Writes never grow the array, so writing past its end throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public class IntArrayBuffer {
	public IntArrayBuffer(int size) {
		this.data = new int[size];
	}

	public void put(int i) {
		data[position++] = i;
		if (limit < position) {
			limit = position;
		}
	}

	public void put(int position, int i) {
		data[position] = i;
		if (limit < position) {
			limit = position;
		}
	}

	public void position(int position) {
		this.position = position;
	}

	public void putAll(int[] numbers) {
		for (int i = 0, len = numbers.length; i < len; ++i) {
			data[position++] = numbers[i];
		}

		if (limit < position) {
			limit = position;
		}
	}

	public int get(int position) {
		return data[position];
	}

	/**
	 * Returns the backing array itself, so changes through it show in the buffer.
	 */
	public int[] getArray() {
		return data;
	}

	/**
	 * Only the cursors are reset; old values stay in the array until overwritten.
	 */
	public void clear() {
		position = 0;
		limit = 0;
	}

	public int getLimit() {
		return limit;
	}

	public int getPosition() {
		return position;
	}

	private int[] data = null;
	private int position = 0;
	private int limit = 0;
}
