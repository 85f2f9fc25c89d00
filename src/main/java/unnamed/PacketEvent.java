package unnamed;

/**
 * Posted on the event bus for each packet a connection receives, before its handler sees it:
 * a listener may change the packet's fields, put another packet in its place or cancel it.
 */
public class PacketEvent implements Event {
    private PacketSerializer packet;
    private boolean cancelled;

    public PacketSerializer getPacket() {
        return this.packet;
    }

    public void setPacket(PacketSerializer packet) {
        this.packet = packet;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** The packet as it stands after the listeners: it passes itself to the handler's method for its type. */
    public PacketSerializer getDispatcher() {
        return this.packet;
    }
}
