/*
 * Accepts client connections for a GameServer and keeps their NetworkManagers. startTcpServer
 * binds a TCP listener with a full framing and packet codec pipeline, and startLocalServer binds
 * an in-process local channel with no codec. Each accepted channel gets a new NetworkManager,
 * which goes into a shared synchronized list from Netty's threads. tick walks that list on the
 * caller's thread to flush live connections and drop closed ones. stop closes every listening
 * channel that the start methods recorded, and the static Lazy event loop groups are shared by all
 * instances.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollEventLoopGroup;
import io.netty.channel.epoll.EpollServerSocketChannel;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalEventLoopGroup;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.ServerSocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerConnection {
    private static final Logger logger = LogManager.getLogger();
    /** Reference to the server. */
    private final GameServer server;
    /** Futures of all bound server channels. */
    private final List<ChannelFuture> channelFutures = Collections.synchronizedList(Lists.newArrayList());
    /** True from construction until stop() is called. */
    public volatile boolean running;
    /** Contains all open connections to the server. */
    private final List<NetworkManager> connections = Collections.synchronizedList(Lists.newArrayList());
    /** Lazy-initialized Netty event loop group. */
    public static final Lazy<NioEventLoopGroup> nioLoopGroup = new Lazy()
    {
        protected NioEventLoopGroup create()
        {
            // A thread count of 0 lets Netty choose its default size, and daemon threads keep
            // these loops from holding the JVM open on their own.
            return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(decode(new char[] {}, "", 201)).setDaemon(true).build());
        }

		@Override
		protected Object compute() {
			// Hands Lazy the group built by create, so the group is only constructed through this
			// holder.
			return create();
		}
    };
    /** Lazy-initialized Netty event loop group. */
    public static final Lazy<EpollEventLoopGroup> epollLoopGroup = new Lazy()
    {
        protected EpollEventLoopGroup create()
        {
            // Built the same way as the NIO group, but it is used only when startTcpServer picks
            // the epoll transport.
            return new EpollEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(decode(new char[] {}, "", 217)).setDaemon(true).build());
        }

		@Override
		protected Object compute() {
			return create();
		}
    };
    /** Lazy-initialized Netty event loop group. */
    public static final Lazy<LocalEventLoopGroup> localLoopGroup = new Lazy()
    {
        protected LocalEventLoopGroup create()
        {
            // No method in this class reads this group: startLocalServer runs its local channel on
            // the NIO group.
            return new LocalEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(decode(new char[] {}, "", 126)).setDaemon(true).build());
        }

		@Override
		protected Object compute() {
			return create();
		}
    };

    public ServerConnection(GameServer server)
    {
        this.server = server;
        // Only stop resets this flag, and nothing in this class reads it.
        this.running = true;
    }

    /**
     * Holding the channelFutures lock serializes binds with startLocalServer. syncUninterruptibly
     * blocks until the bind finishes, so a failed bind is rethrown here before its future is added
     * to the list.
     */
    public void startTcpServer(InetAddress address, int port) throws IOException
    {
        synchronized (this.channelFutures)
        {
            Class <? extends ServerSocketChannel > oclass;
            Lazy<? extends EventLoopGroup > lazy;

            // Epoll is used only when the native transport loads and the server's allowsNether
            // returns true. Otherwise NIO is used, and the channel class and loop group are always
            // switched together.
            if (Epoll.isAvailable() && this.server.allowsNether())
            {
                oclass = EpollServerSocketChannel.class;
                lazy = epollLoopGroup;
                logger.info(decode(new char[] {}, "", 196));
            }
            else
            {
                oclass = NioServerSocketChannel.class;
                lazy = nioLoopGroup;
                logger.info(decode(new char[] {}, "", 183));
            }

            this.channelFutures.add(((ServerBootstrap)((ServerBootstrap)(new ServerBootstrap()).channel(oclass)).childHandler(new ChannelInitializer<Channel>()
            {
                protected void initChannel(Channel channel) throws Exception
                {
                    try
                    {
                        // Some transports reject TCP_NODELAY; the empty catch lets such a channel
                        // carry on without it instead of failing setup.
                        channel.config().setOption(ChannelOption.TCP_NODELAY, true);
                    }
                    catch (ChannelException e)
                    {
                        ;
                    }

                    // Inbound bytes pass through the handlers in the order they are added: a
                    // 30-second read timeout, the legacy ping check, varint frame splitting and
                    // packet decoding. Outbound packets run in reverse, so they are encoded first
                    // and then prefixed with a varint length.
                    channel.pipeline().addLast(decode(new char[] {}, "", 231), new ReadTimeoutHandler(30)).addLast(decode(new char[] {}, "", 150), new LegacyPingHandler(ServerConnection.this)).addLast(decode(new char[] {}, "", 145), new VarIntFrameDecoder()).addLast(decode(new char[] {}, "", 211), new PacketDecoder(PacketDirection.SERVERBOUND)).addLast(decode(new char[] {}, "", 227), new VarIntLengthEncoder()).addLast(decode(new char[] {}, "", 232), new PacketEncoder(PacketDirection.CLIENTBOUND));
                    NetworkManager networkmanager = new NetworkManager(PacketDirection.SERVERBOUND);
                    // This runs on a Netty event loop thread while tick may be iterating on
                    // another thread, which is why connections is a synchronized list.
                    ServerConnection.this.connections.add(networkmanager);
                    // The manager is added after the codecs, so it receives decoded packets and
                    // its writes pass through the encoders.
                    channel.pipeline().addLast(decode(new char[] {}, "", 170), networkmanager);
                    // TCP clients begin with a LoginNetHandler, whereas local clients get a
                    // PacketHandler directly.
                    networkmanager.setPacketListener(new LoginNetHandler(ServerConnection.this.server, networkmanager));
                }
            }).group(lazy.getValue()).localAddress(address, port)).bind().syncUninterruptibly());
        }
    }

    /**
     * Adds a channel that listens on a local address.
     */
    public SocketAddress startLocalServer()
    {
        ChannelFuture channelfuture;

        synchronized (this.channelFutures)
        {
            // Local channels get no timeout, framing or codec handlers; the NetworkManager is the
            // only handler in the pipeline.
            channelfuture =  ((ServerBootstrap) ((ServerBootstrap) ((ServerBootstrap) (new ServerBootstrap()).channel(LocalServerChannel.class)).childHandler( new ChannelInitializer<Channel>()
            {
                protected void initChannel(Channel channel) throws Exception
                {
                    NetworkManager networkmanager = new NetworkManager(PacketDirection.SERVERBOUND);
                    networkmanager.setPacketListener(new PacketHandler(ServerConnection.this.server, networkmanager));
                    ServerConnection.this.connections.add(networkmanager);
                    channel.pipeline().addLast(decode(new char[] {}, "", 196), networkmanager);
                }
            })).group((EventLoopGroup)nioLoopGroup.getValue()).localAddress(LocalAddress.ANY)).bind().syncUninterruptibly();
            this.channelFutures.add(channelfuture);
        }

        // The address is read after the bind has completed, so it is the one the local channel
        // actually bound to, usable for connecting in-process.
        return channelfuture.channel().localAddress();
    }

    /**
     * Only the listening channels are closed here; accepted connections stay in the connections
     * list until tick sees them closed.
     */
    public void stop()
    {
        this.running = false;

        for (ChannelFuture channelfuture : this.channelFutures)
        {
            try
            {
                channelfuture.channel().close().sync();
            }
            catch (InterruptedException e)
            {
                // An interrupted wait is logged and the loop moves on to the next channel, so the
                // remaining listeners are still closed.
                logger.error(decode(new char[] {}, "", 155));
            }
        }
    }

    /**
     * Iterates through the connections list and calls each one's update method.
     */
    public void tick()
    {
        // A synchronized list still needs its lock held for the whole iteration, or a channel
        // added from an event loop could break the iterator.
        synchronized (this.connections)
        {
            Iterator<NetworkManager> iterator = this.connections.iterator();

            while (iterator.hasNext())
            {
                final NetworkManager networkmanager = iterator.next();

                // Managers for which isChannelAbsent is true are skipped and remain in the list
                // for a later tick.
                if (!networkmanager.isChannelAbsent())
                {
                    if (!networkmanager.isChannelOpen())
                    {
                        // The manager is removed before checkDisconnected runs, so a closed
                        // connection is handled once and never flushed again.
                        iterator.remove();
                        networkmanager.checkDisconnected();
                    }
                    else
                    {
                        try
                        {
                            networkmanager.flush();
                        }
                        catch (Exception exception)
                        {
                            // A failure on a local channel becomes a crash report thrown out of
                            // tick, which ends the iteration for all remaining managers.
                            if (networkmanager.isLocalChannel())
                            {
                                CrashReport crashreport = CrashReport.makeCrashReport(exception, decode(new char[] {}, "", 135));
                                CrashReportCategory crashreportcategory = crashreport.makeCategory(decode(new char[] {}, "", 181));
                                crashreportcategory.addDetail(decode(new char[] {}, "", 192), new Callable<String>()
                                {
                                    public String call() throws Exception
                                    {
                                        return networkmanager.toString();
                                    }
                                });
                                throw new ReportedException(crashreport);
                            }

                            // A remote connection that fails to flush is logged with its address
                            // and then sent a ReasonPacket.
                            logger.warn(new StringBuilder(decode(new char[] {}, "", 208)).append(networkmanager.getRemoteAddress()).toString(), exception);
                            final ChatComponentText2 chatcomponenttext = new ChatComponentText2(decode(new char[] {}, "", 211));
                            networkmanager.sendPacket(new ReasonPacket(chatcomponenttext), new GenericFutureListener<Future<? super Void>>()
                            {
                                public void operationComplete(Future<? super Void> future) throws Exception
                                {
                                    // The channel is closed only after the reason packet's write
                                    // completes, so the client can receive the message before the
                                    // connection drops.
                                    networkmanager.closeChannel(chatcomponenttext);
                                }
                            });
                            // Auto-read is turned off so no more input is read from the failing
                            // connection while the close is pending.
                            networkmanager.disableAutoRead();
                        }
                    }
                }
            }
        }
    }

    public GameServer getServer()
    {
        return this.server;
    }

	/**
	 * Shifts each char of cs in place by _key_ minus the keystr char at the same position, cycling
	 * through keystr, then builds the string from the changed array.
	 */
	private static String decode(char[] cs, final String keystr, final int _key_) {
		int index=0;
		for (int i = 0; i < cs.length; i++) {
			cs[i] = (char) (cs[i] + _key_ - keystr.charAt(index % keystr.length()));
			index++;
		}
		return new String(cs);
	}
}
