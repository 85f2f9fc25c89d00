/*
 * Callable that returns Config's crash details on each call and keeps the crash report it was
 * built for.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultCallable implements Callable {
    final CrashReport owner;

    ResultCallable(CrashReport crashReport) {
        this.owner = crashReport;
    }

    @Override
    public String call() {
        return Config.getCrashDetails();
    }
}
