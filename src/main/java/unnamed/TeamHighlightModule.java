package unnamed;

public class TeamHighlightModule extends Module {
    private static GameClient gameClient = GameClient.getInstance();

    public TeamHighlightModule() {
        super(decode(new char[]{}, "", 140), decode(new char[]{}, "", 140), 0, Category.PLAYER, 15844367);
    }

    public static boolean isTeammate(EntityPlayer player) {
        return ModuleManager.instance.getModule(TeamHighlightModule.class).isEnabled() ? TeamHighlightModule.getTeamColor(player) == TeamHighlightModule.getTeamColor(GameClient.player) : false;
    }

    // Reads the color code from the second character of the team prefix; white when there is none.
    private static int getTeamColor(EntityPlayer player) {
        int color = 16777215;
        PlayerTeam scoreplayerteam = player.getTeam();
        if (scoreplayerteam != null) {
            String s = String.valueOf(scoreplayerteam.getPrefix());
            if (s.length() >= 2) {
                color = GameClient.fontRenderer.getColorCode(s.charAt(1));
            }
        }
        return color;
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char)((chars[i] + offset) - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
}
