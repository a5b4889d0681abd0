package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work on one shared worker thread.
 */
public class TaskExecutor {
    /**
     * One thread runs tasks one at a time in submission order, so a slow task delays all later
     * ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
