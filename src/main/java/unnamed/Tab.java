package unnamed;

public interface Tab
{
    void onClick(SpectatorMenu menu);

    ChatComponent getTitle2();

    void renderIcon(float partialTicks, int alpha);

    boolean isVisible();
}
