// Stand-in for the game's entity action packet, client to server (engine class not in this program): the player's entity id and an action; the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

public class EntityActionPacket implements PacketSerializer {
    private int entityId;
    private Action action;

    public EntityActionPacket() {
    }

    public EntityActionPacket(Entity entity, Action action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.entityId = buf.readVarInt();
        this.action = Action.values()[buf.readVarInt()];
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.entityId);
        buf.writeVarInt(this.action.ordinal());
    }

    @Override
    public void accept(TagAcceptor handler) {
    }

    public Action getAction() {
        return this.action;
    }

    public enum Action {
        OPEN_INVENTORY, CLOSE_WINDOW
    }
}
