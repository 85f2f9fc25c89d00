/*
 * Contract for one entry in a spectator menu.
 */
package unnamed;

public interface Tab
{
    void onClick(SpectatorMenu menu);

    ChatComponent getMenuItemName();

    void renderIcon(float partialTicks, int alpha);

    boolean isVisible();
}
