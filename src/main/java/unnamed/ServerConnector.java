/*
 * Opens a login connection to a server on a background thread, so resolving the host and
 * connecting do not block the caller. connect marks the game as connecting and starts a worker
 * that resolves the host, opens a NetworkManager, installs a ClientLoginHandler, and sends a
 * handshake followed by a status packet carrying the session username. abort sets a flag that the
 * worker checks between these steps, so later steps are skipped and no error screen appears. tick
 * is polled by the owner: it flushes the channel once the worker has stored it, or runs its
 * disconnect check once the channel has closed.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerConnector {

   private static final Logger LOGGER = LogManager.getLogger();
   private final ServerSelectScreen screen;
   /**
    * Volatile so that a write made by abort on the caller's thread is seen by the worker thread.
    */
   private volatile boolean aborted = false;
   /**
    * Assigned by the worker thread and read by tick; it stays null until NetworkManager.connect
    * returns.
    */
   private NetworkManager channel;

   public ServerConnector(ServerSelectScreen screen) {
      this.screen = screen;
   }

   public void connect(final String host, final int port) {
      GameAccess.setConnecting(true);
      (new Thread(decode(new char[]{}, "", 204)) {
         @Override
         public void run() {
            InetAddress inetaddress = null;
            try {
               inetaddress = InetAddress.getByName(host);
               // Each check stops the worker before its next step once abort has been called; work
               // already done is not undone.
               if(ServerConnector.this.aborted) {
                  return;
               }

               ServerConnector.this.channel = NetworkManager.connect(inetaddress, port, GameClient.getInstance().gameSettings.useNativeTransport());
               if(ServerConnector.this.aborted) {
                  return;
               }

               ServerConnector.this.channel.setPacketListener(new ClientLoginHandler(ServerConnector.this.channel, GameClient.getInstance(), ServerConnector.this.screen.getPreviousScreen()));
               if(ServerConnector.this.aborted) {
                  return;
               }

               // The handshake is sent before the status packet and names the LOGIN state, with
               // the host and port as the user gave them.
               ServerConnector.this.channel.sendPacket(new HandshakePacket(47, host, port, ConnectionState.LOGIN));
               if(ServerConnector.this.aborted) {
                  return;
               }

               ServerConnector.this.channel.sendPacket(new ClientStatusPacket(GameClient.getInstance().getSession().getUsername()));
            } catch(UnknownHostException unknownhostexception) {
               GameAccess.resetResourcePacks();
               if(ServerConnector.this.aborted) {
                  return;
               }

               // Nothing is logged or shown if abort came first, but resource packs are still
               // reset.
               ServerConnector.LOGGER.error(decode(new char[]{}, "", 168), unknownhostexception);
               GameClient.getInstance().getMouseHelper().ungrabMouse();
               GameAccess.displayScreen(new DisconnectedScreen(ServerConnector.this.screen, decode(new char[]{}, "", 166), new FormattedText(decode(new char[]{}, "", 177), (new StringBuilder(decode(new char[]{}, "", 218))).append(host).append(decode(new char[]{}, "", 151)).toString())));
            } catch(Exception exception) {
               GameAccess.resetResourcePacks();
               if(ServerConnector.this.aborted) {
                  return;
               }

               ServerConnector.LOGGER.error(decode(new char[]{}, "", 168), exception);
               String s = exception.toString();
               // The address and port are stripped only when the lookup succeeded. replaceAll
               // treats the built text as a regular expression.
               if(inetaddress != null) {
                  String s1 = (new StringBuilder(String.valueOf(inetaddress.toString()))).append(decode(new char[]{}, "", 224)).append(port).toString();
                  s = s.replaceAll(s1, "");
               }

               GameAccess.displayScreen(new DisconnectedScreen(ServerConnector.this.screen, decode(new char[]{}, "", 166), new FormattedText(decode(new char[]{}, "", 177), s)));
            }

         }

         // Shifts each character by the offset minus the matching key character.
         private String decode(char[] cs, String s, int i) {
            int i1 = 0;
            for(int i2 = 0; i2 < cs.length; i2++) {
               cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
               i1++;
            }
            return new String(cs);
         }
      }).start();
   }

   public void abort() {
      this.aborted = true;
   }

   /**
    * Meant to be called repeatedly; it does nothing while the worker has not yet set the channel.
    */
   public void tick() {
      if(this.channel != null) {
         if(this.channel.isChannelOpen()) {
            this.channel.flush();
         } else {
            this.channel.checkDisconnected();
         }
      }

   }

   // Shifts each character by the offset minus the matching key character.
   private static String decode(char[] cs, String s, int i) {
      // The key index wraps with a modulo over the key's length, and the given array is changed in
      // place before it is copied into the result.
      int i1 = 0;
      for(int i2 = 0; i2 < cs.length; i2++) {
         cs[i2] = (char)(cs[i2] + i - s.charAt(i1 % s.length()));
         i1++;
      }
      return new String(cs);
   }

}
