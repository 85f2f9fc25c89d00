/*
 * A module that, while the inventory screen is open, counts occupied slots on each update and
 * periodically rearranges items with hotbar-swap clicks. onUpdate drives the counter shared with
 * onEnable and onDisable, which both reset it. When the counter reaches three times the setting
 * added in setup, organizeInventory runs for the slot being scanned. It ranks stacks with
 * getAttackDamage and finds them with findItemSlot.
 */
package unnamed;

public class InventoryOrganizer extends Module{
	private Timer timer = new Timer();
	private GameClient client;

	int loopIndex;
	/**
	 * Counts occupied slots seen across updates, not just within one scan; only reaching the
	 * threshold or a toggle resets it.
	 */
	int clicks;

	public InventoryOrganizer() {
		super(decodeString(new char[]{}, "", 199), decodeString(new char[]{}, "", 199), 0, Category.COMBAT, 0x9b59b6);
		client = GameClient.getInstance();
	}

	@Override
	public void setup(){
		Client.settingsManager.addSetting(new Setting(decodeString(new char[]{}, "", 125), decodeString(new char[]{}, "", 224), this, 2.0, 1.0, 20.0, true));
	}

	@Override
	public void onEnable() {
		clicks = 0;
		eventManager.register(this);
	}

	@Override
	public void onDisable() {
		clicks = 0;
		eventManager.unregister(this);
	}

	@EventTarget
	public void onUpdate(UpdateEvent e) {
		if(!this.enabled)return;

		if ((client.currentScreen instanceof GuiInventory)) {
			loopIndex = 0;
			while (loopIndex < 36) {
				if (client.player.inventory.getStackInSlot(loopIndex) != null) {
					clicks++;
					// The int is compared to a double, so with the setting at 2.0 the call fires
					// on the sixth occupied slot counted.
					if (clicks == Client.settingsManager.getSetting(decodeString(new char[]{}, "", 125)).getValue() * 3.0) {
						organizeInventory(loopIndex);
						clicks = 0;
					}
				}
				loopIndex++;
			}
		}
	}
	
	private void organizeInventory(int hotbarSlot)
	{	
		int[] swords = {};
		int[] food = {};
		int slot = -1;
		float dmg = 0;
		// Ties keep the earlier slot, since only a strictly greater damage replaces the best. Any
		// non-null stack scores at least 0.5, so slot stays -1 only when all 36 slots are empty.
		for (int x = 0; x < 36; x++)
		{
			if (client.player.inventory.getStackInSlot(x) != null) {
				AdventureBlockData stack = client.player.inventory.getStackInSlot(x);
				float tdmg = getAttackDamage(stack);
				if (tdmg > dmg) { 
					slot = x; 
					dmg = tdmg; 
				}
				
			}
		}
		for (int j = 0; j < swords.length; j++) {
			if (findItemSlot(swords[j]) == hotbarSlot) {
				if((client.player.inventory.getStackInSlot(slot) != null) && (client.player.inventory.getStackInSlot(hotbarSlot) != null) && hotbarSlot == slot) {
					// Mode 2 with button n is the game's hotbar-swap click. Indices 0 to 8 are
					// shifted by 36 into the container's hotbar range, while 9 to 35 are used
					// unchanged.
					client.playerController.windowClick(client.player.inventoryContainer.windowId, hotbarSlot < 9 ? hotbarSlot + 36 : hotbarSlot, 0, 2, client.player);
				}
			}
		}
		// findItemSlot returns the first match only, so a later stack of the same ID is never
		// moved.
		if (findItemSlot(261) == hotbarSlot)
			client.playerController.windowClick(client.player.inventoryContainer.windowId, hotbarSlot < 9 ? hotbarSlot + 36 : hotbarSlot, 1, 2, client.player);
		if (findItemSlot(262) == hotbarSlot)
			client.playerController.windowClick(client.player.inventoryContainer.windowId, hotbarSlot < 9 ? hotbarSlot + 36 : hotbarSlot, 2, 2, client.player);
		if (findItemSlot(46) == hotbarSlot)
			client.playerController.windowClick(client.player.inventoryContainer.windowId, hotbarSlot < 9 ? hotbarSlot + 36 : hotbarSlot, 8, 2, client.player);
		for (int j = 0; j < food.length; j++) {
			if (findItemSlot(food[j]) == hotbarSlot)
				client.playerController.windowClick(client.player.inventoryContainer.windowId, hotbarSlot < 9 ? hotbarSlot + 36 : hotbarSlot, 3 + j, 2, client.player);
		}
	}
	
	private float getAttackDamage(AdventureBlockData itemStack) {
		if (itemStack == null) return 0;
		Item item = itemStack.getItem();
		float enchMod = 0;
		if (itemStack.hasEnchantmentTag()) {
			for (int i = 0; i < itemStack.getEnchantmentTags().size(); i++) {
				CompoundTag tag = itemStack.getEnchantmentTags().getCompound(i);
				short enchantmentId = tag.getShort(decodeString(new char[]{}, "", 136));
				short level = tag.getShort(decodeString(new char[]{}, "", 128));

				// Each Sharpness level adds 0.5, so level 3 adds 1.5 to the base damage.
				if (enchantmentId == Enchantment.SHARPNESS.id)
					enchMod += 0.5f * level;
			}
		}
		return (item instanceof SwordItem) ? ((SwordItem) item).attackDamage + enchMod : (item instanceof ToolItem) ? ((ToolItem) item).totalDamage + enchMod : 0.5f + enchMod;
	}
	
	/**
	 * Scans inventory slots 0 to 35 in order and returns -1 when no stack has the ID.
	 */
	private int findItemSlot(int itemID) {
		for (int o = 0; o < 36; o++) {
			AdventureBlockData item = client.player.inventory.getStackInSlot(o);
			if (item == null) continue;
			if (Item.getIdFromItem(item.getItem()) != itemID) continue;
			return o;
		}
		return -1; 
	}
	
	private int findHotbarSlot(int itemID) {
		for (int o = 0; o < 9; o++) {
			AdventureBlockData item = client.player.inventory.getStackInSlot(o);
			if (item == null) continue;
			if (Item.getIdFromItem(item.getItem()) != itemID) continue;
			return o;
		}
		return -1; 
	}

	// Shifts each char by the key offset minus the matching char of s.
	private static String decodeString(char[] cs, String s, int i) {
		int i1 = 0;
		for (int i2 = 0; i2 < cs.length; i2++) {
			// The modulo repeats s across the whole array, which is changed in place and then
			// wrapped in the returned String.
			cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
			i1++;
		}
		return new String(cs);
	}
}
