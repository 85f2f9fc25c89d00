// Stand-in for the game's crash report (engine class not in this program): a description, the cause and its categories of details.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public CrashReportCategory makeCategory(String name) {
        return this.makeCategoryDepth(name, 1);
    }

    public CrashReportCategory makeCategoryDepth(String name, int depth) {
        CrashReportCategory category = new CrashReportCategory(name);
        this.categories.add(category);
        return category;
    }

    public String getDescription() {
        return this.description;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
