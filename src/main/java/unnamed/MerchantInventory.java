/*
 * Holds the three slots of a trade screen between a player and a merchant: slots 0 and 1 take the
 * player's payment and slot 2 shows what the merchant offers for it. Changes to an input slot run
 * updateRecipe, whether the slot is set, or split or emptied by decrStackSize; markDirty and
 * setCurrentRecipeIndex run it too. updateRecipe looks up a matching offer in the merchant's list
 * for this player, stores it as the current recipe and puts a copy of its sell item in slot 2. The
 * merchant is then told about the new output.
 */
package unnamed;

public class MerchantInventory implements IInventory
{
    /** The merchant that uses this inventory for its transactions. */
    private final TradeHandler merchant;
    /**
     * Indexes 0 and 1 are inputs and 2 is the output; null marks an empty slot.
     */
    private AdventureBlockData[] slots;
    private final EntityPlayer player;
    /** A recipe the player has concluded to buy */
    private TradeOffer currentRecipe;
    /**
     * Passed to findRecipe to choose among offers; changed only through setCurrentRecipeIndex,
     * which also reruns the lookup.
     */
    private int currentRecipeIndex;
    /**
     * Shifts each char of k in place by k0 minus the char of s at the same position, cycling
     * through s, and returns the shifted chars as a new string.
     */
    private static String decodeName(char[] k,String s,int k0)
    {
    	int ret = 0;
    	for (int i = 0; i<k.length; i++)
    	{
    		k[i]=(char)(((int)k[i])+k0-((int)s.charAt(ret%s.length())));
    		ret++;
    	}
    	return new String(k);
    }
    public MerchantInventory(EntityPlayer thePlayerIn, TradeHandler theMerchantIn)
    {
    	slots = new AdventureBlockData[3];
        this.player = thePlayerIn;
        this.merchant = theMerchantIn;
    }

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int getSizeInventory()
    {
        return this.slots.length;
    }

    @Override
    public AdventureBlockData getStackInSlot(int index)
    {
        return this.slots[index];
    }

    @Override
    public AdventureBlockData decrStackSize(int index, int count)
    {
        if (this.slots[index] != null)
        {
            // Taking from the output slot always yields the whole stack, whatever count is, and
            // does not rerun the recipe lookup.
            if (index == 2)
            {
                AdventureBlockData itemstack1 = this.slots[index];
                this.slots[index] = null;
                return itemstack1;
            }
            else if (this.slots[index].count <= count)
            {
                AdventureBlockData itemstack = this.slots[index];
                this.slots[index] = null;

                if (this.isInputSlot(index))
                {
                    this.updateRecipe();
                }

                return itemstack;
            }
            else
            {
                // Splits count items off; if the slot's own count then reads zero it is emptied,
                // so no zero-sized stack is left behind.
                AdventureBlockData itemstack2 = this.slots[index].split(count);

                if (this.slots[index].count == 0)
                {
                    this.slots[index] = null;
                }

                if (this.isInputSlot(index))
                {
                    this.updateRecipe();
                }

                return itemstack2;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns if the given slot is for player input.
     */
    private boolean isInputSlot(int index)
    {
        return index == 0 || index == 1;
    }

    /**
     * Removes a stack from the given slot and returns it.
     */
    @Override
    public AdventureBlockData removeStackFromSlot(int index)
    {
        // Unlike decrStackSize, this does not recompute the recipe, even for an input slot.
        if (this.slots[index] != null)
        {
            AdventureBlockData itemstack = this.slots[index];
            this.slots[index] = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory.
     */
    @Override
    public void setInventorySlotContents(int index, AdventureBlockData stack)
    {
        this.slots[index] = stack;

        // The caller's stack object itself is clipped: a stack of 70 is cut to 64.
        if (stack != null && stack.count > this.getInventoryStackLimit())
        {
            stack.count = this.getInventoryStackLimit();
        }

        // Only inputs trigger the lookup; updateRecipe writes slot 2 through this method, so this
        // guard also keeps it from calling itself again.
        if (this.isInputSlot(index))
        {
            this.updateRecipe();
        }
    }

    @Override
    public String getName()
    {
        return decodeName(new char[]{},"",162);
    }

    @Override
    public boolean hasCustomName()
    {
        return false;
    }

    @Override
    public ChatComponent getDisplayName()
    {
    	return (this.hasCustomName() ? new ChatComponentText2(this.getName()) : new FormattedText(this.getName()));
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int getInventoryStackLimit()
    {
        return 64;
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player)
    {
        // Only the player the merchant is currently trading with may use this inventory.
        return this.merchant.getCustomer() == player;
    }

    @Override
    public void onOpen(EntityPlayer player)
    {
    }

    @Override
    public void onClose(EntityPlayer player)
    {
    }

    /**
     * Returns true if the given stack may be placed into the given slot.
     */
    @Override
	public boolean isItemValidForSlot(int index, AdventureBlockData stack)
    {
        return true;
    }

    @Override
    public void markDirty()
    {
        this.updateRecipe();
    }

    /**
     * Clears currentRecipe first, so it stays null unless an offer that has not reached its max
     * uses is found.
     */
    public void updateRecipe()
    {
        this.currentRecipe = null;
        AdventureBlockData itemstack = this.slots[0];
        AdventureBlockData itemstack1 = this.slots[1];

        // With slot 0 empty and slot 1 filled, slot 1's item becomes the only input, e.g. a lone
        // item in slot 1 is looked up as if it sat in slot 0.
        if (itemstack == null)
        {
            itemstack = itemstack1;
            itemstack1 = null;
        }

        if (itemstack == null)
        {
            this.setInventorySlotContents(2, (AdventureBlockData)null);
        }
        else
        {
            RecipeList merchantrecipelist = this.merchant.getRecipes(this.player);

            // If the merchant gives no list, slot 2 keeps its old content while currentRecipe
            // stays null.
            if (merchantrecipelist != null)
            {
                TradeOffer merchantrecipe = merchantrecipelist.findRecipe(itemstack, itemstack1, this.currentRecipeIndex);

                if (merchantrecipe != null && !merchantrecipe.hasReachedMaxUses())
                {
                    this.currentRecipe = merchantrecipe;
                    this.setInventorySlotContents(2, merchantrecipe.getSellItem().copy());
                }
                else if (itemstack1 != null)
                {
                    // Retries with the two inputs swapped, so an offer matches whichever slot each
                    // item was put in.
                    merchantrecipe = merchantrecipelist.findRecipe(itemstack1, itemstack, this.currentRecipeIndex);

                    if (merchantrecipe != null && !merchantrecipe.hasReachedMaxUses())
                    {
                        this.currentRecipe = merchantrecipe;
                        this.setInventorySlotContents(2, merchantrecipe.getSellItem().copy());
                    }
                    else
                    {
                        this.setInventorySlotContents(2, (AdventureBlockData)null);
                    }
                }
                else
                {
                    this.setInventorySlotContents(2, (AdventureBlockData)null);
                }
            }
        }

        // Runs on every path, with slot 2's current stack, which may be null.
        this.merchant.verifySellingItem(this.getStackInSlot(2));
    }

    public TradeOffer getCurrentRecipe()
    {
        return this.currentRecipe;
    }

    public void setCurrentRecipeIndex(int currentRecipeIndexIn)
    {
        this.currentRecipeIndex = currentRecipeIndexIn;
        this.updateRecipe();
    }

    /**
     * There are no numeric fields to sync; getFieldCount reports zero and setField ignores its
     * input.
     */
    @Override
    public int getField(int id)
    {
        return 0;
    }

    @Override
    public void setField(int id, int value)
    {
    }

    @Override
    public int getFieldCount()
    {
        return 0;
    }

    @Override
    public void clear()
    {
        // Empties the slots directly, without updateRecipe, so currentRecipe and slot 2's lookup
        // are not redone here.
        for (int i = 0; i < this.slots.length; ++i)
        {
            this.slots[i] = null;
        }
    }
}
