/*
 * Carries a single UUID that identifies an entity. read and write move it through PacketBuffer's
 * UUID encoding, and getEntity resolves it against a ServerWorld when the packet is handled.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class PacketUuid implements PacketSerializer {
    private UUID uuid;

    public PacketUuid() {
    }

    public PacketUuid(UUID id) {
        uuid = id;
    }
    
    @Override
    public void read(PacketBuffer buf) throws IOException {
        uuid = buf.readUuid();
    }
    
    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeUuid(uuid);
    }

    public void handle(NetHandler handler) {
        handler.handleUuid(this);
    }

    /**
     * The lookup runs on every call, so the result reflects the world's current contents.
     */
    public Entity getEntity(ServerWorld worldIn) {
        return worldIn.getEntityFromUuid(uuid);
    }
    
	@Override
	public void accept(TagAcceptor m) {
		handle((NetHandler)m);
	}
}
