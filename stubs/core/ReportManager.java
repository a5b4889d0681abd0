// Stand-in for the capture SDK's report manager: it keeps no report state here, so reset drops nothing.
package core;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
