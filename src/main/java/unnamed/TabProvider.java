/*
 * Source of a tab list and its title text.
 */
package unnamed;

import java.util.List;

public interface TabProvider
{
    List<Tab> getTabs();

    ChatComponent getTitle();
}
