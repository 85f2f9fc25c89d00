/*
 * Builds a spectator-menu category that lists players as teleport targets. The no-arg constructor
 * reads the client's player info map. Either constructor sorts players by profile id and wraps
 * each non-spectator in a PlayerTab. getTabs returns that list, and the category is visible only
 * while the list holds an entry. Clicking selects this component as the menu's current category.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class PlayerListComponent implements Tab, TabProvider {
	/**
	 * Orders players by game profile id through a raw Comparator whose compare casts both
	 * arguments to PlayerInfo.
	 */
	private static final Ordering<PlayerInfo> idOrdering = Ordering.from(new Comparator() {
		public int compareById(PlayerInfo first, PlayerInfo second) {
			return ComparisonChain.start().compare(first.getGameProfile().getId(), second.getGameProfile().getId()).result();
		}

		@Override
		public int compare(Object first, Object second) {
			return this.compareById((PlayerInfo) first, (PlayerInfo) second);
		}
	});
	private final List<Tab> children;

	public PlayerListComponent() {
		this(idOrdering.sortedCopy(GameClient.getInstance().getNetHandler().getPlayerInfoMap()));
	}

	public PlayerListComponent(Collection<PlayerInfo> players) {
		this.children = Lists.newArrayList();

		// spectators are not offered as teleport targets
		for (PlayerInfo playerinfo : idOrdering.sortedCopy(players)) {
			if (playerinfo.getGameType() != WorldSettings.GameType.SPECTATOR) {
				this.children.add(new PlayerTab(playerinfo.getGameProfile()));
			}
		}

	}

	@Override
	public List<Tab> getTabs() {
		return this.children;
	}

	@Override
	public ChatComponent getTitle() {
		return new ChatComponentText2(decrypt(new char[]{  }, "", 231));
	}

	@Override
	public void onClick(SpectatorMenu menu) {
		menu.selectCategory(this);
	}

	@Override
	public ChatComponent getMenuItemName() {
		return new ChatComponentText2(decrypt(new char[]{  }, "", 156));
	}

	@Override
	public void renderIcon(float opacity, int alpha) {
		GameClient.getInstance().getTextureManager().bindTexture(SpectatorOverlay.iconsTexture);
		// Draws the 16x16 region at the texture origin of a sheet treated as 256x256.
		GlShapeDrawer.drawTexturedRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
	}

	@Override
	public boolean isVisible() {
		// The list is empty when every given player is a spectator or no players were given.
		return !this.children.isEmpty();
	}

	// shifts each char by the given amount minus the matching key char
	private static String decrypt(char[] chars, String key, int shift) {
		int counter = 0;
		for (int i = 0; i < chars.length; i++) {
			// The key index wraps with modulo, so the key repeats across the chars. The array is
			// changed in place.
			chars[i] = (char) (chars[i] + shift - key.charAt(counter % key.length()));
			counter++;
		}
		return new String(chars);
	}
}
