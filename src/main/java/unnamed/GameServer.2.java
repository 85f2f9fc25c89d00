package unnamed;
import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {
    private static final Logger logger = LogManager.getLogger();
    private final ResourceManager saveFormat;
    public final Profiler profiler = new Profiler();
    private boolean demo;
    public BlockTickList[] worlds;
    private PlayerList playerList;
    public long[][] tickTimes2;

    protected void loadAllWorlds(String saveName, String worldName, long seed, Variant type, String generatorOptions) {
        prepareSaveDirectory(saveName);
        logMessage(decodeString(new char[]{}, "", 229));
        this.worlds = new BlockTickList[3];
        this.tickTimes2 = new long[this.worlds.length][100];
        ResourceCache saveHandler = this.saveFormat.getSaveHandler(saveName, true);
        this.logLegacyFile(this.getServerName(), saveHandler);
        WorldData worldInfo = saveHandler.getRoot();
        GameType worldSettings;

        if (worldInfo == null) {
            if (this.isFlatWorld()) {
                worldSettings = FlatWorldProvider.flatWorldType;
            } else {
                worldSettings = new GameType(seed, this.getWorldType(), this.isMapFeaturesEnabled(), this.isBonusChestEnabled(), type);
                worldSettings.setGeneratorOptions(generatorOptions);

                if (this.demo) {
                    worldSettings.enableDemo();
                }
            }

            worldInfo = new WorldData(worldSettings, worldName);
        } else {
            worldInfo.setWorldName(worldName);
            worldSettings = new GameType(worldInfo);
        }

        for (int dimension = 0; dimension < this.worlds.length; ++dimension) {
            int id = 0;

            if (dimension == 1) {
                id = -1;
            }

            if (dimension == 2) {
                id = 1;
            }

            if (dimension == 0) {
                if (this.isFlatWorld()) {
                    this.worlds[dimension] = (BlockTickList) new FlatWorldProvider(this, saveHandler, worldInfo, id, this.profiler).loadData();
                } else {
                    this.worlds[dimension] = (BlockTickList) new BlockTickList(this, saveHandler, worldInfo, id, this.profiler).loadData();
                }

                this.worlds[dimension].initialize(worldSettings);
            } else {
                this.worlds[dimension] = (BlockTickList) new SecondaryWorldServer(this, saveHandler, id, this.worlds[0], this.profiler).loadData();
            }

            this.worlds[dimension].addWorldAccess(new ServerWorldAccess(this, this.worlds[dimension]));

            if (!this.hasOwner()) {
                this.worlds[dimension].getWorldSettings().setWorldType(this.getWorldType());
            }
        }

        this.playerList.setWorlds(this.worlds);
        this.setDifficulty(this.getServerConfig());
        this.prepareSpawnArea();
    }

    protected void prepareSpawnArea() {
        int i = 16;
        int j = 4;
        int k = 192;
        int l = 625;
        int i1 = 0;
        this.logMessage(decodeString(new char[] {}, "", 155));
        int j1 = 0;
        logger.info(decodeString(new char[] {}, "", 154) + j1);
        BlockTickList worldserver = this.worlds[j1];
        IntVec3 blockpos = worldserver.getSpawnPoint();
        long j2 = currentTimeMillis();

        for (int k1 = -k; k1 <= k && this.isRunning2(); k1 += 16) {
            for (int l1 = -k; l1 <= k && this.isRunning2(); l1 += 16) {
                long i2 = currentTimeMillis();

                if (i2 - j2 > 1000L) {
                    this.logProgress(decodeString(new char[] {}, "", 180), i1 * 100 / l);
                    j2 = i2;
                }

                ++i1;
                worldserver.chunkProvider.loadChunk(blockpos.getX() + k1 >> 4, blockpos.getZ() + l1 >> 4);
            }
        }

        this.resetProgress();
    }

    protected void logLegacyFile(String worldNameIn, ResourceCache saveHandlerIn) {
        File file = new File(saveHandlerIn.getRootDir(), decodeString(new char[] {}, "", 229));

        if (file.isFile()) {
            this.logWarning(decodeString(new char[] {}, "", 129) + worldNameIn + decodeString(new char[] {}, "", 195) + file.getName(), "");
        }
    }

    public abstract boolean isMapFeaturesEnabled();

    public abstract GameType.WorldType getWorldType();

    public abstract Difficulty getServerConfig();

    public abstract boolean isBonusChestEnabled();

    public abstract int getDifficulty();

    public abstract boolean isHardcore();

    public abstract boolean isDemo3();

}
