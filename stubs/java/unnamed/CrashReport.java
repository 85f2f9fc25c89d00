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
        this.category.addDetail("Graphics state", new ResultCallable(this));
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

    private final CrashReportCategory category = new CrashReportCategory("details");

    /** The report's own category of details, written after the others. */
    public CrashReportCategory getCategory() {
        return this.category;
    }

    /** The report's text: the description, the cause's stack trace and every category. */
    public String getReport() {
        StringBuilder text = new StringBuilder(this.description).append('\n');
        if (this.cause != null) {
            java.io.StringWriter trace = new java.io.StringWriter();
            this.cause.printStackTrace(new java.io.PrintWriter(trace));
            text.append(trace).append('\n');
        }
        for (CrashReportCategory section : this.categories) {
            section.appendTo(text);
        }
        this.category.appendTo(text);
        return text.toString();
    }

    /** Writes the description, the cause and every category to the file; false when it can't be written. */
    public boolean saveToFile(java.io.File file) {
        StringBuilder text = new StringBuilder(this.description).append('\n');
        if (this.cause != null) {
            java.io.StringWriter trace = new java.io.StringWriter();
            this.cause.printStackTrace(new java.io.PrintWriter(trace));
            text.append(trace).append('\n');
        }
        for (CrashReportCategory section : this.categories) {
            section.appendTo(text);
        }
        this.category.appendTo(text);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8");
            try {
                writer.write(text.toString());
            } finally {
                writer.close();
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
