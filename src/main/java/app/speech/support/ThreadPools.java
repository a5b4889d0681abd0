/*
 * Process-wide executors: a bounded pool sized from the CPU count and a single-thread executor
 * that runs tasks one at a time in submission order.
 */
package app.speech.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池
 */
public final class ThreadPools {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * CPU count minus one, clamped to 2..4: 8 CPUs give 4, 2 give 2; max is 2 x CPUs + 1, so 17
     * for 8.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * Threads beyond core start only once these 128 slots fill; with the queue full and max
     * threads busy, a new task is rejected with RejectedExecutionException.
     */
    public static final BlockingQueue<Runnable> TASK_QUEUE =
            new LinkedBlockingQueue<>(128);

    public static final Executor THREAD_POOL_EXECUTOR;

    public static final Executor SINGLE_THREAD_EXECUTOR;

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {

            return new Thread(r, "VoiceAssistant #" + threadCounter.getAndIncrement());
        }
    };

    static {
        SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                TASK_QUEUE,
                THREAD_FACTORY);
        // Core threads also exit after 30 idle seconds, so an idle pool can shrink to no threads.
        executor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = executor;
    }

}
