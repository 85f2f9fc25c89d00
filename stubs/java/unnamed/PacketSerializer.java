// Stand-in for the game's packet (engine class not in this program): what a packet reads and writes through a PacketBuffer, and the handler it passes itself to.
package unnamed;

import java.io.IOException;

public interface PacketSerializer {
    void read(PacketBuffer buf) throws IOException;

    void write(PacketBuffer buf) throws IOException;

    void accept(TagAcceptor handler);
}
