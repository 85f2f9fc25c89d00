// Stand-in for the game's secondary server world (engine class not in this program): another dimension that shares the
// first world's saved data.
package unnamed;

public class SecondaryWorldServer extends ServerWorld {
    private final ServerWorld delegate;

    public SecondaryWorldServer(GameServer server, ResourceCache saveHandler, int dimensionId, ServerWorld delegate, Profiler profiler) {
        super(server, saveHandler, delegate.getWorldInfo(), dimensionId, profiler);
        this.delegate = delegate;
    }

    public ServerWorld getDelegate() {
        return this.delegate;
    }

    /** The shared data is saved by the first world; this one writes only its chunks, unless saving is off. */
    @Override
    public void saveWorld(boolean saveAll, ChatSink progress) throws MessageException {
        if (!this.spawnMonsters) {
            this.chunkProvider.save(saveAll, progress);
        }
    }
}
