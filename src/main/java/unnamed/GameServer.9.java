package unnamed;

public abstract class GameServer implements Runnable, Player, EffectHandler, TaskExecutor {

    public ServerWorld[] worlds;
    private ServerPlayerList playerList;
    private boolean online;
    private int idleTimeout;
    public final long[] tickTimes = new long[100];

    @Override
    public void addServerStats(StatsReporter snooper) {
        snooper.addStat(decrypt(new char[]{}, "", 201), false);
        snooper.addStat(decrypt(new char[]{}, "", 199), 0);

        if (this.playerList != null) {
            snooper.addStat(decrypt(new char[]{}, "", 237), this.getPlayerCount());
            snooper.addStat(decrypt(new char[]{}, "", 164), this.getMaxPlayers());
            snooper.addStat(decrypt(new char[]{}, "", 179), this.playerList.getAvailablePlayerNames().length);
        }

        snooper.addStat(decrypt(new char[]{}, "", 232), this.online);
        snooper.addStat(decrypt(new char[]{}, "", 212), this.isDedicatedServer() ? decrypt(new char[]{}, "", 134) : decrypt(new char[]{}, "", 144));

        snooper.addStat(decrypt(new char[]{}, "", 129), (currentTimeMillis() - snooper.getStartTime()) / 60L * 1000L);
        // average tick time, nanoseconds scaled to milliseconds
        snooper.addStat(decrypt(new char[]{}, "", 201), (int) (MathUtil.averageTickTime(this.tickTimes) * 1.0E-6));

        int i = 0;

        if (this.worlds != null) {
            for (int j = 0; j < this.worlds.length; ++j) {
                if (this.worlds[j] != null) {
                    ServerWorld worldserver = this.worlds[j];
                    WorldData worldinfo = worldserver.getWorldInfo();
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 184)).toString(), worldserver.provider.getName());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 173)).toString(), worldinfo.getExtraData());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 227)).toString(), worldserver.getDifficulty());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 161)).toString(), worldinfo.isHardcore());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 132)).toString(), worldinfo.getGameType().getName());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 126))
                            .toString(), worldinfo.getGameType().getId());
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 215)).toString(), this.idleTimeout);
                    snooper.addStat((new StringBuilder(decrypt(new char[]{}, "", 213))).append(i)
                            .append(decrypt(new char[]{}, "", 233))
                            .toString(), worldserver.getChunkProvider().size());
                    ++i;
                }
            }
        }

        snooper.addStat(decrypt(new char[]{}, "", 178), i);
    }

}
