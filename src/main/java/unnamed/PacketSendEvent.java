package unnamed;

/** Posted on the event bus for each packet the client sends, before it goes out: a listener may cancel it. */
public class PacketSendEvent implements Event {
    private final PacketSerializer packet;
    private boolean cancelled;

    public PacketSendEvent(PacketSerializer packet) {
        this.packet = packet;
    }

    public PacketSerializer getPacket() {
        return this.packet;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
