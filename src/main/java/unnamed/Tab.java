package unnamed;

public interface Tab
{
    void onSelect(SpectatorMenu menu);

    ChatComponent getTitle2();

    void drawIcon(float partialTicks, int alpha);

    boolean isVisible();
}
