package unnamed;

public class ButtonList extends ChatOverlayScreen
{
	private ChatOverlayScreen parentScreen;
    protected String message = decodeString(new char[]{},"",201);
    private GameSettings2 gameClient;
    private boolean compactLayout;
    private static GameSettings2.Option[] options = new GameSettings2.Option[] {GameSettings2.Option.OPTION_0, GameSettings2.Option.OPTION_1, GameSettings2.Option.OPTION_2, GameSettings2.Option.OPTION_3, GameSettings2.Option.OPTION_4, GameSettings2.Option.OPTION_5, GameSettings2.Option.OPTION_6, GameSettings2.Option.OPTION_7, GameSettings2.Option.OPTION_8, GameSettings2.Option.OPTION_9, GameSettings2.Option.OPTION_10, GameSettings2.Option.OPTION_11, GameSettings2.Option.OPTION_12};
	private static final String emptyText = "";
	private int lastMouseX = 0;
	private int hoveredIndex = 0;
	private long lastClickTime = 0L;
	
    public ButtonList(ChatOverlayScreen parentScreenIn, GameSettings2 gameSettingsIn)
    {
    	parentScreen = parentScreenIn;
        gameClient = gameSettingsIn;
    }

    @Override
    public void init()
    {
        message = I18n.format(decodeString(new char[]{},"",151));
        this.buttonList.clear();
        compactLayout = false;

        String[] astring = new String[] {decodeString(new char[]{},"",177), decodeString(new char[]{},"",160), decodeString(new char[]{},"",215)};
        String[] ss = astring;
        int textLength = astring.length;

        for (int l = 0; l < textLength; ++l)
        {
            String s = ss[l];
            String s1 = System.getProperty(s);

            if (s1 != null && s1.contains(decodeString(new char[]{},"",173)))
            {
                compactLayout = true;
                break;
            }
        }
        
        int counter = 0;
        boolean notCompact = !compactLayout;
        GameSettings2.Option[] optionArray = options;
        int optionCount = optionArray.length;
        int i = 0;

        for (i = 0; i < optionCount; ++i)
        {
            GameSettings2.Option option = optionArray[i];

            if (option != null)
            {
                final int x = this.width / 2 - 155 + i % 2 * 160;
                final int y = this.height / 6 + 21 * (i / 2) - 10;

                if (option.isSlider())
                {
                    this.buttonList.add(new OptionSlider(option.getId(), x, y, option));
                }
                else
                {
                    this.buttonList.add(new OptionButton(option.getId(), x, y, option, gameClient.getOptionValue(option)));
                }
            }
        }

        int y = this.height / 6 + 21 * (i / 2) - 10;
		int x = 0;
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(202, x, y, decodeString(new char[]{},"",127)));
        y += 21;
        x = this.width / 2 - 155 + 0;
        this.buttonList.add(new OptionButton(201, x, y, decodeString(new char[]{},"",139)));
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(212, x, y, decodeString(new char[]{},"",187)));
        y += 21;
        x = this.width / 2 - 155 + 0;
        this.buttonList.add(new OptionButton(211, x, y, decodeString(new char[]{},"",182)));
        x = this.width / 2 - 155 + 160;
        this.buttonList.add(new OptionButton(222, x, y, decodeString(new char[]{},"",159)));
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format(decodeString(new char[]{},"",174))));
    }

}
