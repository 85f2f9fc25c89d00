package unnamed;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {
	private static final Logger logger = LogManager.getLogger();
	private static GameServer instance;
	public ServerWorld[] worlds;
	private PlayerList playerList;
	/** Indicates whether the server is running or not. */
	private boolean running = true;
	public String serverIp;
	public int maxPlayers;
	private boolean closed;
	
	protected void setLoadingStatus(final String string, final int step) {
		serverIp = string;
		maxPlayers = step;
		logger.info(String.valueOf(string) + decode(new char[] {}, "", 175) + step
				+ decode(new char[] {}, "", 130));
	}

	protected void resetProgress() {
		serverIp = null;
		maxPlayers = 0;
	}

	protected void saveAllWorlds(final boolean isSilentSave) {
		if (!closed) {
			for (final ServerWorld world : worlds) {
				if (world == null)
					continue;
				if (!isSilentSave) {
					logger.info(decode(new char[] {}, "", 193) + world.getWorldInfo().getWorldName()
							+ decode(new char[] {}, "", 152) + world.chunkProvider.getDebugInfo());
				}
				try {
					world.saveAllChunks(true, null);
				} catch (final MessageException e) {
					logger.warn(e.getMessage());
				}
			}
		}
	}

	public void shutdown() {
		if (!closed) {
			logger.info(decode(new char[] {}, "", 232));
			if (getSaveHandler2() != null) {
				getSaveHandler2().stop();
			}
			if (playerList != null) {
				logger.info(decode(new char[] {}, "", 143));
				playerList.saveAllPlayerData();
				playerList.sendUpdatesToAllPlayers();
			}
			if (worlds != null) {
				logger.info(decode(new char[] {}, "", 165));
				saveAllWorlds(false);
				for (int i = 0; i < worlds.length; ++i) {
					final ServerWorld world = worlds[i];
					world.flush();
				}
			}
			if (profiler2.isStarted()) {
				profiler2.stop();
			}
		}
	}

	public boolean isRunning2() {
		return running;
	}

	public void halt() {
		running = false;
	}

	protected void setInstance() {
		instance = this;
	}

}
