/*
 * Connect and read timeouts both default to 5000, with 10 retries.
 */
package app.route.model;

public class TimeoutSettings {
    public int connectTimeout = 5000;
    public int readTimeout = 5000;
    public int retryCount = 10;
}
