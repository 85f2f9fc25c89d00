/*
 * Sends server status queries and turns the replies into display text. ping opens a connection,
 * records it in the shared list, installs a listener, and sends a handshake in the status state
 * followed by an empty packet. The listener fills the given StringTable2 from the response,
 * replies with a timed packet, and closes the channel when the time packet arrives. tick must be
 * called repeatedly to flush open connections and drop closed ones, while removeAll closes the
 * ones still open.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPinger3 {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * The list is synchronized, but tick and removeAll still lock it while iterating because the
	 * wrapper does not guard its iterators.
	 */
	private final List<NetworkManager> connections = Collections.<NetworkManager>synchronizedList(Lists.<NetworkManager>newArrayList());

	/**
	 * Null addresses, empty addresses and addresses with the checked prefix return without
	 * connecting; resolving the host can throw UnknownHostException.
	 */
	public void ping(String address, final StringTable2 status) throws UnknownHostException {
		if (address != null && !address.startsWith(decode(new char[] {}, "", 140))
				&& !address.isEmpty()) {
			final HostAndPort value = HostAndPort.parse(address);
			final NetworkManager connection = NetworkManager.connect(InetAddress.getByName(value.getIP()), value.getPort(), false);
			// The connection is added before any packet is sent, so tick can flush it.
			this.connections.add(connection);
			connection.setPacketListener(new ServerPacketHandler() {
				// Set only after a response has been handled; onDisconnect uses it to tell a
				// failed query from a normal close.
				private boolean handshakeSent = false;

				@Override
				public void handle(final JsonPacket packetIn) {
					final ServerStatusResponse serverstatusresponse = packetIn.getResponse();

					if (serverstatusresponse.getPlayers() != null) {
						// text gets the maximum player count, not the online count.
						status.text = String.valueOf(serverstatusresponse.getPlayers().getMaxPlayers());

						// When there is no sample, label keeps whatever value it held before.
						if (ArrayUtils.isNotEmpty(serverstatusresponse.getPlayers().getSample())) {
							final StringBuilder stringbuilder = new StringBuilder();

							for (final GameProfile gameprofile : serverstatusresponse.getPlayers().getSample()) {
								if (stringbuilder.length() > 0) {
									stringbuilder.append(decode(new char[] {}, "", 143));
								}

								stringbuilder.append(gameprofile.getName());
							}

							// A remainder count is appended when the sample is shorter than the
							// maximum: three sampled names and a maximum of 10 give the three
							// names, then 7.
							if (serverstatusresponse.getPlayers().getSample().length < serverstatusresponse.getPlayers().getMaxPlayers()) {
								if (stringbuilder.length() > 0) {
									stringbuilder.append(decode(new char[] {}, "", 143));
								}

								stringbuilder.append(decode(new char[] {}, "", 184))
										.append(serverstatusresponse.getPlayers().getMaxPlayers() - serverstatusresponse.getPlayers().getSample().length)
										.append(decode(new char[] {}, "", 142));
							}

							status.label = stringbuilder.toString();
						}
					} else {
						status.label = "";
					}

					connection.sendPacket(new PingPacket(GameClient.getSystemTime()));
					this.handshakeSent = true;
				}

				@Override
				public void handle(final TimePacket packetIn) {
					connection.closeChannel(new ChatComponentText2(decode(new char[] {}, "", 145)));
				}

				@Override
				public void onDisconnect(final ChatComponent reason) {
					if (!this.handshakeSent) {
						ServerPinger3.LOGGER.error(new StringBuilder(decode(new char[] {}, "", 121))
								.append(address)
								.append(decode(new char[] {}, "", 219))
								.append(reason.getFormattedText()).toString());
					}
				}
			});

			// The handshake must go before the empty packet. Failures here are logged, not
			// rethrown, and the connection stays in the list.
			try {
				connection.sendPacket(new HandshakePacket(PingConstants.protocolVersion, value.getIP(), value.getPort(), ConnectionState.STATUS));
				connection.sendPacket(new EmptyPacket());
			} catch (final Throwable throwable) {
				LOGGER.error(throwable);
			}
		}
	}

	public void tick() {
		synchronized (this.connections) {
			final Iterator<NetworkManager> iterator = this.connections.iterator();

			while (iterator.hasNext()) {
				final NetworkManager connection = iterator.next();

				if (connection.isChannelOpen()) {
					connection.flush();
				} else {
					// The connection is removed before checkDisconnected, so this loop calls it on
					// a closed connection only once.
					iterator.remove();
					connection.checkDisconnected();
				}
			}
		}
	}

	public void removeAll() {
		synchronized (this.connections) {
			final Iterator<NetworkManager> iterator = this.connections.iterator();

			while (iterator.hasNext()) {
				final NetworkManager connection = iterator.next();

				// Closed connections are skipped here and left for tick to remove.
				if (connection.isChannelOpen()) {
					iterator.remove();
					connection.closeChannel(new ChatComponentText2(decode(new char[] {}, "", 201)));
				}
			}
		}
	}

	// Shifts each char by the mask minus the matching key char
	private static String decode(final char[] c, final String key, final int mask) {
		int i = 0;

		for (int l = 0; l < c.length; ++l) {
			c[l] = (char) (c[l] + mask - key.charAt(i++ % key.length()));
		}

		return new String(c);
	}
}
