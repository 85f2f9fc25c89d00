/*
 * Sends a crash report to a server, but only when the game settings exist and have crash reporting
 * switched on. onCrashReport builds the request body with makeReport and two request parameters,
 * the version and makeSummary's one-line summary. It then passes them to a ResourceWriteThread.
 * makeReport adds the summary, the report text and graphics and processor details. Every text
 * fragment and the charset name come from decrypt at run time.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CrashReportUploader {

    /**
     * Uploads a crash report in a background thread if crash reporting is
     * enabled in the game settings. Sends the version, a summary and the full
     * report.
     *
     * @param crashReport The crash report to send.
     */
    public static void onCrashReport(CrashReport crashReport) {
        try {
            GameSettings2 gameSettings = DisplayManager.getGameSettings();

            if (gameSettings == null) {
                // No settings yet, so it is unknown whether the user wants to send reports
                return;
            }

            if (!gameSettings.crashReportingEnabled) {
                return;
            }

            String serverUrl = decrypt(new char[]{}, "", 182);
            String report = makeReport(crashReport);
            // The charset name given to getBytes can raise UnsupportedEncodingException, and the
            // catch below logs it.
            byte[] bytes = report.getBytes(decrypt(new char[]{}, "", 221));

            // The callback ignores its arguments, so the result of the upload is never looked at.
            ErrorCallback listener = new ErrorCallback() {

                @Override
                public void onWriteFinished(String fileLocation, byte[] data, Throwable error) {
                }
            };

            Map params = new HashMap();

            params.put(decrypt(new char[]{}, "", 177), DisplayManager.getVersion());
            params.put(decrypt(new char[]{}, "", 216), makeSummary(crashReport));

            ResourceWriteThread resourceWriteThread = new ResourceWriteThread(serverUrl, params, bytes, listener);

            // Priority 10 is the value of Thread.MAX_PRIORITY.
            resourceWriteThread.setPriority(10);
            resourceWriteThread.start();

            // The caller is held for one second after the thread starts, so the upload has that
            // long to run before this method returns; an interruption goes to the catch.
            Thread.sleep(1000L);
        } catch (Exception e) {
            // Any Exception raised while preparing or starting the upload is logged as class name
            // plus message and is not rethrown.
            DisplayManager.log(e.getClass().getName() + decrypt(new char[]{}, "", 235) + e.getMessage());
        }
    }

    private static String makeReport(CrashReport crashReport) {
        StringBuffer report = new StringBuffer();

        report.append(decrypt(new char[]{}, "", 189) + DisplayManager.getVersion() + decrypt(new char[]{}, "", 197));
        // makeSummary runs a second time here, so the same summary appears in the body and as a
        // request parameter.
        report.append(decrypt(new char[]{}, "", 134) + makeSummary(crashReport) + decrypt(new char[]{}, "", 197));
        report.append(decrypt(new char[]{}, "", 197));
        report.append(crashReport.getReport());
        report.append(decrypt(new char[]{}, "", 197));
        report.append(decrypt(new char[]{}, "", 227) + DisplayManager.glVersion + decrypt(new char[]{}, "", 197));
        report.append(decrypt(new char[]{}, "", 186) + DisplayManager.glRenderer + decrypt(new char[]{}, "", 197));
        report.append(decrypt(new char[]{}, "", 218) + DisplayManager.glVendor + decrypt(new char[]{}, "", 197));
        report.append(decrypt(new char[]{}, "", 187) + DisplayManager.getAvailableProcessors() + decrypt(new char[]{}, "", 197));

        return report.toString();
    }

    private static String makeSummary(CrashReport crashReport) {
        StringBuffer summary = new StringBuffer();
        Throwable cause = crashReport.getCause();

        if (cause == null) {
            // Without a cause there is no class, message or location to report, so a fixed text
            // takes the place of the whole summary.
            return decrypt(new char[]{}, "", 125);
        }

        StackTraceElement[] traces = cause.getStackTrace();
        String loc = decrypt(new char[]{}, "", 159);

        // A throwable with an empty stack trace keeps the default location text.
        if (traces.length > 0) {
            loc = traces[0].toString().trim();
        }

        summary.append(cause.getClass().getName());
        summary.append(decrypt(new char[]{}, "", 235));
        summary.append(cause.getMessage());
        summary.append(decrypt(new char[]{}, "", 149));
        summary.append(crashReport.getDescription());
        summary.append(decrypt(new char[]{}, "", 180));
        summary.append(decrypt(new char[]{}, "", 152));
        summary.append(loc);
        summary.append(decrypt(new char[]{}, "", 221));

        return summary.toString();
    }

    // Shifts each char by the given amount minus the matching key char, cycling through the key
    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // Each char at index i is raised by shift and lowered by the key char at i modulo the
            // key length; for example, char 100 with shift 182 and key char 150 becomes 132.
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex++ % key.length()));
        }
        return new String(chars);
    }

}
