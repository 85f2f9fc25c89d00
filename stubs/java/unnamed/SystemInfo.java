// Stand-in for the graphics add-on's system details (add-on class not in this program): the operating system and Java.
package unnamed;

public class SystemInfo {
    public static String getInfo() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch")
                + ", Java " + System.getProperty("java.version");
    }
}
