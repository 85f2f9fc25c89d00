// Stand-in for a packet the game sends to the client (engine class not in this program): the program uses none of its fields, so it carries nothing and only passes itself to the client's packet visitor.
package unnamed;

import java.io.IOException;

public class StatisticsPacket implements PacketSerializer {
    private final java.util.Map<Statistic, Integer> statistics = new java.util.HashMap<Statistic, Integer>();

    public StatisticsPacket() {
    }

    /** The stats and their values the client is told. */
    public StatisticsPacket(java.util.Map<Statistic, Integer> statistics) {
        this.statistics.putAll(statistics);
    }

    public java.util.Map<Statistic, Integer> getStatistics() {
        return this.statistics;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
    }

    /**
     * Writes no stats; read packets keep an empty map.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException {
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
