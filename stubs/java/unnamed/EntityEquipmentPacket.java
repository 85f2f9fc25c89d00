// Stand-in for a packet the game sends to the client (engine class not in this program): the program uses none of its fields, so it carries nothing and only passes itself to the client's packet visitor.
package unnamed;

import java.io.IOException;

public class EntityEquipmentPacket implements PacketSerializer {
    @Override
    public void read(PacketBuffer buf) throws IOException {
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
