// Stand-in for the location SDK's named dispatcher: one worker thread that runs posted tasks in order until stopped.
package com.didichuxing.bigdata.dp.locsdk.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DLocationThreadDispatcher implements IThreadDispatcher {
    private final ExecutorService executor;

    public DLocationThreadDispatcher(String name) {
        executor = Executors.newSingleThreadExecutor(task -> new Thread(task, name));
    }

    @Override
    public void post(Runnable task) {
        if (!executor.isShutdown()) {
            executor.execute(task);
        }
    }

    @Override
    public void stop() {
        executor.shutdown();
    }
}
