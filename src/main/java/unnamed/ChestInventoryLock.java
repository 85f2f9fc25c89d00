package unnamed;

public class ChestInventoryLock extends Module {

    private Timer timer;

    public ChestInventoryLock() {
        super(
                decode(new char[]{}, "", 231),
                decode(new char[]{}, "", 231),
                44,
                Category.PLAYER,
                1752220
        );
    }

    @Override
    public void setup() {
        Client.settingsManager.addSetting(new Setting(decode(new char[]{}, "", 228), decode(new char[]{}, "", 163), this, 10.0, 0.0, 300.0, true));
        timer = new Timer();
        super.setup();
    }

    @EventTarget
    public void onScreenOpen(ScreenOpenEvent e) {
        if (mc.currentScreen instanceof LargeChestGui) {
            ContainerChest2 container = (ContainerChest2) mc.player.openContainer;
            if(this.allSlotsEmpty(container)) {
                mc.player.closeScreen();
            }
            for (int i = 0; i < container.getInventory().getSizeInventory(); i++) {
                if (timer.hasElapsed((long) Client.settingsManager.getSetting(decode(new char[]{}, "", 228)).getValue()) && container.getInventory().getStackInSlot(i) != null) {
                    mc.playerController.windowClick(container.windowId, i, 0, 1, mc.player);
                    timer.reset();
                }
            }
        }
    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    private boolean allSlotsEmpty(Container container) {
        boolean temp = true;
        int slotAmount = container.inventorySlots.size() == 90 ? 54 : 27;
        for (int i = 0; i < slotAmount; ++i) {
            if (container.getSlot(i).getHasStack()) {
                temp = false;
            }
        }
        return temp;
    }

    // Shifts each char by the offset minus the matching key char
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }

}
