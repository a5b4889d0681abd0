/*
 * Measures wall-clock milliseconds between start and stop calls, keeping a running total, a count
 * and an average, and logs each measurement. Each stop should follow a start, because startTime
 * otherwise stays at 0 and the cost is measured from the epoch.
 */
package analytics;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public final class TimeStat {
    public final boolean enabled;
    public final Logger logger = LoggerFactory.getLogger("TimeStat");
    public String name;

    public long startTime;
    public long totalTime;
    public long operationCount;
    public long averageTime;

    public TimeStat(String name) {
        enabled = true;
        this.name = name;
    }

    public long getAverageTime() {
        return averageTime;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long stop() {
        long cost = System.currentTimeMillis() - startTime;

        totalTime += cost;
        operationCount++;
        // Integer division truncates, so 10 ms over 3 operations averages 3 ms. operationCount was
        // just incremented, so it is at least 1 and never divides by zero.
        averageTime = totalTime / operationCount;
        logger.info(name + ": total operation: " + operationCount
                + ", process time: " + cost + "ms"
                + ", avg time: " + averageTime + "ms");

        return cost;
    }
}
