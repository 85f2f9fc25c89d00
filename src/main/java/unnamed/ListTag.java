/*
 * Holds an ordered list of child tags that share one type id, and serializes it as that type byte,
 * an int count, then each child's payload. load reads the same layout back, builds each child
 * through Tag2.createTag and recurses with depth + 1 while charging the size tracker. add and set
 * keep the shared type: the first non-zero id fixes it, and a mismatching tag is refused with a
 * warning. Typed getters return a default instead of throwing on a bad index or a wrong type.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTag extends Tag2 {
	private static final Logger LOGGER = LogManager.getLogger();
	private List<Tag2> entries = Lists.<Tag2>newArrayList();
	/**
	 * Type id shared by every entry; 0 means no type has been fixed yet.
	 */
	private byte elementType = 0;

	@Override
	void write(DataOutput output) throws IOException {
		// The type is recomputed from the first entry, so an empty list writes 0, which load
		// accepts only together with a count of 0 or less.
		if (!entries.isEmpty()) {
			elementType = entries.get(0).getId();
		} else {
			elementType = 0;
		}

		output.writeByte(elementType);
		output.writeInt(entries.size());

		for (int i = 0; i < entries.size(); ++i) {
			entries.get(i).write(output);
		}
	}

	@Override
	void load(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
		sizeTracker.accountBits(296L);

		// Nesting deeper than 512 is rejected, which bounds the recursion when lists contain
		// lists.
		if (depth > 512) {
			throw new RuntimeException(decode(new char[] {}, "", 142));
		} else {
			elementType = input.readByte();
			int size = input.readInt();

			if (elementType == 0 && size > 0) {
				throw new RuntimeException(decode(new char[] {}, "", 192));
			} else {
				// Each entry is charged 32 bits before the list is allocated; a negative count
				// makes Guava's capacity check throw IllegalArgumentException.
				sizeTracker.accountBits(32L * size);
				entries = Lists.<Tag2>newArrayListWithCapacity(size);

				for (int i = 0; i < size; ++i) {
					Tag2 tag = Tag2.createTag(elementType);
					tag.load(input, depth + 1, sizeTracker);
					entries.add(tag);
				}
			}
		}
	}

	@Override
	public byte getId() {
		return (byte) 9;
	}

	@Override
	public String toString() {
		// Entries render as index:value pairs joined by commas and closed by ']'; two entries give
		// 0:a,1:b].
		StringBuilder builder = new StringBuilder(decode(new char[] {}, "", 141));

		for (int i = 0; i < entries.size(); ++i) {
			if (i != 0) {
				builder.append(',');
			}

			builder.append(i).append(':').append(entries.get(i));
		}

		return builder.append(']').toString();
	}

	public void add(Tag2 tag) {
		if (tag.getId() == 0) {
			LOGGER.warn(decode(new char[] {}, "", 230));
		} else {
			// A tag whose id differs from the fixed type is logged and dropped, and the list is
			// left unchanged.
			if (elementType == 0) {
				elementType = tag.getId();
			} else if (elementType != tag.getId()) {
				LOGGER.warn(decode(new char[] {}, "", 161));
				return;
			}

			entries.add(tag);
		}
	}

	public void set(int index, Tag2 tag) {
		if (tag.getId() == 0) {
			LOGGER.warn(decode(new char[] {}, "", 230));
		} else if (index >= 0 && index < entries.size()) {
			if (elementType == 0) {
				elementType = tag.getId();
			} else if (elementType != tag.getId()) {
				LOGGER.warn(decode(new char[] {}, "", 161));
				return;
			}

			entries.set(index, tag);
		} else {
			LOGGER.warn(decode(new char[] {}, "", 239));
		}
	}

	/**
	 * elementType is not reset here, so after removing every entry add still requires the old type
	 * until write resets it.
	 */
	public Tag2 remove(int index) {
		return entries.remove(index);
	}

	@Override
	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public CompoundTag getCompound(int index) {
		if (index >= 0 && index < entries.size()) {
			Tag2 tag = entries.get(index);
			// On a type mismatch a fresh CompoundTag is returned, so changes made to it are not
			// stored in this list.
			return tag.getId() == 10 ? (CompoundTag) tag : new CompoundTag();
		} else {
			return new CompoundTag();
		}
	}

	public int[] getIntArray(int index) {
		if (index >= 0 && index < entries.size()) {
			Tag2 tag = entries.get(index);
			return tag.getId() == 11 ? ((IntArrayTag) tag).getIntArray() : new int[0];
		} else {
			return new int[0];
		}
	}

	public double getDoubleAt(int index) {
		if (index >= 0 && index < entries.size()) {
			Tag2 tag = entries.get(index);
			return tag.getId() == 6 ? ((DoubleTag) tag).getDouble() : 0.0D;
		} else {
			return 0.0D;
		}
	}

	public float getFloatAt(int index) {
		if (index >= 0 && index < entries.size()) {
			Tag2 tag = entries.get(index);
			return tag.getId() == 5 ? ((FloatTag) tag).getFloat() : 0.0F;
		} else {
			return 0.0F;
		}
	}

	public String getString(int index) {
		if (index >= 0 && index < entries.size()) {
			Tag2 tag = entries.get(index);
			// Non-string entries fall back to their toString form.
			return tag.getId() == 8 ? tag.getString() : tag.toString();
		} else {
			return "";
		}
	}

	public Tag2 get(int idx) {
		return idx >= 0 && idx < entries.size() ? entries.get(idx) : new EndTag();
	}

	public int size() {
		return entries.size();
	}

	@Override
	public Tag2 copy() {
		ListTag list = new ListTag();
		// Children are copied one by one through copy, and the fixed type is carried over.
		list.elementType = elementType;

		for (Tag2 tag : entries) {
			Tag2 tagCopy = tag.copy();
			list.entries.add(tagCopy);
		}

		return list;
	}

	@Override
	public boolean equals(Object obj) {
		if (super.equals(obj)) {
			ListTag list = (ListTag) obj;

			if (elementType == list.elementType) {
				return entries.equals(list.entries);
			}
		}

		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ entries.hashCode();
	}

	public int getElementType() {
		return elementType;
	}

	/**
	 * Shifts each char in place by the offset minus a key char that cycles through the key, and
	 * returns a new String built from the changed array.
	 */
	private static String decode(char[] xorCharArray, String xorString, int xorOffSet) {
		int xorStringIndex = 0;

		for (int index = 0; index < xorCharArray.length; index++) {
			xorCharArray[index] = (char) (xorCharArray[index] + xorOffSet - xorString.charAt(xorStringIndex % xorString.length()));
			xorStringIndex++;
		}

		return new String(xorCharArray);
	}
}
