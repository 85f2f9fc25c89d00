/*
 * Event carrying one packet, null until setPacket is called; handlers can read or replace it.
 */
package unnamed;

public class PacketListener implements Event {

    private PacketSerializer packet;

    public PacketSerializer getPacket() {
        return packet;
    }

    public void setPacket(PacketSerializer packet) {
        this.packet = packet;
    }
}
