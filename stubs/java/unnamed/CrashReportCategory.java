// Stand-in for a section of the game's crash report (engine class not in this program): named details in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> details = new LinkedHashMap<String, Object>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addCrashSection(String key, Object value) {
        this.details.put(key, value);
    }

    public void addDetail(String key, Callable<String> value) {
        this.details.put(key, value);
    }
}
