/*
 * Broadcasts a server announcement over UDP from a background daemon thread, and parses such
 * announcements back into their two fields. The constructor stores the message text and address
 * and opens a datagram socket on a free local port. run builds one payload from them and sends it
 * to port 4445 every 1.5 seconds until the thread is interrupted or a send fails. The static build
 * and extract methods share the marker strings that decode produces, so the sender's format and
 * the parser stay in step.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * LanAnnouncer: announces server via UDP packets
 */
public class LanAnnouncer extends Thread
{
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();
    private final String motd;
    private final DatagramSocket socket;
    /**
     * Checked alongside isInterrupted because catching InterruptedException from sleep clears the
     * thread's interrupt flag.
     */
    private boolean running = true;
    private final String address;

    public LanAnnouncer(String motdText, String addressText) throws IOException
    {
        // Appending the shared counter gives each announcer thread a distinct numbered name.
        super(new StringBuilder(decode(new char[]{}, "", 125)).append(threadCounter.incrementAndGet()).toString());
        this.motd = motdText;
        this.address = addressText;
        // As a daemon, this thread does not keep the JVM running on its own.
        this.setDaemon(true);
        this.socket = new DatagramSocket();
    }

    @Override
    public void run()
    {
        String s = buildAnnouncement(motd, address);
        // Encoded once with the platform default charset, then reused for every packet.
        byte[] buf = s.getBytes();

        while (!this.isInterrupted() && this.running)
        {
            try
            {
                InetAddress inetaddress = InetAddress.getByName(decode(new char[]{}, "", 132));
                DatagramPacket datagrampacket = new DatagramPacket(buf, buf.length, inetaddress, 4445);
                this.socket.send(datagrampacket);
            }
            catch (IOException ioexception)
            {
                logger.warn(new StringBuilder(decode(new char[]{}, "", 151)).append(ioexception.getMessage()).toString());
                // Any failure to resolve or send ends the thread for good; there is no retry.
                return;
            }

            try
            {
                // An interrupt during this sleep is absorbed here, so the loop stops via the
                // running flag.
                sleep(1500L);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    @Override
    public void interrupt()
    {
        super.interrupt();
        this.running = false;
    }

    public static String buildAnnouncement(String motd, String address)
    {
        // The message and the address are each wrapped in markers that the extract methods search
        // for.
        return decode(new char[]{}, "", 215) + motd + decode(new char[]{}, "", 145) + address + decode(new char[]{}, "", 130);
    }

    public static String extractMotd(String announcement)
    {
        int i = announcement.indexOf(decode(new char[]{}, "", 215));

        if (i < 0)
        {
            return decode(new char[]{}, "", 223);
        }
        else
        {
            int j = announcement.indexOf(decode(new char[]{}, "", 158), i + decode(new char[]{}, "", 215).length());
            // A j of -1 is below i, so a missing closing marker also yields the fallback.
            return j < i ? decode(new char[]{}, "", 223) : announcement.substring(i + decode(new char[]{}, "", 215).length(), j);
        }
    }

    public static String extractAddress(String announcement)
    {
        int i = announcement.indexOf(decode(new char[]{}, "", 158));

        if (i < 0)
        {
            return null;
        }
        else
        {
            // A second occurrence of the marker makes the text ambiguous, so null is returned.
            int j = announcement.indexOf(decode(new char[]{}, "", 158), i + decode(new char[]{}, "", 158).length());

            if (j >= 0)
            {
                return null;
            }
            else
            {
                int k = announcement.indexOf(decode(new char[]{}, "", 234), i + decode(new char[]{}, "", 158).length());

                if (k < 0)
                {
                    return null;
                }
                else
                {
                    int l = announcement.indexOf(decode(new char[]{}, "", 130), k + decode(new char[]{}, "", 234).length());
                    return l < k ? null : announcement.substring(k + decode(new char[]{}, "", 234).length(), l);
                }
            }
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset)
    {
        int i = 0;

        for (int j = 0; j < chars.length; ++j)
        {
            // The key is cycled with i modulo its length, so each key char in turn offsets one
            // char.
            chars[j] = (char)(chars[j] + offset - key.charAt(i % key.length()));
            ++i;
        }

        return new String(chars);
    }
}
