// Stand-in for the capture SDK's session tracker: records when the session's result was reported.
package core;

public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    private volatile long resultReportedAt = -1L;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void onResultReported() {
        resultReportedAt = System.currentTimeMillis();
    }
}
