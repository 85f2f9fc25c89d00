/*
 * Declares handle overloads for JsonPacket and TimePacket, extending the TagAcceptor contract.
 */
package unnamed;

public abstract interface ServerPacketHandler extends TagAcceptor {
    public abstract void handle(JsonPacket packet);

    public abstract void handle(TimePacket packet);
}
