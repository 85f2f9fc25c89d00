/*
 * Identifies an entity by its numeric id and sends only that id, as a variable-length int, so the
 * receiver must resolve it against a world.
 */
package unnamed;

import java.io.IOException;

public class EntityPacket implements PacketSerializer {
    public int entityId;

    public EntityPacket() {
    }

    public EntityPacket(Entity entityIn) {
        this.entityId = entityIn.getEntityId();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.entityId = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.entityId);
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    /**
     * The lookup runs on each call, so the entity returned depends on the world passed in.
     */
    public Entity getEntity(World worldIn) {
        return worldIn.getEntityById(this.entityId);
    }

    @Override
    public void accept(TagAcceptor m) {
        this.accept((Visitor) m);
    }
}
