/*
 * Discovers servers on the local network by listening for multicast datagrams on port 4445 on a
 * background daemon thread. ListenerThread receives each packet, turns it into text and passes it,
 * with the sender's address, to LanServerList.onServerFound. That method parses the text via
 * LanAnnouncer and either refreshes a known entry's timestamp or appends a new LanServerInfo and
 * raises the dirty flag. Readers poll isDirty, read getServers and call resetDirty; every list
 * method is synchronized, so the listener thread and readers share the list under one lock.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanDiscovery {

  /**
   * Incremented once per ListenerThread constructed, so each listener's name gets a distinct
   * suffix: 1 for the first, 2 for the next.
   */
  private static final AtomicInteger threadCounter = new AtomicInteger(0);
  private static final Logger logger = LogManager.getLogger();

  public static class LanServerInfo {

    private String motd;
    private String address;
    private long timestamp;

    public LanServerInfo(String motd, String address) {
      this.motd = motd;
      this.address = address;
      this.timestamp = GameClient.getSystemTime();
    }

    public String getMotd() {
      return this.motd;
    }

    public String getAddress() {
      return this.address;
    }

    public void updateTimestamp() {
      this.timestamp = GameClient.getSystemTime();
    }
    
  }

  public static class LanServerList {

    private List<LanServerInfo> servers = Lists.newArrayList();
    /**
     * Raised only when a new server is appended and cleared only by resetDirty; refreshing a known
     * server leaves it unchanged.
     */
    boolean dirty;

    public synchronized boolean isDirty() {
      return this.dirty;
    }

    public synchronized void resetDirty() {
      this.dirty = false;
    }

    public synchronized List<LanServerInfo> getServers() {
      // A read-only view backed by the live list, so servers added later show through it, but
      // callers cannot add or remove entries.
      return Collections.unmodifiableList(this.servers);
    }

    public synchronized void onServerFound(String motdIn, InetAddress addressIn) {
      String motd = LanAnnouncer.extractMotd(motdIn);
      String address = LanAnnouncer.extractAddress(motdIn);
      // Payloads that yield no address are dropped; the MOTD alone does not create an entry.
      if (address != null) {
        // The key joins the sender's host address with the extracted address text, so two hosts
        // announcing the same text give two entries.
        address = addressIn.getHostAddress() + transformString(new char[]{}, "", 157) + address;
        boolean found = false;
        // A repeat announcement only refreshes the timestamp; the stored MOTD stays as first seen
        // even if the new one differs.
        for (LanServerInfo server : this.servers) {
          if (server.getAddress().equals(address)) {
            server.updateTimestamp();
            found = true;
            break;
          }
        }
        if (!found) {
          this.servers.add(new LanServerInfo(motd, address));
          this.dirty = true;
        }
      }
    }

    // Decodes an encoded string literal by shifting each char against the key.
    private static String transformString(char[] chars, String key, int rotation) {
      int index = 0;
      for (int pos = 0; pos < chars.length; pos++) {
        chars[pos] = (char) (chars[pos] + rotation - key.charAt(index % key.length()));
        index++;
      }
      return new String(chars);
    }

  }

  public static class ListenerThread extends Thread {

    private final LanServerList list;
    private final InetAddress group;
    private final MulticastSocket socket;

    public ListenerThread(LanServerList list) throws IOException {
      super(transformString(new char[]{}, "", 226) + threadCounter.incrementAndGet());
      this.list = list;
      // Daemon, so a running listener does not keep the JVM alive; socket or group errors escape
      // the constructor before the thread starts.
      this.setDaemon(true);
      this.socket = new MulticastSocket(4445);
      this.group = InetAddress.getByName(transformString(new char[]{}, "", 136));
      // The 5000 ms timeout makes receive return periodically, so the loop rechecks interruption
      // instead of blocking forever.
      this.socket.setSoTimeout(5000);
      this.socket.joinGroup(this.group);
    }

    @Override
    public void run() {
      // One buffer is reused; a fresh DatagramPacket each pass restores the full 1024-byte length,
      // and longer datagrams are truncated.
      byte[] recieveByte = new byte[1024];
      while (!this.isInterrupted()) {
        DatagramPacket recivedPacket = new DatagramPacket(recieveByte, recieveByte.length);
        try {
          this.socket.receive(recivedPacket);
        }
        catch (SocketTimeoutException ignored) {
          continue;
        }
        catch (IOException e) {
          logger.error(transformString(new char[]{}, "", 219), e);
          // Any other I/O error ends the listener for good.
          break;
        }
        // Decodes only the received bytes, using the platform default charset.
        String s = new String(recivedPacket.getData(), recivedPacket.getOffset(), recivedPacket.getLength());
        logger.debug(recivedPacket.getAddress() + transformString(new char[]{}, "", 162) + s);
        this.list.onServerFound(s, recivedPacket.getAddress());
      }
      // A failure to leave the group is ignored so that close still runs.
      try {
        this.socket.leaveGroup(this.group);
      }
      catch (IOException e) {
      }
      this.socket.close();
    }

    // Decodes an encoded string literal by shifting each char against the key.
    private static String transformString(char[] chars, String key, int rotation) {
      int index = 0;
      for (int pos = 0; pos < chars.length; pos++) {
        chars[pos] = (char) (chars[pos] + rotation - key.charAt(index % key.length()));
        index++;
      }
      return new String(chars);
    }
  }
}
