/*
 * Backs the server selection screen's scrolling list with one flat index space: saved-server
 * entries first, then one fixed loading entry, then LAN server entries. The screen rebuilds each
 * group from its own source, and the list keeps a selected slot index that isSelected compares
 * against.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ServerSelectionList extends SlotList
{
	private final ServerSelectScreen screen;
	private final List<ServerListEntry> serverEntries = Lists.<ServerListEntry>newArrayList();
	private final List<ServerEntry> lanServerEntries = Lists.<ServerEntry>newArrayList();
	private final Entry loadingEntry = new LoadingEntry();
	/**
	 * -1 matches no slot, so nothing shows as selected until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public ServerSelectionList(ServerSelectScreen screen, GameClient minecraft, int width, int height, int top, int bottom, int slotHeight)
	{
		super(minecraft, width, height, top, bottom, slotHeight);
		this.screen = screen;
	}

	// Saved servers come first, then the single loading entry, then the LAN servers
	@Override
	public Entry getEntry(int index)
	{
		if (index < this.serverEntries.size())
		{
			return this.serverEntries.get(index);
		}
		else
		{
			// With 3 saved and 2 LAN servers, index 3 becomes 0 and returns the loading entry,
			// while index 5 becomes 2, then 1, which is the second LAN server.
			index = index - this.serverEntries.size();

			if (index == 0)
			{
				return this.loadingEntry;
			}
			else
			{
				--index;
				return this.lanServerEntries.get(index);
			}
		}
	}

	@Override
	protected int getSize()
	{
		// The +1 counts the loading entry, so the size is at least 1 even when both lists are
		// empty.
		return this.serverEntries.size() + 1 + this.lanServerEntries.size();
	}

	public void setSelectedIndex(int selectedSlotIndex)
	{
		this.selectedIndex = selectedSlotIndex;
	}

	@Override
	protected boolean isSelected(int slotIndex)
	{
		if (slotIndex == this.selectedIndex)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	public void refreshServerList(ServerList serverList)
	{
		// Clearing first means each refresh replaces all saved-server entries rather than adding
		// to them.
		this.serverEntries.clear();

		for (int i = 0; i < serverList.getServerCount(); ++i)
		{
			this.serverEntries.add(new ServerListEntry(this.screen, serverList.get(i)));
		}
	}

	public void refreshLanServerList(List<LanDiscovery.LanServerInfo> lanServers)
	{
		this.lanServerEntries.clear();

		for (LanDiscovery.LanServerInfo lanServer : lanServers)
		{
			this.lanServerEntries.add(new ServerEntry(this.screen, lanServer));
		}
	}

	@Override
	protected int getScrollbarPosition()
	{
		// Moves the scrollbar 30 pixels right to match the list, which getListWidth widens by 85
		// pixels.
		return super.getScrollbarPosition() + 30;
	}

	@Override
	public int getListWidth()
	{
		return super.getListWidth() + 85;
	}
}
