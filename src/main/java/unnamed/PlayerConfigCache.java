/*
 * Keeps one PlayerItemRenderer per player name and renders it. The first lookup for a name stores
 * an empty renderer and starts a ResourceLoadThread for a URL built from that name, so rendering
 * does not wait on the download. A ConfigDownloadCallback is given the name, and
 * setPlayerConfiguration replaces the entry under the same lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfigCache {
	/**
	 * Map from player name to PlayerItemRenderer, created on first use; it is read and written
	 * only from synchronized methods.
	 */
	private static Map configCache = null;

	public static void renderPlayerItems(
			ModelBiped modelBiped,
			AbstractClientPlayer player,
			float limbSwing,
			float limbSwingAmount) {
		PlayerItemRenderer modelRenderer = getPlayerConfiguration(player);
		if (modelRenderer != null) {
			modelRenderer.renderPlayerItems(modelBiped, player, limbSwing, limbSwingAmount);
		}
	}

	public static synchronized PlayerItemRenderer getPlayerConfiguration(AbstractClientPlayer player) {
		String playerName = getPlayerName(player);

		PlayerItemRenderer modelRenderer = (PlayerItemRenderer) getConfigCache().get(playerName);

		// Because the placeholder is stored before the thread starts, later calls for the same
		// name return it instead of starting another download.
		if (modelRenderer == null) {
			// Cache an empty entry first, then load the real one in the background
			modelRenderer = new PlayerItemRenderer();
			getConfigCache().put(playerName, modelRenderer);
			ConfigDownloadCallback callback = new ConfigDownloadCallback(playerName);

			String urlPrefix = decodeString(new char[]{}, "", 159);
			// The URL is the player name between a fixed prefix and suffix.
			String url = urlPrefix + playerName + decodeString(new char[]{}, "", 188);

			ResourceLoadThread loadThread = new ResourceLoadThread(url, callback);
			loadThread.start();
		}

		return modelRenderer;
	}

	public static synchronized void setPlayerConfiguration(String playerName, PlayerItemRenderer playerItemRenderer) {
		getConfigCache().put(playerName, playerItemRenderer);
	}

	private static Map getConfigCache() {
		if (configCache == null) {
			configCache = new HashMap();
		}

		return configCache;
	}

	/**
	 * Returns the player's name, passed through the name filter when it is not empty.
	 */
	public static String getPlayerName(AbstractClientPlayer player) {
		String name = player.getName();

		// Null or empty names skip stripping and are used unchanged as the cache key.
		if (name != null && !name.isEmpty()) {
			name = StringUtil.stripFormatCodes(name);
		}

		return name;
	}

	private static String decodeString(char string[], String originalKey, int shift) {
		String key;
		int keyIndex = 0;
		for (int i = 0; i < string.length; i++) {
			key = originalKey;
			string[i] = (char) (string[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(string);
	}
}
