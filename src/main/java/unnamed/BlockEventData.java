/*
 * Holds one block event: a position, block type, event id and parameter, set once by the
 * constructor and read through getters, with no setters; equals and toString use all four values.
 */
package unnamed;

/**
 * 方块事件数据 - 存储方块事件信息
 */
public class BlockEventData {
	/** 方块位置 */
	private IntVec3 pos;
	/** 事件 ID */
	private int eventId;
	/** 事件参数 */
	private int eventParam;
	/** 方块类型 */
	private Block blockType;
	
	/**
	 * Arguments come in the order pos, blockType, eventId, eventParam.
	 */
	public BlockEventData(IntVec3 pos, Block blockType, int eventId, int eventParam) {
		this.pos = pos;
		this.eventId = eventId;
		this.eventParam = eventParam;
		this.blockType = blockType;
	}
	
	public IntVec3 getPos() {
		return pos;
	}

	public int getEventId() {
		return eventId;
	}

	public int getEventParam() {
		return eventParam;
	}

	public Block getBlockType() {
		return blockType;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof BlockEventData)) {
			return false;
		} else {
			BlockEventData blockeventdata = (BlockEventData)object;
			// Positions compare with equals but block types by reference, so both events must hold
			// the same Block instance; null fails instanceof and gives false.
			return this.pos.equals(blockeventdata.pos) && this.eventId == blockeventdata.eventId 
					&& this.eventParam == blockeventdata.eventParam && this.blockType == blockeventdata.blockType;
		}
	}
	
	@Override
	public String toString() {
		// Appends the four fields in the order pos, eventId, eventParam, blockType.
		return new StringBuilder(
				decrypt(new char[] {}, "", 0xD8)).append(pos)
						.append(decrypt(new char[] {}, "", 0xA0)).append(eventId)
						.append(decrypt(new char[] {}, "", 0x8A)).append(eventParam)
						.append(decrypt(new char[] {}, "", 0x8A)).append(blockType).toString();
	}

	private static String decrypt(char[] chars, String key, int shift) {
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++) {
			// Adds shift and subtracts the key char at the cycling index, rewriting chars in
			// place.
			chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
