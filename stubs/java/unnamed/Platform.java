// Stand-in for the game's operating system check (engine class not in this program): the kind of system, from the os.name property.
package unnamed;

public class Platform {
    public enum OperatingSystem {
        LINUX, SOLARIS, WINDOWS, MACOS, UNKNOWN
    }

    public static OperatingSystem getOperatingSystem() {
        String name = System.getProperty("os.name").toLowerCase();
        return name.contains("win") ? OperatingSystem.WINDOWS : (name.contains("mac") ? OperatingSystem.MACOS
                : (name.contains("solaris") || name.contains("sunos") ? OperatingSystem.SOLARIS
                : (name.contains("linux") || name.contains("unix") ? OperatingSystem.LINUX : OperatingSystem.UNKNOWN)));
    }
}
