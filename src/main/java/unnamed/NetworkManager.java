/*
 * Acts as the final Netty inbound handler of one client connection: it records the channel when it
 * becomes active, keeps the current ConnectionState in a channel attribute, posts each received
 * packet as a PacketEvent, and hands packets that are not cancelled to the packet listener through
 * the event's dispatcher. Outgoing packets are written on the channel's event loop, or held in a
 * concurrent queue while no open channel exists and drained before the next send or on flush().
 * The static connect methods build the pipeline over epoll, NIO or local transport, using
 * event-loop groups that are created lazily and shared. Encryption and compression handlers are
 * inserted into that pipeline later by name. Closing stores a termination reason, which
 * checkDisconnected reports to the listener once.
 */
package unnamed;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollEventLoopGroup;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalEventLoopGroup;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.TimeoutException;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class NetworkManager extends SimpleChannelInboundHandler<PacketSerializer>
{
    private static final Logger logger = LogManager.getLogger();
    public static final Marker networkMarker = MarkerManager
            .getMarker(decode(new char[]{}, "", 180));
    /**
     * Has networkMarker as its parent, so a log filter on the network marker also matches entries
     * tagged with this one.
     */
    public static final Marker packetMarker = MarkerManager
            .getMarker(decode(new char[]{}, "", 154), NetworkManager.networkMarker);
    /**
     * Per-channel slot holding the ConnectionState the channel is currently in; dispatchPacket
     * compares it with each outgoing packet's state.
     */
    public static final AttributeKey<ConnectionState> protocolAttribute = AttributeKey
            .valueOf(decode(new char[]{}, "", 128));
    /**
     * Shared NIO event-loop group, built the first time getValue() is called and reused by every
     * NIO connection after that.
     */
    public static final Lazy<NioEventLoopGroup> nioGroupLoader = new Lazy()
    {
        protected NioEventLoopGroup createGroup()
        {
            // A thread count of 0 makes Netty choose its default size, and daemon threads do not
            // keep the JVM running once other threads exit.
            return new NioEventLoopGroup(0,
                    (new ThreadFactoryBuilder()).setNameFormat(decode(new char[]{}, "", 200)).setDaemon(true).build());
        }

        @Override
        protected Object compute()
        {
            return createGroup();
        }

        /**
         * Decodes an obfuscated string literal
         */
        private String decode(char[] chars, String key, int shift)
        {
            // Rewrites each char in place by adding shift and subtracting the key char at index
            // modulo the key length, so the passed array is changed.
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++)
            {
                chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    };
    /**
     * Epoll counterpart of nioGroupLoader, used by connect only when native transport is requested
     * and available.
     */
    public static final Lazy<EpollEventLoopGroup> epollGroupLoader = new Lazy()
    {
        protected EpollEventLoopGroup createGroup()
        {
            return new EpollEventLoopGroup(0,
                    (new ThreadFactoryBuilder()).setNameFormat(decode(new char[]{}, "", 148)).setDaemon(true).build());
        }

        @Override
        protected Object compute()
        {
            return createGroup();
        }

        /**
         * Decodes an obfuscated string literal
         */
        private String decode(char[] chars, String key, int shift)
        {
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++)
            {
                chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    };
    /**
     * Group for in-memory LocalChannel connections, used by connectToLocalServer.
     */
    public static final Lazy<LocalEventLoopGroup> localGroupLoader = new Lazy()
    {
        protected LocalEventLoopGroup createGroup()
        {
            return new LocalEventLoopGroup(0,
                    (new ThreadFactoryBuilder()).setNameFormat(decode(new char[]{}, "", 164)).setDaemon(true).build());
        }

        @Override
        protected Object compute()
        {
            return createGroup();
        }

        /**
         * Decodes an obfuscated string literal
         */
        private String decode(char[] chars, String key, int shift)
        {
            int keyIndex = 0;
            for (int index = 0; index < chars.length; index++)
            {
                chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    };
    /**
     * Set in the constructor; both connect factories pass CLIENTBOUND.
     */
    private final PacketDirection packetDirection;
    /**
     * FIFO of packets sent while there is no open channel; flushOutboundQueue drains it in
     * insertion order so packets keep their send order.
     */
    private final Queue<InboundHandlerTuplePacketListener> pendingPackets = Queues
            .<NetworkManager.InboundHandlerTuplePacketListener>newConcurrentLinkedQueue();
    /**
     * Its write lock guards additions to the queue in sendPacket and draining in
     * flushOutboundQueue.
     */
    private final ReentrantReadWriteLock queueLock = new ReentrantReadWriteLock();
    /**
     * The active channel
     */
    private Channel channel;
    /**
     * The address of the remote party
     */
    private SocketAddress remoteAddress;
    /**
     * The handler for incoming packets
     */
    private TagAcceptor packetListener;
    /**
     * The reason why the connection was closed.
     */
    private ChatComponent terminationReason;
    /**
     * Set by enableEncryption and never cleared in this class.
     */
    private boolean encrypted;
    /**
     * Whether the disconnection has already been handled
     */
    private boolean disconnectHandled;

    public NetworkManager(PacketDirection packetDirection)
    {
        this.packetDirection = packetDirection;
    }

    /**
     * Stores the channel and remote address once the connection is active and switches to the first connection state
     */
    public void channelActive(ChannelHandlerContext context) throws Exception
    {
        // The superclass call runs first so the event keeps moving down the pipeline before this
        // handler's own setup.
        super.channelActive(context);
        this.channel = context.channel();
        // Cached so the address can still be read through getRemoteAddress after the channel
        // closes.
        this.remoteAddress = this.channel.remoteAddress();

        try
        {
            // Every new connection starts in HANDSHAKING; a failure here is only logged, so the
            // connection is left up.
            this.setConnectionState(ConnectionState.HANDSHAKING);
        }
        catch (Throwable throwable)
        {
            logger.fatal(throwable);
        }
    }

    /**
     * Sets the new connection state and re-enables auto read
     */
    public void setConnectionState(ConnectionState newState)
    {
        // Requires a set channel. Turning auto-read back on ends the pause that dispatchPacket
        // starts when a state change is pending.
        this.channel.attr(protocolAttribute).set(newState);
        this.channel.config().setAutoRead(true);
        logger.debug(decode(new char[]{}, "", 154));
    }

    public void channelInactive(ChannelHandlerContext context) throws Exception
    {
        // Once the channel is inactive it is no longer open, so this call leaves any earlier
        // termination reason as it is.
        this.closeChannel(new FormattedText(decode(new char[]{}, "", 133)));
    }

    public void exceptionCaught(ChannelHandlerContext context, Throwable throwable) throws Exception
    {
        FormattedText chatcomponenttranslation;

        // Read timeouts come from the 30-second ReadTimeoutHandler in connect and get their own
        // message; any other error gets a message whose argument contains the throwable's text.
        if (throwable instanceof TimeoutException)
        {
            chatcomponenttranslation = new FormattedText(decode(new char[]{}, "", 200));
        }
        else
        {
            chatcomponenttranslation = new FormattedText(decode(new char[]{}, "", 176),
                    decode(new char[]{}, "", 136) + throwable);
        }

        this.closeChannel(chatcomponenttranslation);
    }

    protected void processPacket(ChannelHandlerContext context, PacketSerializer packet) throws Exception
    {
        // Packets that arrive after the channel has closed are dropped.
        if (this.channel.isOpen())
        {
            try
            {
                PacketEvent event = new PacketEvent();
                event.setPacket(packet);

                // Subscribers may cancel the event; only packets that are not cancelled reach the
                // listener through the event's dispatcher.
                EventManager.post(event);

                if (!event.isCancelled())
                    event.getDispatcher().accept(this.packetListener);
            }
            catch (PacketError ignored)
            {
                // A PacketError ends handling of this one packet without closing the connection.
                ;
            }
        }
    }

    /**
     * Set the listener for the packet
     */
    public void setPacketListener(TagAcceptor handler)
    {
        // Validate.notNull throws NullPointerException when handler is null, so the listener field
        // never becomes null through this method.
        Validate.notNull(handler, decode(new char[]{}, "", 171), new Object[0]);
        logger.debug(decode(new char[]{}, "", 166), new Object[]{this, handler});
        this.packetListener = handler;
    }

    /**
     * Sends the packet to the remote party.
     */
    public void sendPacket(PacketSerializer packetIn)
    {
        // Sends straight away only when the channel is set and open; otherwise the packet waits in
        // the queue until a later send or flush.
        if (this.isChannelOpen())
        {
            // Draining the queue first keeps earlier queued packets ahead of this one.
            this.flushOutboundQueue();
            // The null array reaches dispatchPacket as "no listeners", which skips the
            // addListeners call.
            this.dispatchPacket(packetIn, (GenericFutureListener[]) null);
        }
        else
        {
            this.queueLock.writeLock().lock();

            try
            {
                this.pendingPackets.add(new NetworkManager.InboundHandlerTuplePacketListener(packetIn,
                        (GenericFutureListener[]) null));
            }
            finally
            {
                this.queueLock.writeLock().unlock();
            }
        }
    }

    /**
     * Sends the packet if the channel is open, otherwise queues it without taking the queue lock
     */
    public void trySendPacket(PacketSerializer packetIn)
    {
        // Same open-channel check as isChannelOpen.
        if (this.channel != null && this.channel.isOpen())
        {
            this.flushOutboundQueue();
            this.dispatchPacket(packetIn, (GenericFutureListener[]) null);
        }
        else
        {
            this.pendingPackets.add(new NetworkManager.InboundHandlerTuplePacketListener(packetIn, (GenericFutureListener[]) null));
        }
    }

    /**
     * Sends a packet and registers a future listener
     */
    public void sendPacket(PacketSerializer packetIn,
                           GenericFutureListener<? extends Future<? super Void>> listener,
                           GenericFutureListener<? extends Future<? super Void>>... listeners)
    {
        if (this.isChannelOpen())
        {
            this.flushOutboundQueue();
            // ArrayUtils.add with index 0 puts the lone listener first: listener a with extra
            // listeners [b, c] gives [a, b, c], and with no extras gives [a].
            this.dispatchPacket(packetIn,
                    (GenericFutureListener[]) ArrayUtils.add(listeners, 0, listener));
        }
        else
        {
            this.queueLock.writeLock().lock();

            try
            {
                this.pendingPackets.add(new NetworkManager.InboundHandlerTuplePacketListener(packetIn,
                        (GenericFutureListener[]) ArrayUtils.add(listeners, 0, listener)));
            }
            finally
            {
                this.queueLock.writeLock().unlock();
            }
        }
    }

    /**
     * Will dispatch the Packet. Args : Packet, GenericFutureListener
     */
    private void dispatchPacket(final PacketSerializer inPacket,
                                final GenericFutureListener <? extends Future <? super Void >> [] futureListeners)
    {
        // The state the packet belongs to, compared below with the channel's current state.
        final ConnectionState enumconnectionstate = ConnectionState.getStateForPacket(inPacket);
        final ConnectionState enumconnectionstate1 = this.channel.attr(protocolAttribute).get();

        // When a state switch is pending, reading is paused so no inbound bytes are decoded under
        // the old state; setConnectionState turns reading back on after the switch.
        if (enumconnectionstate1 != enumconnectionstate)
        {
            logger.debug(decode(new char[]{}, "", 191));
            this.channel.config().setAutoRead(false);
        }

        // The state switch and the write must happen in order on the channel's event-loop thread,
        // so calls from other threads are wrapped in a task for that loop.
        if (this.channel.eventLoop().inEventLoop())
        {
            if (enumconnectionstate != enumconnectionstate1)
            {
                this.setConnectionState(enumconnectionstate);
            }

            ChannelFuture channelfuture = this.channel.writeAndFlush(inPacket);

            if (futureListeners != null)
            {
                channelfuture.addListeners(futureListeners);
            }

            // Makes a failed write fire an exception through the pipeline, where exceptionCaught
            // closes the channel with an error reason.
            channelfuture.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        }
        else
        {
            this.channel.eventLoop().execute(new Runnable()
            {
                public void run()
                {
                    if (enumconnectionstate != enumconnectionstate1)
                    {
                        NetworkManager.this.setConnectionState(enumconnectionstate);
                    }

                    ChannelFuture channelfuture1 = NetworkManager.this.channel.writeAndFlush(inPacket);

                    if (futureListeners != null)
                    {
                        channelfuture1.addListeners(futureListeners);
                    }

                    channelfuture1.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
                }
            });
        }
    }

    /**
     * Dispatches all queued packets if the channel is open.
     */
    private void flushOutboundQueue()
    {
        // Does nothing while the channel is unset or closed, so queued packets stay queued until a
        // connection is open.
        if (this.channel != null && this.channel.isOpen())
        {
            this.queueLock.writeLock().lock();

            try
            {
                // Each polled entry is handed to dispatchPacket; entries from
                // sendPacket(PacketSerializer) carry a null listener array.
                while (!this.pendingPackets.isEmpty())
                {
                    NetworkManager.InboundHandlerTuplePacketListener networkmanager$inboundhandlertuplepacketlistener =
                            this.pendingPackets.poll();
                    this.dispatchPacket(networkmanager$inboundhandlertuplepacketlistener.packet,
                            networkmanager$inboundhandlertuplepacketlistener.futureListeners);
                }
            }
            finally
            {
                this.queueLock.writeLock().unlock();
            }
        }
    }

    /**
     * Sends queued packets, updates the listener if it needs it and flushes the channel
     */
    public void flush()
    {
        // Requires a set channel, since the last step calls flush on it.
        this.flushOutboundQueue();

        // A listener that implements Updatable gets its update() call on every flush.
        if (this.packetListener instanceof Updatable)
        {
            ((Updatable) this.packetListener).update();
        }

        this.channel.flush();
    }

    /**
     * Returns the address of the remote party
     */
    public SocketAddress getRemoteAddress()
    {
        return this.remoteAddress;
    }

    /**
     * Closes the channel and stores the given message as the termination reason
     */
    public void closeChannel(ChatComponent message)
    {
        if (this.channel.isOpen())
        {
            // Blocks until the close completes. Once the channel is closed, later calls do
            // nothing, so the reason stored by the first closing caller is kept.
            this.channel.close().awaitUninterruptibly();
            this.terminationReason = message;
        }
    }

    /**
     * True if this NetworkManager uses a local in-memory channel.
     */
    public boolean isLocalChannel()
    {
        return this.channel instanceof LocalChannel
                || this.channel instanceof LocalServerChannel;
    }

    /**
     * Create a new NetworkManager from the server host and connect it to the server
     */
    public static NetworkManager connect(InetAddress address,
                                         int port, boolean useNativeTransport)
    {
        // CLIENTBOUND here, while the pipeline below decodes CLIENTBOUND packets and encodes
        // SERVERBOUND ones.
        final NetworkManager networkmanager = new NetworkManager(PacketDirection.CLIENTBOUND);
        Class<? extends SocketChannel> oclass;
        Lazy<? extends EventLoopGroup> lazyloadbase;

        // Epoll is used only when the platform supports it and the caller asks for native
        // transport; NIO is the fallback.
        if (Epoll.isAvailable() && useNativeTransport)
        {
            oclass = EpollSocketChannel.class;
            lazyloadbase = epollGroupLoader;
        }
        else
        {
            oclass = NioSocketChannel.class;
            lazyloadbase = nioGroupLoader;
        }

        ((Bootstrap) ((Bootstrap) ((Bootstrap) (new Bootstrap()).group(lazyloadbase.getValue()))
                .handler(new ChannelInitializer<Channel>()
                {
                    protected void initChannel(Channel channel) throws Exception
                    {
                        try
                        {
                            // Transports that reject TCP_NODELAY throw ChannelException, which is
                            // ignored so the connection goes ahead without the option.
                            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
                        }
                        catch (ChannelException ignored)
                        {
                            ;
                        }

                        // Inbound data goes through these handlers in the order they are added:
                        // read timeout of 30 seconds, frame splitter, packet decoder, then this
                        // manager. Outbound writes go the other way: packet encoder first, then
                        // length prefixing.
                        channel.pipeline()
                                .addLast(
                                        decode(new char[]{}, "", 161), new ReadTimeoutHandler(30))
                                .addLast(
                                        decode(new char[]{}, "", 220), new VarIntFrameDecoder())
                                .addLast(
                                        decode(new char[]{}, "", 125),
                                        new PacketDecoder(
                                                PacketDirection.CLIENTBOUND))
                                .addLast(
                                decode(new char[]{}, "", 127),
                                new VarIntLengthEncoder()).addLast(decode(new char[]{}, "", 206),
                                new PacketEncoder(
                                        PacketDirection.SERVERBOUND)).addLast(
                                decode(new char[]{}, "", 121), networkmanager);
                    }

                    /**
                     * Decodes an obfuscated string literal
                     */
                    private String decode(char[] chars, String key, int shift)
                    {
                        // Same in-place char transform as the static decode method.
                        int keyIndex = 0;
                        for (int index = 0; index < chars.length; index++)
                        {
                            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
                            keyIndex++;
                        }
                        return new String(chars);
                    }
                })).channel(oclass)).connect(address, port).syncUninterruptibly();

        // syncUninterruptibly blocks until the connect attempt finishes and rethrows its failure,
        // so this line is reached only after a successful connection.
        return networkmanager;
    }

    /**
     * Create a new NetworkManager connected to the given local address
     */
    public static NetworkManager connectToLocalServer(SocketAddress address)
    {
        final NetworkManager networkmanager = new NetworkManager(PacketDirection.CLIENTBOUND);
        ((Bootstrap) ((Bootstrap) ((Bootstrap) (new Bootstrap()).group(localGroupLoader.getValue()))
                .handler(new ChannelInitializer<Channel>()
                         {
                             protected void initChannel(Channel channel) throws Exception
                             {
                                 // This manager is the only handler here, with no framing, codec
                                 // or timeout handlers, because the local channel passes message
                                 // objects directly in memory.
                                 channel.pipeline().addLast(decode(new char[]{}, "", 228), networkmanager);
                             }

                             /**
                              * Decodes an obfuscated string literal
                              */
                             private String decode(char[] chars, String key, int shift)
                             {
                                 int keyIndex = 0;
                                 for (int index = 0; index < chars.length; index++)
                                 {
                                     chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
                                     keyIndex++;
                                 }
                                 return new String(chars);
                             }
                         }
                )).channel(LocalChannel.class)).connect(address).syncUninterruptibly();
        return networkmanager;
    }

    public void enableEncryption(SecretKey key)
    {
        // Both cipher handlers are placed in front of existing named entries; addBefore throws if
        // that entry is missing from the pipeline.
        this.encrypted = true;
        this.channel.pipeline().addBefore(decode(new char[]{}, "", 166),
                decode(new char[]{}, "", 214), new CipherDecoder(CryptoHelper.createCipher(Cipher.DECRYPT_MODE, key)));
        this.channel.pipeline().addBefore(decode(new char[]{}, "", 223),
                decode(new char[]{}, "", 222), new CipherEncoder(CryptoHelper.createCipher(Cipher.ENCRYPT_MODE, key)));
    }

    public boolean isEncrypted()
    {
        return this.encrypted;
    }

    /**
     * Returns true if this NetworkManager has an active channel, false otherwise
     */
    public boolean isChannelOpen()
    {
        if (this.channel != null && this.channel.isOpen())
            return true;
        return false;
    }

    /**
     * True until channelActive has stored the channel.
     */
    public boolean isChannelAbsent()
    {
        if (this.channel == null)
            return true;
        return false;
    }

    /**
     * Gets the current handler for processing packets
     */
    public TagAcceptor getPacketListener()
    {
        return this.packetListener;
    }

    /**
     * If this channel is closed, returns the exit message, null otherwise.
     */
    public ChatComponent getTerminationReason()
    {
        return this.terminationReason;
    }

    /**
     * Switches the channel to manual reading modus
     */
    public void disableAutoRead()
    {
        // Reading stays off until setConnectionState turns it back on.
        this.channel.config().setAutoRead(false);
    }

    /**
     * Adds or updates the compression handlers, or removes them for a negative threshold
     */
    public void setCompressionThreshold(int treshold)
    {
        // A threshold of 0 or more adds or updates both compression handlers; a negative one, such
        // as -1, removes them.
        if (treshold >= 0)
        {
            // pipeline().get returns null for an absent name, so the instanceof test fails and the
            // handler is added instead of updated.
            if (this.channel.pipeline().get(decode(new char[]{}, "", 197)) instanceof CompressionDecoder)
            {
                ((CompressionDecoder) this.channel.pipeline().get(decode(new char[]{}, "", 197))).setThreshold(treshold);
            }
            else
            {
                // Added before a named existing entry; on a later call, for example with 256 after
                // 64, the existing handler only has its threshold changed.
                this.channel.pipeline().addBefore(decode(new char[]{}, "", 125), decode(new char[]{}, "", 197), new CompressionDecoder(treshold));
            }

            if (this.channel.pipeline().get(decode(new char[]{}, "", 132)) instanceof CompressionEncoder)
            {
                ((CompressionEncoder) this.channel.pipeline().get(
                        decode(new char[]{}, "", 132))).setThreshold(treshold);
            }
            else
            {
                this.channel.pipeline().addBefore(decode(new char[]{}, "", 235), decode(new char[]{}, "", 132), new CompressionEncoder(treshold));
            }
        }
        else
        {
            // Each handler is removed only if it is present, so calling this with a negative
            // threshold when compression is off does nothing.
            if (this.channel.pipeline().get(decode(new char[]{}, "", 197)) instanceof CompressionDecoder)
            {
                this.channel.pipeline().remove(decode(new char[]{}, "", 197));
            }

            if (this.channel.pipeline().get(decode(new char[]{}, "", 132)) instanceof CompressionEncoder)
            {
                this.channel.pipeline().remove(decode(new char[]{}, "", 132));
            }
        }
    }

    /**
     * Notifies the packet listener once after the channel has been closed
     */
    public void checkDisconnected()
    {
        // Acts only once a channel exists and has closed.
        if (this.channel != null && !this.channel.isOpen())
        {
            // The flag makes the listener hear about the disconnect once; every later call only
            // logs a warning.
            if (!this.disconnectHandled)
            {
                this.disconnectHandled = true;

                // A reason stored by closeChannel is passed on; if none was stored, a default text
                // is sent, and only when a listener is set.
                if (this.getTerminationReason() != null)
                {
                    this.getPacketListener().onDisconnect(this.getTerminationReason());
                }
                else if (this.getPacketListener() != null)
                {
                    this.getPacketListener().onDisconnect(
                            new ChatComponentText2(decode(new char[]{}, "", 200)));
                }
            }
            else
            {
                logger.warn(decode(new char[]{}, "", 129));
            }
        }
    }

    protected void channelRead0(ChannelHandlerContext context, PacketSerializer packet) throws Exception
    {
        // SimpleChannelInboundHandler calls this for each PacketSerializer message that reaches
        // this handler.
        this.processPacket(context, packet);
    }

    /**
     * Decodes an obfuscated string literal
     */
    private static String decode(char[] chars, String key, int shift)
    {
        // Walks chars once, adding shift to each char and subtracting the key char at index modulo
        // the key length, and writes the result back into the same array.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

    /**
     * Pairs a packet that waits in pendingPackets with the listeners to attach to its write
     * future.
     */
    static class InboundHandlerTuplePacketListener
    {
        private final PacketSerializer packet;
        private final GenericFutureListener<? extends Future<? super Void>>[] futureListeners;

        public InboundHandlerTuplePacketListener(PacketSerializer inPacket,
                                                 GenericFutureListener<? extends Future<? super Void>>... inFutureListeners)
        {
            this.packet = inPacket;
            // May be null when the packet was queued by the sendPacket or trySendPacket overloads
            // that take no listeners.
            this.futureListeners = inFutureListeners;
        }
    }
}
