// Stand-in for the game's time update packet (engine class not in this program): the world's total time, its day time and whether the day cycle runs.
package unnamed;

import java.io.IOException;

public class RuleSnapshot implements PacketSerializer {
    private long totalWorldTime;
    private long worldTime;
    private boolean dayCycle;

    public RuleSnapshot() {
    }

    public RuleSnapshot(long totalWorldTime, long worldTime, boolean dayCycle) {
        this.totalWorldTime = totalWorldTime;
        this.worldTime = worldTime;
        this.dayCycle = dayCycle;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.totalWorldTime = buf.readLong();
        this.worldTime = buf.readLong();
        this.dayCycle = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeLong(this.totalWorldTime);
        buf.writeLong(this.worldTime);
        // The game's packet sends no flag; a stopped day cycle makes its day time negative.
        buf.writeBoolean(this.dayCycle);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
