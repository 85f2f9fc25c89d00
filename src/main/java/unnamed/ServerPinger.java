package unnamed;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPinger
{
    private static final Splitter packetSplitter = Splitter.on('\u0000').limit(6);
    private static final Logger logger = LogManager.getLogger();
    private final List<NetworkManager> connections = Collections.<NetworkManager>synchronizedList(Lists.<NetworkManager>newArrayList());

    public void ping(final ServerInfo server) throws UnknownHostException
    {
        HostAndPort serveraddress = HostAndPort.parse(server.serverIP);
        final NetworkManager networkmanager = NetworkManager.connect(InetAddress.getByName(serveraddress.getIP()), serveraddress.getPort(), false);
        this.connections.add(networkmanager);
        server.serverMOTD = decode(new char[] {}, "", 187);
        server.pingToServer = -1L;
        server.playerList = null;
        networkmanager.setPacketListener(new ServerPacketHandler()
        {
            private boolean responseReceived = false;
            private boolean requestSent = false;
            private long pingSentTime = 0L;
            @Override
            public void handle(JsonPacket packetIn)
            {
                if (this.requestSent)
                {
                    networkmanager.closeChannel(new ChatComponentText2(decode(new char[] {}, "", 186)));
                }
                else
                {
                    this.requestSent = true;
                    ServerStatusResponse serverstatusresponse = packetIn.getResponse();

                    if (serverstatusresponse.getDescription() != null)
                    {
                        server.serverMOTD = serverstatusresponse.getDescription().getUnformattedTextForChat();
                    }
                    else
                    {
                        server.serverMOTD = "";
                    }

                    if (serverstatusresponse.getVersion() != null)
                    {
                        server.gameVersion = serverstatusresponse.getVersion().getName();
                        server.version = serverstatusresponse.getVersion().getProtocol();
                    }
                    else
                    {
                        server.gameVersion = decode(new char[] {}, "", 205);
                        server.version = 0;
                    }

                    if (serverstatusresponse.getPlayers() != null)
                    {
                        server.populationInfo = new StringBuilder().append(TextFormatting.GRAY).append(serverstatusresponse.getPlayers().getOnlinePlayers()).append(TextFormatting.DARK_GRAY).append(decode(new char[] {}, "", 178)).append(TextFormatting.GRAY).append(serverstatusresponse.getPlayers().getMaxPlayers()).toString();

                        if (ArrayUtils.isNotEmpty(serverstatusresponse.getPlayers().getSample()))
                        {
                            StringBuilder stringbuilder = new StringBuilder();

                            for (GameProfile gameprofile : serverstatusresponse.getPlayers().getSample())
                            {
                                if (stringbuilder.length() > 0)
                                {
                                    stringbuilder.append(decode(new char[] {}, "", 142));
                                }

                                stringbuilder.append(gameprofile.getName());
                            }

                            if (serverstatusresponse.getPlayers().getSample().length < serverstatusresponse.getPlayers().getOnlinePlayers())
                            {
                                if (stringbuilder.length() > 0)
                                {
                                    stringbuilder.append(decode(new char[] {}, "", 142));
                                }

                                stringbuilder.append(decode(new char[] {}, "", 123)).append(serverstatusresponse.getPlayers().getOnlinePlayers() - serverstatusresponse.getPlayers().getSample().length).append(decode(new char[] {}, "", 225));
                            }

                            server.playerList = stringbuilder.toString();
                        }
                    }
                    else
                    {
                        server.populationInfo = TextFormatting.DARK_GRAY + decode(new char[] {}, "", 209);
                    }

                    if (serverstatusresponse.getFavicon() != null)
                    {
                        String s = serverstatusresponse.getFavicon();

                        if (s.startsWith(decode(new char[] {}, "", 214)))
                        {
                            server.setBase64EncodedIconData(s.substring(decode(new char[] {}, "", 214).length()));
                        }
                        else
                        {
                            ServerPinger.logger.error(decode(new char[] {}, "", 208));
                        }
                    }
                    else
                    {
                        server.setBase64EncodedIconData((String)null);
                    }

                    this.pingSentTime = GameClient.getSystemTime();
                    networkmanager.sendPacket(new PingPacket(this.pingSentTime));
                    this.responseReceived = true;
                }
            }

            @Override
            public void handle(TimePacket packetIn)
            {
                long i = this.pingSentTime;
                long j = GameClient.getSystemTime();
                server.pingToServer = j - i;
                networkmanager.closeChannel(new ChatComponentText2(decode(new char[] {}, "", 185)));
            }

            @Override
            public void onDisconnect(ChatComponent reason)
            {
                if (!this.responseReceived)
                {
                    ServerPinger.logger.error(new StringBuilder().append(decode(new char[] {}, "", 134)).append(server.serverIP).append(decode(new char[] {}, "", 235)).append(reason.getFormattedText()).toString());
                    server.serverMOTD = TextFormatting.RED + decode(new char[] {}, "", 209);
                    server.populationInfo = "";
                    ServerPinger.this.pingLegacy(server);
                }
            }
            private String decode(char[] p_decode_that, String p_decode_keyword, int salt) {
                        int _charCycler = 0;
                        for (int index = 0; index < p_decode_that.length; index++) {
                            p_decode_that[index] = (char) ((p_decode_that[index] +  salt
                                    - (int) p_decode_keyword.charAt(_charCycler++ % p_decode_keyword.length()))
                                    );
                        }
                        return new String(p_decode_that);
                    
            }
        });

        try
        {
            networkmanager.sendPacket(new HandshakePacket(47, serveraddress.getIP(), serveraddress.getPort(), ConnectionState.STATUS));
            networkmanager.sendPacket(new EmptyPacket());
        }
        catch (Throwable throwable)
        {
            logger.error((Object)throwable);
        }
    }

    private void pingLegacy(final ServerInfo server)
    {
        final HostAndPort serveraddress = HostAndPort.parse(server.serverIP);
        ((Bootstrap)((Bootstrap)((Bootstrap)(new Bootstrap()).group((EventLoopGroup)NetworkManager.nioGroupLoader.getValue())).handler(new ChannelInitializer<Channel>()
        {
            protected void initChannel(Channel channel) throws Exception
            {
                try
                {
                    channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
                }
                catch (ChannelException ignored)
                {
                    ;
                }

                channel.pipeline().addLast(new ChannelHandler[] {new SimpleChannelInboundHandler<ByteBuf>()
                {
                    @Override
                    public void channelActive(ChannelHandlerContext context) throws Exception
                    {
                        super.channelActive(context);
                        ByteBuf bytebuf = Unpooled.buffer();

                        try
                        {
                            // legacy ping request header
                            bytebuf.writeByte(254);
                            bytebuf.writeByte(1);
                            bytebuf.writeByte(250);
                            char[] achar = decode(new char[] {}, "", 208).toCharArray();
                            bytebuf.writeShort(achar.length);

                            for (char c0 : achar)
                            {
                                bytebuf.writeChar((int)c0);
                            }

                            bytebuf.writeShort(7 + 2 * serveraddress.getIP().length());
                            bytebuf.writeByte(127);
                            achar = serveraddress.getIP().toCharArray();
                            bytebuf.writeShort(achar.length);

                            for (char c1 : achar)
                            {
                                bytebuf.writeChar((int)c1);
                            }

                            bytebuf.writeInt(serveraddress.getPort());
                            context.channel().writeAndFlush(bytebuf).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
                        }
                        finally
                        {
                            bytebuf.release();
                        }
                    }
                    protected void channelRead0(ChannelHandlerContext context, ByteBuf buffer) throws Exception
                    {
                        short short1 = buffer.readUnsignedByte();

                        // 0xFF reply carries the status fields as a null-separated UTF-16 string
                        if (short1 == 255)
                        {
                            String s = new String(buffer.readBytes(buffer.readShort() * 2).array(), Charsets.UTF_16BE);
                            String[] astring = (String[])Iterables.toArray(ServerPinger.packetSplitter.split(s), String.class);

                            if (decode(new char[] {'\u0324', '\u027a'}, "", 225).equals(astring[0]))
                            {
                                NumberUtils.toInt(astring[1], 0);
                                String s1 = astring[2];
                                String s2 = astring[3];
                                int j = NumberUtils.toInt(astring[4], -1);
                                int k = NumberUtils.toInt(astring[5], -1);
                                server.version = -1;
                                server.gameVersion = s1;
                                server.serverMOTD = s2;
                                server.populationInfo = "" + TextFormatting.GRAY + j + TextFormatting.DARK_GRAY + decode(new char[] {}, "", 125) + TextFormatting.GRAY + k;
                            }
                        }

                        context.close();
                    }
                    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) throws Exception
                    {
                        context.close();
                    }
                    private String decode(char[] p_decode_that, String p_decode_keyword, int salt) {
                        int _charCycler = 0;
                        for (int index = 0; index < p_decode_that.length; index++) {
                            p_decode_that[index] = (char) ((p_decode_that[index] +  salt
                                    - (int) p_decode_keyword.charAt(_charCycler++ % p_decode_keyword.length()))
                                    );
                        }
                        return new String(p_decode_that);
                    }
                }});
            }
        })).channel(NioSocketChannel.class)).connect(serveraddress.getIP(), serveraddress.getPort());
    }

    public void tickAll()
    {
        synchronized (this.connections)
        {
            Iterator<NetworkManager> iterator = this.connections.iterator();

            while (iterator.hasNext())
            {
                NetworkManager networkmanager = (NetworkManager)iterator.next();

                if (networkmanager.isChannelOpen())
                {
                    networkmanager.flush();
                }
                else
                {
                    iterator.remove();
                    networkmanager.checkDisconnected();
                }
            }
        }
    }

    public void disconnectAll()
    {
        synchronized (this.connections)
        {
            Iterator<NetworkManager> iterator = this.connections.iterator();

            while (iterator.hasNext())
            {
                NetworkManager networkmanager = (NetworkManager)iterator.next();

                if (networkmanager.isChannelOpen())
                {
                    iterator.remove();
                    networkmanager.closeChannel(new ChatComponentText2(decode(new char[] {}, "", 167)));
                }
            }
        }
    }
    private static String decode(char[] p_decode_that, String p_decode_keyword, int salt) {
        int _charCycler = 0;
        for (int index = 0; index < p_decode_that.length; index++) {
            p_decode_that[index] = (char) ((p_decode_that[index] +  salt
                    - (int) p_decode_keyword.charAt(_charCycler++ % p_decode_keyword.length()))
                    );
        }
        return new String(p_decode_that);
    }
}
