// Stand-in for the game's packet direction (engine class not in this program): which side a packet travels to.
package unnamed;

public enum PacketDirection {
    SERVERBOUND,
    CLIENTBOUND;
}
