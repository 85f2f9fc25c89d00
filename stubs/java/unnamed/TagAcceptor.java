// Stand-in for the game's packet handler base (engine class not in this program): every handler hears when its connection closes.
package unnamed;

public interface TagAcceptor {
    void onDisconnect(ChatComponent reason);
}
