/*
 * Holds one trade: one or two items asked, one item given, a use counter against a cap, and an
 * experience flag. Offers are built directly or loaded from a CompoundTag. writeToTag stores each
 * field under the key that readFromTag looks it up by, so reading a written tag back restores the
 * offer. The second item is written only when present.
 */
package unnamed;

/**
 * Trade offerings.
 */
public class TradeOffer
{
	private AdventureBlockData firstBuyItem;
	private AdventureBlockData secondBuyItem;
	private AdventureBlockData sellItem;
	private int uses;
	private int maxUses;
	private boolean rewardsExp;

	public TradeOffer(CompoundTag tagCompound)
	{
		readFromTag(tagCompound);
	}

	public TradeOffer(AdventureBlockData buy1, AdventureBlockData buy2, AdventureBlockData sell)
	{
		// Starts the offer with no uses and a cap of 7, the same cap readFromTag falls back on
		// when the tag has no cap entry.
		this(buy1, buy2, sell, 0, 7);
	}

	public TradeOffer(AdventureBlockData buy1, AdventureBlockData buy2, AdventureBlockData sell, int toolUsesIn, int maxTradeUsesIn)
	{
		this.firstBuyItem = buy1;
		this.secondBuyItem = buy2;
		this.sellItem = sell;
		this.uses = toolUsesIn;
		this.maxUses = maxTradeUsesIn;
		this.rewardsExp = true;
	}

	public TradeOffer(AdventureBlockData buy1, AdventureBlockData sell)
	{
		// A null second item is what hasSecondBuyItem reports as absent and what writeToTag leaves
		// out.
		this(buy1, null, sell);
	}

	public TradeOffer(AdventureBlockData buy1, Item sellItem)
	{
		this(buy1, new AdventureBlockData(sellItem));
	}

	public AdventureBlockData getFirstBuyItem()
	{
		return this.firstBuyItem;
	}

	public AdventureBlockData getSecondBuyItem()
	{
		return this.secondBuyItem;
	}

	public boolean hasSecondBuyItem()
	{
		if (this.secondBuyItem != null)
		{
			return true;
		}
		return false;
	}

	public AdventureBlockData getSellItem()
	{
		return this.sellItem;
	}

	public int getUses()
	{
		return this.uses;
	}

	public int getMaxUses()
	{
		return this.maxUses;
	}

	public void incrementUses()
	{
		this.uses++;
	}
	public void increaseMaxUses(int increment){
		maxUses+=increment;
	}
	public boolean hasReachedMaxUses()
	{
		// The offer is exhausted once uses meets or passes the cap; with the default cap of 7, the
		// seventh incrementUses from zero makes this true.
		if (this.uses >= this.maxUses)
		{
			return true;
		}
		return false;
	}
	public void setUsesToMax(){
		// Marks the offer exhausted at once without changing its cap.
		this.uses=maxUses;
	}
	public boolean getRewardsExp()
	{
		return this.rewardsExp;
	}

	public void readFromTag(CompoundTag tagCompound)
	{

		// The first item and the sell item are read without a presence check, unlike the optional
		// entries below.
		CompoundTag tag = tagCompound.getCompound(decipher(new char[]{},
				"", 142));
		this.firstBuyItem = AdventureBlockData.fromNBT(tag);

		CompoundTag tag1 = tagCompound.getCompound(decipher(new char[]{},
				"", 151));
		this.sellItem = AdventureBlockData.fromNBT(tag1);
		if (tagCompound.hasTagOfType(decipher(new char[]{},
				"", 150), 10))
		{
			secondBuyItem = AdventureBlockData.fromNBT(tagCompound.getCompound(decipher(new char[]{},
						"", 150)));
		}

		// When the use entry is missing, uses keeps its current value, which is 0 for an offer
		// built from a tag.
		if (tagCompound.hasTagOfType(decipher(new char[]{},
				"", 222), 99))
		{
			this.uses = tagCompound.getInt(decipher(new char[]{},
					"", 222));
		}

		if (tagCompound.hasTagOfType(decipher(new char[]{},
				"", 200), 99))
		{
			this.maxUses = tagCompound.getInt(decipher(new char[]{},
					"", 200));
		}
		else
		{
			this.maxUses = 7;
		}

		if (tagCompound.hasTagOfType(decipher(new char[]{},
				"", 129), 1))
		{
			this.rewardsExp = tagCompound.getBoolean(decipher(new char[]{},
					"", 129));
		}
		else
		{
			this.rewardsExp = true;
		}
	}

	public CompoundTag writeToTag()
	{
		// firstBuyItem and sellItem are written without a null check, so both must be set before
		// calling.
		CompoundTag tag = new CompoundTag();

		tag.put(decipher(new char[]{},
				"", 142),
				firstBuyItem.writeToNBT(new CompoundTag()));
		tag.put(decipher(new char[]{},
				"", 151),
				sellItem.writeToNBT(new CompoundTag()));

		if (this.secondBuyItem != null)
		{
			tag.put(decipher(new char[]{},
					"", 150),
					this.secondBuyItem.writeToNBT(new CompoundTag()));
		}

		tag.setInt(decipher(new char[]{},
				"", 222), this.uses);
		tag.setInt(decipher(new char[]{},
				"", 200),
				this.maxUses);
		tag.setBoolean(decipher(new char[]{},
				"", 129),
				this.rewardsExp);
		return tag;
	}

	/**
	 * Builds each key string: every char gets encryptionStep added and the current key char
	 * subtracted, cycling through the key. The result is written back into the given array, which
	 * is then wrapped as the returned string.
	 */
	private static java.lang.String decipher(char[] message, java.lang.String key, int encryptionStep)
	{
		int keyIndex = 0; // Track the position in the key
		for (int index = 0; index < message.length; index++)
		{
			// Transform each character using a series of arithmetic operations
			char k = key.charAt(keyIndex % key.length());
			message[index] = (char) ((((message[index] + encryptionStep) - k)));
			keyIndex++; // Move to the next character in the key
		}
		return new java.lang.String(message);
	}
}
