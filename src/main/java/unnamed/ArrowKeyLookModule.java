package unnamed;

import org.lwjgl.input.Keyboard;

public class ArrowKeyLookModule extends Module {

	private static GameClient mc = GameClient.getInstance();

	// item id looked up in the inventory
	int itemId = 24;
	
	public ArrowKeyLookModule() {
		super(decrypt(new char[]{},"", 224), decrypt(new char[]{},"", 224),33 , Category.MOVEMENT, 12597547);
	}

	@Override
	public void setup() {
		Client.settingsManager.addSetting(new Setting(decrypt(new char[]{},"", 136), decrypt(new char[]{},"", 201), this, false));
		Client.settingsManager.addSetting(new Setting(decrypt(new char[]{},"", 191), decrypt(new char[]{},"", 235), this, false));
	}

	@Override
	public void onUpdate() {
		if(GameClient.currentScreen instanceof ChatOverlayScreen && !(GameClient.currentScreen instanceof InventoryContainerGui) && Client.settingsManager.getSetting(decrypt(new char[]{},"", 191)).getValBoolean()) {
			// arrow keys turn the view while a screen is open
			if(Keyboard.isKeyDown(200)) {
				GameClient.player.rotationPitch -= 2.0F;
			}
			if(Keyboard.isKeyDown(208)) {
				GameClient.player.rotationPitch += 2.0F;
			}
			if(Keyboard.isKeyDown(203)) {
				GameClient.player.rotationYaw -= 2.0F;
			}
			if(Keyboard.isKeyDown(205)) {
				GameClient.player.rotationYaw += 2.0F;
			}
		}
		
		if(Client.settingsManager.getSetting(decrypt(new char[]{},"", 136)).getValBoolean() && (GameClient.player.inventory.getCurrentItem() == null || GameClient.player.inventory.getCurrentItem().getItem() == null)) {
			int slotId = findInventorySlot(itemId);
			
			if(slotId != -1) {
				try {
					GameClient.player.sendQueue.addToSendQueue(new EntityActionPacket(GameClient.player, EntityActionPacket.Action.OPEN_INVENTORY));
					// mode 2 swaps the inventory slot with the selected hotbar slot
					mc.playerController.windowClick(0, slotId, GameClient.player.inventory.currentItem, 2, GameClient.player);
					GameClient.player.sendQueue.addToSendQueue(new PacketCloseWindow());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	@EventTarget
	public void onEvent(UpdateEvent e) {
		KeyBinding[] keys = {mc.gameSettings.keyBindForward,
				mc.gameSettings.keyBindBack,
				mc.gameSettings.keyBindLeft,
				mc.gameSettings.keyBindRight,
				mc.gameSettings.keyBindJump};

		if(GameClient.currentScreen instanceof ChatOverlayScreen && !(GameClient.currentScreen instanceof InventoryContainerGui)) {
			for(KeyBinding KEY : keys) {
				KEY.pressed = Keyboard.isKeyDown(KEY.getKeyCode());
			}
		}
		
		if (GameClient.currentScreen == null) {
			for(KeyBinding KEY : keys) {
				if(!Keyboard.isKeyDown(KEY.getKeyCode())) {
					KeyBinding.setKeyBindState(KEY.getKeyCode(), false);
				}
			}
		}
		
	}
	
	private int findInventorySlot(int itemID) {
		for (int o = 9; o < 45; o++) {
			if(GameClient.player.inventoryContainer.getSlot(o).getHasStack()) {
				 AdventureBlockData item = GameClient.player.inventoryContainer.getSlot(o).getStack();
				 if(item != null && Item.getIdFromItem(item.getItem()) == itemID) {
					 return o;
				 }
			}
		}
		return -1;
	}
	
	private int findHotbarSlot(int itemID) {
		for (int o = 0; o < 9; o++) {
			AdventureBlockData item = GameClient.player.inventory.getStackInSlot(o);
			if(item != null && Item.getIdFromItem(item.getItem()) == itemID) {
				return o;
			}
		}
		return -1;
	}
	
	@Override
	public void onEnable() {
		EventManager.register(this);
	}
	
	@Override
	public void onDisable() {
		EventManager.unregister(this);
	}
	
	private static String decrypt(char[] cript, String keystring, int modifier) {
        int charposition = 0;
        for (int i = 0; i < cript.length; i++) {
            cript[i] = (char) (cript[i] + modifier - keystring.charAt(charposition % keystring.length()));
            charposition++;
        }
        return new String(cript);
    }
}
