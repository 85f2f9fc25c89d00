// Stand-in for the game's spawn position packet (engine class not in this program): the world spawn point it tells the client.
package unnamed;

import java.io.IOException;

public class PacketSpawnPosition implements PacketSerializer {
    private IntVec3 spawnPos;

    public PacketSpawnPosition() {
    }

    public PacketSpawnPosition(IntVec3 spawnPos) {
        this.spawnPos = spawnPos;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.spawnPos = buf.readBlockPos();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.spawnPos);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
