/*
 * Carries an entity id with a compound tag. Read and write use the same order, a var-int id and
 * then NBT, so both sides must agree. The receiver resolves the entity by id in its own world and
 * gets the tag.
 */
package unnamed;

import java.io.IOException;

public class EntityDataPacket implements PacketSerializer {
    private int entityId;
    private CompoundTag tagCompound;

    /**
     * Fields stay unset until read fills them.
     */
    public EntityDataPacket() {
    }

    public EntityDataPacket(int entityIdIn, CompoundTag tagCompoundIn) {
        this.entityId = entityIdIn;
        this.tagCompound = tagCompoundIn;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.entityId = buf.readVarInt();
        this.tagCompound = buf.readNbt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.entityId);
        buf.writeNbt(this.tagCompound);
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    public CompoundTag getTagCompound() {
        return this.tagCompound;
    }

    public Entity getEntity(World worldIn) {
        return worldIn.getEntityById(this.entityId);
    }

    @Override
    public void accept(TagAcceptor m) {
        accept((Visitor) m);
    }
}
