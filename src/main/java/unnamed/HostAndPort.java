/*
 * Turns an address string into a host and a port, with the port falling back to 25565 when it is
 * missing or unreadable. parse first splits the text, or handles a form that opens with a marker
 * character and has a closing marker later. When the port comes out as the default, it asks a JNDI
 * directory context for an attribute of the host. If that lookup works, host and port are taken
 * from fields of the returned record.
 */
package unnamed;

import java.net.IDN;
import java.util.Hashtable;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * Instances are immutable and can only be made through parse, because the constructor is private.
 */
public class HostAndPort {

    private final String host;
    private final int port;

    private HostAndPort(final String host, final int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Converts the stored host with IDN.toASCII, so internationalised names come back in ASCII
     * form.
     */
    public String getIP() {
        return IDN.toASCII(host);
    }

    public int getPort() {
        return port;
    }

    public static HostAndPort parse(final String host) {
        if (host == null)
            return null;
        String[] parts = host.split(decrypt(new char[] {  },
                "", 133));
        if (host.startsWith(decrypt(new char[] {  },
                "", 160))) {
            // The host is the text between position 1 and the closing marker. The port is taken
            // only if the trimmed rest starts with the separator.
            int index = host.indexOf(decrypt(new char[] {  },
                    "", 172));
            if (index > 0) {
                String h = host.substring(1, index);
                String p = host.substring(index + 1).trim();
                if (p.startsWith(decrypt(new char[] {  },
                        "", 133)) && p.length() > 0) {
                    p = p.substring(1);
                    parts = new String[] { h, p };
                } else
                    parts = new String[] { h };
            }
        }
        // More than two pieces means the split was ambiguous, so the whole input becomes the host
        // and the default port applies.
        if (parts.length > 2)
            parts = new String[] { host };
        String hostIp = parts[0];
        int port = parts.length > 1 ? parseIntOrDefault(parts[1],
                25565) : 25565;
        // An explicit port of 25565 also triggers the lookup, since it cannot be told apart from
        // the default.
        if (port == 25565) {
            String[] record = lookupSrv(hostIp);
            hostIp = record[0];
            port = parseIntOrDefault(record[1],
                    25565);
        }
        return new HostAndPort(hostIp, port);
    }

    /**
     * Returns {host, port}, using the fourth and third fields of the attribute value. Any
     * Throwable returns the input host with 25565, including a missing attribute or fewer than
     * four fields.
     */
    private static String[] lookupSrv(final String host) {
        try {
            decrypt(new char[] {  },
                    "", 221);
            Class.forName(decrypt(new char[] {  },
                    "", 221));
            Hashtable env = new Hashtable();
            env.put(decrypt(new char[] {  },
                    "", 199),
                    decrypt(new char[] {  },
                    "", 221));
            env.put(decrypt(new char[] {  },
                    "", 197),
                    decrypt(new char[] {  },
                    "", 187));
            env.put(decrypt(new char[] {  },
                    "", 198),
                    decrypt(new char[] {  },
                    "", 129));
            DirContext context = new InitialDirContext(env);
            Attributes attributes = context.getAttributes(new StringBuilder(decrypt(new char[] {  },
                    "", 231)).append(host).toString(),
                    new String[] { decrypt(new char[] {  },
                            "", 221) });
            // A limit of 4 keeps any further separators inside the last field.
            String[] services = attributes.get(decrypt(new char[] {  },
                    "", 130)).get().toString().split(
                    decrypt(new char[] {  },
                            "", 234),
                    4);
            return new String[] { services[3], services[2] };
        } catch (final Throwable ex) {
            return new String[] { host, Integer.toString(25565) };
        }
    }

    /**
     * A null or non-numeric string is caught and gives def, while " 80 " gives 80 after trimming.
     */
    private static int parseIntOrDefault(final String s, final int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (final Exception ignored) {
        }
        return def;
    }

    // Shifts each character by rt minus the matching key character.
    private static String decrypt(char s[], String ky, int rt) {
        int ki = 0;
        for (int i = 0; i < s.length; i++) {
            // Writes each result back into s, so the caller's array is changed as well.
            s[i] = (char) (s[i] + rt - ky.charAt(ki % ky.length()));
            ki++;
        }
        return new String(s);
    }

}
