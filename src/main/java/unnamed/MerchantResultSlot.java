/*
 * A read-only output slot on a trade screen. Removals through decrStackSize or onCrafting add to
 * takenCount, which onCrafting(stack) hands to the stack and then resets to zero. When the player
 * takes the result, onTake looks up the current offer and checks the two input slots in either
 * order. It then subtracts the payment from them, records the trade with the merchant, and writes
 * the reduced stacks back.
 */
package unnamed;

public class MerchantResultSlot extends Slot {
    private final MerchantInventory merchantInventory;
    private EntityPlayer player;
    /**
     * Items removed since the last crafting callback; reset to zero once they are passed to the
     * stack.
     */
    private int takenCount;
    private final TradeHandler merchant;

    public MerchantResultSlot(EntityPlayer player, TradeHandler merchant, MerchantInventory merchantInventory, int slotIndex, int xPosition, int yPosition) {
        super(merchantInventory, slotIndex, xPosition, yPosition);
        this.player=player;
        this.merchant=merchant;
        this.merchantInventory=merchantInventory;
    }

    @Override
    public boolean isItemValid(AdventureBlockData stack) {
        return false;
    }

    @Override
    public AdventureBlockData decrStackSize(int amount) {
        if (this.getHasStack()) {
            // Counts only what the stack can give: asking for 64 from a stack of 10 adds 10.
            this.takenCount+=Math.min(amount, this.getStack().count);
        }
        return super.decrStackSize(amount);
    }

    @Override
    protected void onCrafting(AdventureBlockData stack, int amount) {
        this.takenCount+=amount;
        this.onCrafting(stack);
    }

    @Override
    protected void onCrafting(AdventureBlockData stack) {
        stack.onCrafting(this.player.worldObj, this.player, this.takenCount);
        this.takenCount=0;
    }

    @Override
    public void onTake(EntityPlayer playerIn, AdventureBlockData stack) {
        this.onCrafting(stack);
        TradeOffer trade = this.merchantInventory.getCurrentRecipe();
        if (trade!=null) {
            AdventureBlockData firstItem = this.merchantInventory.getStackInSlot(0);
            AdventureBlockData secondItem = this.merchantInventory.getStackInSlot(1);
            // The swapped ordering runs only if the first fails, so the payment is subtracted at
            // most once. If both fail, nothing is consumed and the trade is not recorded.
            if (this.canUseTrade(trade, firstItem, secondItem)
                    || this.canUseTrade(trade, secondItem, firstItem)) {
                this.merchant.useRecipe(trade);
                playerIn.addStat(Items2.tradeCompleted);
                // Stacks emptied by the payment are cleared before being written back: 5 emeralds
                // paying 5 leave count 0, so slot 0 becomes empty.
                if (firstItem!=null&&firstItem.count<=0) {
                    firstItem=null;
                }

                if (secondItem!=null&&secondItem.count<=0) {
                    secondItem=null;
                }

                this.merchantInventory.setInventorySlotContents(0, firstItem);
                this.merchantInventory.setInventorySlotContents(1, secondItem);
            }
        }
    }

    /**
     * Subtracts the offer's counts from the given stacks in place and returns true when the items
     * match. A one-item offer matches only if secondItem is null. Counts are not compared here,
     * and onTake clears any stack left at zero or below.
     */
    private boolean canUseTrade(TradeOffer trade, AdventureBlockData firstItem, AdventureBlockData secondItem) {
        AdventureBlockData buyFirst = trade.getFirstBuyItem();
        AdventureBlockData buySecond = trade.getSecondBuyItem();
        if (firstItem!=null&&firstItem.getItem()==buyFirst.getItem()) {
            if (buySecond!=null&&secondItem!=null&&buySecond.getItem()==secondItem.getItem()) {
                firstItem.count-=buyFirst.count;
                secondItem.count-=buySecond.count;
                return true;
            }
            if (buySecond==null&&secondItem==null) {
                firstItem.count-=buyFirst.count;
                return true;
            }
        }
        return false;
    }
}
