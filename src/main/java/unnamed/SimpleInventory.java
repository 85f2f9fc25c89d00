/*
 * Inventory wrapper whose constructors pass a title and slot count to InventoryBasic.
 */
package unnamed;

public class SimpleInventory extends InventoryBasic {

	public SimpleInventory(String invTitle, int slotCount) {
		super(invTitle, false, slotCount);
	}
	
	public SimpleInventory(ChatComponent invTitle, int slotCount) {
		super(invTitle, slotCount);
	}

}
