// Stand-in for the window's keyboard and mouse (devices this machine lacks): reads standard input a line at a time.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;

public class ConsoleInput {
    /** Queued when the input ends. */
    public static final String END = "\u0004";
    private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();

    public ConsoleInput(final InputStream in) {
        Thread reader = new Thread(new Runnable() {
            public void run() {
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = br.readLine()) != null) {
                        lines.add(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                lines.add(END);
            }
        }, "Console input");
        reader.setDaemon(true);
        reader.start();
    }

    /** The next line typed, or null when none is waiting. */
    public String poll() {
        return this.lines.poll();
    }
}
