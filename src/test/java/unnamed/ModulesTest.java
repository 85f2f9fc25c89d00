package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The cheat client's modules and chat commands, in game (a world and the player the client plays). */
public class ModulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GameClient client;
    private EntityPlayer player;

    @Before
    public void start() throws Exception {
        System.setProperty("gameDir", folder.getRoot().getPath());
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream(new byte[0])));
        Client.instance = new Client();
        Client.instance.manager.initialize();
        GameClient.currentScreen = null;
        GameClient.currentWorld = new World();
        player = new EntityPlayer(GameClient.currentWorld, "p");
        GameClient.player = player;
    }

    @After
    public void end() {
        for (Module module : Client.instance.manager.getModuleList()) {
            if (module.isEnabled()) {
                module.toggle();
            }
        }
        GameClient.currentWorld = null;
        GameClient.player = null;
        System.clearProperty("gameDir");
    }

    /** Runs the game client's ticks over the console lines until they end. */
    private void play(String script) throws Exception {
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream(script.getBytes("UTF-8"))));
        GameClient.currentScreen = null;
        while (client.isRunning()) {
            client.runTick();
        }
    }

    private static <T extends Module> T module(Class<T> type) {
        return Client.instance.manager.getModule(type);
    }

    @Test
    public void aBindEnablesOnlyItsModulesAndADisabledModuleDoesNothing() throws Exception {
        player.onGround = true;
        player.moveForward = 1.0F;
        play("");
        assertFalse(player.isSprinting());
        play("key 33\n");
        assertTrue(module(BlindSprint.class).isEnabled());
        assertTrue(module(ArrowKeyLookModule.class).isEnabled());
        for (Module module : Client.instance.manager.getModuleList()) {
            assertEquals(module.getBind() == 33, module.isEnabled());
        }
        assertTrue(player.isSprinting());
    }

    @Test
    public void movementModulesChangeThePlayersMotionAndTheTimer() throws Exception {
        module(SpeedModule.class).toggle();
        module(Speed.class).toggle();
        module(FovModule.class).toggle();
        player.onGround = true;
        player.moveForward = 1.0F;
        player.motionX = 0.1D;
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream(new byte[0])));
        client.gameSettings.keyBindForward.pressed = true;
        client.runTick();
        assertEquals(0.1D * 1.85D * 1.5D, player.motionX, 1e-9);
        assertEquals(0.16D, player.motionY, 1e-9);
        assertEquals(1.05F, client.timer.timerSpeed, 1e-6F);
        module(Speed.class).toggle();
        assertEquals(1.0F, client.timer.timerSpeed, 1e-6F);
    }

    @Test
    public void theHopSpeedsThePlayerUpInTheAirAndInvertsTheMotionOnlyTheTickAfter() throws Exception {
        Speed2 hop = module(Speed2.class);
        ArrayList<Setting> settings = Client.settingsManager.getSettings();
        ArrayList<Setting> all = new ArrayList<Setting>(settings);
        ArrayList<Setting> own = Client.settingsManager.getSettingsByMod(hop);
        settings.removeAll(own);
        settings.addAll(0, own); // all names are hidden (""), so the first setting is the one found
        hop.toggle();
        player.onGround = false;
        player.motionX = 0.2D;
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream(new byte[0])));
        client.runTick();
        double boosted = player.motionX;
        client.runTick();
        settings.clear();
        settings.addAll(all);
        assertEquals(0.2D * 1.45D, boosted, 1e-9);
        assertEquals(-0.2D * 1.45D, player.motionX, 1e-9);
    }

    @Test
    public void disablingTheTimerModuleSetsTheTimerBack() throws Exception {
        module(FovModule.class).toggle();
        player.onGround = true;
        play("");
        assertEquals(1.05F, client.timer.timerSpeed, 1e-6F);
        module(FovModule.class).toggle();
        assertEquals(1.0F, client.timer.timerSpeed, 1e-6F);
    }

    @Test
    public void safeWalkRaisesTheStepOnAFenceAndTheTntGuardHoldsTheUseKey() throws Exception {
        module(SafeWalkModule.class).toggle();
        module(TntSwordGuard.class).toggle();
        player.setPosition(0.5D, 65.0D, 0.5D);
        BlockFence fence = new BlockFence(Material.WOOD);
        Block.registerBlock(1000, "fence", fence);
        GameClient.currentWorld.setBlockState(new IntVec3(0, 64, 0), fence.getDefaultState());
        player.setItemStackToSlot(0, new AdventureBlockData(new SwordItem(4.0F)));
        PrimedTnt tnt = new PrimedTnt(GameClient.currentWorld);
        tnt.setPosition(3.0D, 65.0D, 0.5D);
        GameClient.currentWorld.spawnEntityInWorld(tnt);
        play("");
        assertEquals(1.5F, player.stepHeight, 0.0F);
        assertTrue(client.gameSettings.useItemKey.pressed);
        tnt.setPosition(20.0D, 65.0D, 0.5D);
        play("");
        assertFalse(client.gameSettings.useItemKey.pressed);
    }

    @Test
    public void theTntGuardKeepsTheUseKeyWhileAFarEntityIsNoTnt() throws Exception {
        module(TntSwordGuard.class).toggle();
        player.setItemStackToSlot(0, new AdventureBlockData(new SwordItem(4.0F)));
        PrimedTnt tnt = new PrimedTnt(GameClient.currentWorld);
        tnt.setPosition(3.0D, 0.0D, 0.0D);
        GameClient.currentWorld.spawnEntityInWorld(tnt);
        EntityPlayer far = new EntityPlayer(GameClient.currentWorld, "q");
        far.setPosition(20.0D, 0.0D, 0.0D);
        GameClient.currentWorld.spawnEntityInWorld(far);
        play("");
        assertTrue(client.gameSettings.useItemKey.pressed);
    }

    @Test
    public void theBedFindersScanLeavesPlacedLeavesFromDecay() {
        module(BedFinder.class).toggle();
        IntVec3 pos = new IntVec3(2, 10, 0);
        SortedCollections kept = Constants.constantLX.getDefaultState().withProperty(BlockLeaves.DECAYABLE, Boolean.FALSE);
        GameClient.currentWorld.setBlockState(pos.east(), kept);
        GameClient.currentWorld.setBlockState(pos, kept);
        GameClient.currentWorld.setBlockState(pos.east(), kept);
        EventManager.post(new UpdateEvent());
        assertEquals(kept, GameClient.currentWorld.getBlockState(pos.east()));
    }

    @Test
    public void thePlayerCheckCountsEachPlayerApart() throws Exception {
        module(PlayerCheck.class).toggle();
        for (String name : new String[] {"a", "b"}) {
            EntityPlayer other = new EntityPlayer(GameClient.currentWorld, name);
            other.onGround = true;
            other.setSneaking(true);
            GameClient.currentWorld.spawnEntityInWorld(other);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            for (int i = 0; i < 6; ++i) {
                assertEquals("", printed.toString("UTF-8"));
                EventManager.post(new UpdateEvent());
            }
        } finally {
            System.setOut(out);
        }
        assertEquals("a\nb\n", printed.toString("UTF-8").replace("\r", ""));
    }

    @Test
    public void packetModulesRewriteRotations() {
        module(LookSyncModule.class).toggle();
        player.rotationYaw = 30.0F;
        player.rotationPitch = 10.0F;
        PlayerPosLookPacket posLook = new PlayerPosLookPacket();
        PacketEvent received = new PacketEvent();
        received.setPacket(posLook);
        EventManager.post(received);
        assertEquals(30.0F, posLook.yaw, 0.0F);
        assertEquals(10.0F, posLook.pitch, 0.0F);

        RotationHandler.set(null, 90.0F, 45.0F);
        PlayerPacket.Rotation sent = new PlayerPacket.Rotation(0.0F, 0.0F, true);
        EventManager.post(new PacketSendEvent(sent));
        assertEquals(90.0F, sent.getYaw(), 0.0F);
        assertEquals(45.0F, sent.getPitch(), 0.0F);
        RotationHandler.reset();
    }

    @Test
    public void theFovFollowsTheBowAndTheZoom() throws Exception {
        play("");
        module(FovHandler.class).toggle();
        assertEquals(1.0F, client.getFovModifier(), 0.0F);
        player.itemInUse = new AdventureBlockData(Items.BOW_ICON);
        for (int i = 0; i < 10; ++i) {
            player.onUpdate();
        }
        assertEquals(1.0F - 0.25F * 0.15F, client.getFovModifier(), 1e-6F);
        module(ZoomHandler.class).toggle();
        assertEquals((1.0F - 0.25F * 0.15F) / 10.0F, client.getFovModifier(), 1e-6F);
    }

    @Test
    public void theChestStealerTakesFromAChestWhenItsScreenOpens() throws Exception {
        play("key 44\n");
        assertTrue(module(ChestInventoryLock.class).isEnabled());
        InventoryBasic chest = new InventoryBasic("", false, 54);
        chest.setInventorySlotContents(3, new AdventureBlockData(Items.APPLE, 5));
        ContainerChest2 container = new ContainerChest2(chest, player, 1);
        assertEquals(90, container.inventorySlots.size());
        player.openContainer = container;
        client.displayGuiScreen(new LargeChestGui(container));
        assertEquals(null, chest.getStackInSlot(3));
        assertEquals(5, player.inventory.getStackInSlot(0).count);
    }

    @Test
    public void theChestStealerClosesAnEmptyChestAndTakesFromAFullOne() throws Exception {
        play("key 44\n");
        ContainerChest2 empty = new ContainerChest2(new InventoryBasic("", false, 54), player, 1);
        player.openContainer = empty;
        client.displayGuiScreen(new LargeChestGui(empty));
        assertEquals(null, GameClient.currentScreen);
        InventoryBasic chest = new InventoryBasic("", false, 54);
        for (int i = 0; i < 54; ++i) {
            chest.setInventorySlotContents(i, new AdventureBlockData(Items.APPLE, 5));
        }
        ContainerChest2 full = new ContainerChest2(chest, player, 2);
        player.openContainer = full;
        client.displayGuiScreen(new LargeChestGui(full));
        assertTrue(GameClient.currentScreen instanceof LargeChestGui);
        assertEquals(null, chest.getStackInSlot(0));
        assertEquals(5, player.inventory.getStackInSlot(0).count);
    }

    @Test
    public void aChatLineWithThePrefixRunsAClientCommandAndAWrongUsePrintsTheUsage() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            play(".\n");
        } finally {
            System.setOut(out);
        }
        // The prefix and the messages are hidden strings (""): the line runs the first command, the bind command,
        // without its two arguments, and its error line and usage are printed (both empty).
        String[] lines = printed.toString("UTF-8").split("\n", -1);
        assertEquals("", lines[lines.length - 2]);
        assertEquals("", lines[lines.length - 3]);
        assertNotNull(GameClient.currentWorld);
    }

    @Test
    public void theBindCommandRebindsAKeyBindingAndSavesTheOptions() throws Exception {
        play("");
        int saves = client.gameSettings.saveCount;
        new BindCommand().execute("", new String[] {"jump", "k"});
        assertEquals(org.lwjgl.input.Keyboard.KEY_K, client.gameSettings.keyBindJump.getKeyCode());
        assertEquals(saves + 1, client.gameSettings.saveCount);
    }

    @Test
    public void anArrowKeyTurnsTheViewOnlyInTheTickItsLineIsHandled() throws Exception {
        module(ArrowKeyLookModule.class).toggle();
        Setting setting = Client.settingsManager.getSetting("");
        boolean before = setting.getValBoolean();
        setting.setValue(true);
        client = new GameClient(new ConsoleInput(new ByteArrayInputStream("key 200\nkey 205\n".getBytes("UTF-8"))));
        GameClient.currentScreen = new MainMenu();
        while (client.isRunning()) {
            client.runTick();
        }
        client.runTick();
        setting.setValue(before);
        assertEquals(-2.0F, player.rotationPitch, 0.0F);
        assertEquals(2.0F, player.rotationYaw, 0.0F);
    }
}
