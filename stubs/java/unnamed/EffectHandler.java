// Stand-in for the game's usage-statistics source (engine interface not in this program): what the server adds to a report.
package unnamed;

public interface EffectHandler {
    void addServerStats(StatsReporter reporter);

    void addServerStatsInfo(StatsReporter reporter);

    boolean isFinished();
}
