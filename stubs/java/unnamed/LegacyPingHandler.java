// Stand-in for the game's old-style ping answerer (engine class not in this program): it answers no pings here, every message passes on down the pipeline.
package unnamed;

import io.netty.channel.ChannelInboundHandlerAdapter;

public class LegacyPingHandler extends ChannelInboundHandlerAdapter {
    private final ServerConnection connection;

    public LegacyPingHandler(ServerConnection connection) {
        this.connection = connection;
    }
}
