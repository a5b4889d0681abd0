/*
 * Timer contract: call start, then read the elapsed time in milliseconds.
 */
package app.contracts;

public interface Stopwatch {
    void start();
    long elapsedMillis();
}
