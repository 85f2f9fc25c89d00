package unnamed;

/**
 * Posted on the event bus for each packet a connection receives, before its handler sees it:
 * a listener may change the packet's fields, put another packet in its place or cancel it.
 */
public class PacketEvent extends PacketListener {
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** The packet as it stands after the listeners: it passes itself to the handler's method for its type. */
    public PacketSerializer getDispatcher() {
        return this.getPacket();
    }
}
