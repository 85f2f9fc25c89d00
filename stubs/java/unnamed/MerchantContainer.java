// Stand-in for the game's trading screen logic (engine class not in this program): a merchant's two payment slots and its result slot, over a merchant inventory for the customer.
package unnamed;

public class MerchantContainer extends Container {
    private final TradeHandler merchant;

    public MerchantContainer(TradeHandler merchant, EntityPlayer customer) {
        this.merchant = merchant;
        MerchantInventory merchantInventory = new MerchantInventory(customer, merchant);
        this.addSlotToContainer(new Slot(merchantInventory, 0, 0, 0));
        this.addSlotToContainer(new Slot(merchantInventory, 1, 18, 0));
        // Only the three trade slots are added; the game's trading screen also adds the customer's
        // inventory slots.
        this.addSlotToContainer(new MerchantResultSlot(customer, merchant, merchantInventory, 2, 54, 0));
    }

    /** Usable by the merchant's customer only. */
    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.merchant.getCustomer() == playerIn;
    }
}
