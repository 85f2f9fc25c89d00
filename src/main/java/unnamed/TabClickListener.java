/*
 * Callback run when a spectator menu entry is clicked.
 */
package unnamed;

public interface TabClickListener
{
    void onClick(SpectatorMenu menu);
}
