package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScreensTest {
    private static GuiButton button(int id) {
        for (GuiButton button : GameClient.currentScreen.buttonList) {
            if (button.id == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    @Test
    public void mainMenuButtonTwoOpensTheOptionsAndAnOptionButtonStepsItsSetting() throws Exception {
        int id = GameSettings2.Option.ROW0_LEFT.getId();
        GameClient client = StartTest.run("key 1\nclick 2\nclick " + id + "\n");
        assertTrue(GameClient.currentScreen instanceof VideoSettingsScreen);
        assertEquals(1.0F, client.gameSettings.getOptionFloatValue(GameSettings2.Option.ROW0_LEFT), 0.0F);
        assertEquals(client.gameSettings.getOptionDisplayString(GameSettings2.Option.ROW0_LEFT), button(id).buttonText);
    }

    @Test
    public void aSoundSliderSetsItsCategorysVolumeFromWhereItIsPressed() throws Exception {
        GameClient client = StartTest.run("key 1\nclick 2\n");
        client.displayGuiScreen(new SoundOptionsScreen(GameClient.currentScreen, client.gameSettings));
        GuiButton master = button(SoundCategory.MASTER.ordinal());
        GameClient.currentScreen.mouseClicked(master.xPosition + 4 + (master.width - 8) / 2, master.yPosition + 1, 0);
        assertEquals(0.5F, client.gameSettings.getSoundLevel(SoundCategory.MASTER), 0.01F);
        GameClient.currentScreen.mouseClicked(master.xPosition, master.yPosition + 1, 0);
        assertEquals(0.0F, client.gameSettings.getSoundLevel(SoundCategory.MASTER), 0.0F);
    }

    @Test
    public void withoutAStreamingSdkTheIngestServerButtonIsOff() throws Exception {
        GameClient client = StartTest.run("key 1\nclick 2\n");
        client.displayGuiScreen(new GameOptionsScreen2(GameClient.currentScreen, client.gameSettings));
        assertEquals(false, button(201).enabled);
        client.displayGuiScreen(new ServerSelectionScreen(GameClient.currentScreen));
        GameClient.currentScreen.updateScreen();
        assertTrue(GameClient.currentScreen instanceof ServerSelectionScreen);
    }

    @Test
    public void aSubScreensDoneButtonSavesAndReturnsToItsParent() throws Exception {
        GameClient client = StartTest.run("key 1\nclick 2\n");
        ChatOverlayScreen options = GameClient.currentScreen;
        client.displayGuiScreen(new OptionsScreen(options, client.gameSettings));
        GameClient.currentScreen.actionPerformed(button(200));
        assertSame(options, GameClient.currentScreen);
        GameClient.currentScreen.actionPerformed(button(200));
        assertTrue(GameClient.currentScreen instanceof MainMenu);
        assertEquals(1, client.gameSettings.saveCount);
    }
}
