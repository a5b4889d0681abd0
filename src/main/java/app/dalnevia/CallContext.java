package app.dalnevia;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;

/**
 * The trace of one call, held in its request's tags: the current attempt's metrics and the
 * attempts archived before it.
 */
public class CallContext {
    public RequestMetrics metrics = new RequestMetrics(this);
    /** Archived attempts, oldest first; requestMetricsList is the same list under its other name. */
    public final List<RequestMetrics> metricsList = new ArrayList<>();
    public final List<RequestMetrics> requestMetricsList = metricsList;
    public Request request;
    public String host;
    public long startTime;
    public EventListener listener;

    /** The context installed on the call, or null. */
    public static CallContext get(Call call) {
        return call.request().tag(CallContext.class);
    }

    public RequestMetrics currentMetrics() {
        return metrics;
    }

    public void callStart(Call call) {
        request = call.request();
    }

    public void callFailed(Call call, IOException e) {
        metrics.setException(e);
        // The exception is set before finish(), which logs the current metrics.
        finish(call);
    }

    /** Reports the finished call's timeline to the log. */
    public void finish(Call call) {
        // The attempt count is the archived attempts plus the current one; e.g. two archived
        // attempts give attempts=3.
        Log.d("CallTrace", call.request().url() + " attempts=" + (metricsList.size() + 1) + " "
                + metrics.toJson(startTime));
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // Kept in both places so the context and its current metrics share one start time.
        metrics.setStartTime(startTime);
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }
}
