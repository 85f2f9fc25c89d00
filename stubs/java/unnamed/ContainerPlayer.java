// Stand-in for the game's player inventory screen logic (engine class not in this program): remembers what each inventory slot last held; a server player's client is sent the slots that changed.
package unnamed;

public class ContainerPlayer extends Container {
    private final EntityPlayer player;
    private final AdventureBlockData[] lastSent;

    public ContainerPlayer(EntityPlayer player) {
        this.player = player;
        this.lastSent = new AdventureBlockData[player.inventory.getSizeInventory()];
        this.addPlayerSlots();
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return playerIn == this.player;
    }

    /**
     * The slots as the window numbers them: 0 the crafting result and 1-4 the crafting grid (not kept: always empty),
     * 5-8 the armour from the head down, 9-35 the main inventory, 36-44 the hotbar.
     */
    private void addPlayerSlots() {
        for (int i = 0; i < 5; ++i) {
            this.addSlotToContainer(new InventorySlot(this.player.inventory, -1));
        }
        for (int i = 0; i < 4; ++i) {
            this.addSlotToContainer(new InventorySlot(this.player.inventory, 39 - i));
        }
        for (int i = 9; i < 36; ++i) {
            this.addSlotToContainer(new InventorySlot(this.player.inventory, i));
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlotToContainer(new InventorySlot(this.player.inventory, i));
        }
    }

    /** Sends every slot whose item, count or metadata changed since the last call. */
    public void detectAndSendChanges() {
        for (int i = 0; i < this.lastSent.length; ++i) {
            AdventureBlockData current = this.player.inventory.getStackInSlot(i);
            if (!sameStack(this.lastSent[i], current)) {
                this.lastSent[i] = current == null ? null : current.copy();
                // The slot is numbered by inventory index, with the hotbar at 0 to 8, whereas the
                // game's window numbers it as its slots do, with the hotbar at 36 to 44.
                if (this.player instanceof ServerPlayer && ((ServerPlayer) this.player).connection != null) {
                    ((ServerPlayer) this.player).connection.sendPacket(new SetSlotPacket2(0, i, this.lastSent[i]));
                }
            }
        }
    }

    private static boolean sameStack(AdventureBlockData a, AdventureBlockData b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getItem() == b.getItem() && a.count == b.count && a.getMetadata() == b.getMetadata();
    }
}
