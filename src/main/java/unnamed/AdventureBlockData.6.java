package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

public final class AdventureBlockData {
	private Item item;
	private CompoundTag tagCompound;
	// last block passed to canDestroy and the result computed for it
	private Block blockState = null;
	private boolean dirty = false;

	public Multimap<String, AttributeModifier> getModifiers() {
		Multimap<String, AttributeModifier> multimap;

		if (this.hasTagCompound() && this.tagCompound.hasKey(decodeString(new char[]{},
				"", 186), 9)) {
			multimap = HashMultimap.create();
			ListTag nbttaglist = this.tagCompound
					.getList(decodeString(new char[]{},
							"", 186), 10);

			for (int i = 0; i < nbttaglist.size(); ++i) {
				CompoundTag nbttagcompound = nbttaglist.getCompound(i);
				AttributeModifier attributemodifier = AttributeModifiers.fromTag(nbttagcompound);

				// modifiers without a usable id are skipped
				if (attributemodifier != null && attributemodifier.getId().getLeastSignificantBits() != 0L
						&& attributemodifier.getId().getMostSignificantBits() != 0L) {
					multimap.put(
							nbttagcompound.getString(decodeString(new char[]{},
									"",
									216)),
							attributemodifier);
				}
			}
		} else {
			multimap = this.getItem().getDefaultAttributeModifiers();
		}

		return multimap;
	}

	public void setItem(Item newItem) {
		this.item = newItem;
	}

	public ChatComponent buildHoverText() {
		ChatComponentText chatcomponenttext = new ChatComponentText(getDisplayName());

		if (this.hasDisplayName()) {
			chatcomponenttext.getStyle().setItalic(true);
		}

		ChatComponent chatComponent = new ChatComponentText(decodeString(new char[]{},
				"", 148))
				.appendSibling(chatcomponenttext)
				.appendText(decodeString(new char[]{},
						"", 164));
		if (this.item != null) {
			CompoundTag nbttagcompound = new CompoundTag();
			writeToTag(nbttagcompound);
			chatComponent.getStyle()
					.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM,
							new ChatComponentText(nbttagcompound.toString())));
			chatComponent.getStyle().setColor(getRarity().color);
		}

		return chatComponent;
	}

	public boolean canDestroy(Block blockIn) {
		if (blockIn == this.blockState) {
			return this.dirty;
		} else {
			this.blockState = blockIn;

			if (this.hasTagCompound() && this.tagCompound.hasKey(decodeString(new char[]{},
					"", 184), 9)) {
				ListTag nbttaglist = this.tagCompound
						.getList(decodeString(new char[]{},
								"", 184),
								8);

				for (int i = 0; i < nbttaglist.size(); ++i) {
					Block block = Block.getByName(nbttaglist.getString(i));

					if (block == blockIn) {
						this.dirty = true;
						return true;
					}
				}
			}

			this.dirty = false;
			return false;
		}
	}
}
