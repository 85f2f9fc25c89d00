/*
 * Receives dispatched packets; EmptyPacket calls the EmptyPacket overload from its accept method.
 */
package unnamed;

public abstract interface ClientPacketHandler extends TagAcceptor {
    public abstract void handle(PingPacket packet);

    public abstract void handle(EmptyPacket packet);
}
