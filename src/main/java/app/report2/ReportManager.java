/*
 * Process-wide singleton that holds the reporting callback and report entry. It mirrors the
 * callback into the static ReportParamsHolder.provider that the map router SDK reads. setCallback
 * installs a provider that forwards every query to whichever callback the manager holds when
 * asked. reset releases the report entry against the callback's activity, then drops the entry and
 * the activity. clear runs reset and then removes both the callback and the provider, so the
 * callback must still be present when the entry is released.
 */
package app.report2;

import android.app.Activity;

import com.didi.sdk.keyreport.ReportEntry;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didichuxing.map.maprouter.sdk.base.ReportParamsHolder;
import com.didichuxing.map.maprouter.sdk.base.ReportParamsProvider;

public class ReportManager {
    public static final String TAG = "ReportManager";
    public static final int MODE_SINGLE = 1;
    public static final int MODE_BATCH = 3;
    public static final int MODE_IMMEDIATE = 2;
    public static final int MODE_RETRY = 3;
    public static final int MODE_FLUSH = 5;
    public static ReportManager instance;
    public ReportContext callback;
    /**
     * Starts at 3, a value MODE_BATCH shares with MODE_RETRY.
     */
    public int mode = MODE_BATCH;
    public ReportEntry reportEntry;
    /**
     * Starts at 1, the value of MODE_SINGLE.
     */
    public int priority = MODE_SINGLE;
    public Activity activity;
    public boolean enabled = true;

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing it.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null callback clears the field and removes any earlier provider from ReportParamsHolder;
     * use clear() to also release the report entry.
     */
    public void setCallback(ReportContext callback) {
        this.callback = callback;
        if (this.callback != null) {
            // Exposes the current callback to the map router SDK; reads the field on every call
            ReportParamsHolder.provider = new ReportParamsProvider() {
                @Override
                public String getBizSource() {
                    return ReportManager.this.callback.getBizSource();
                }

                @Override
                public String getPageName() {
                    return ReportManager.this.callback.getPageName();
                }

                @Override
                public String getReportTag() {
                    return ReportManager.this.callback.getReportTag();
                }

                @Override
                public FixInfo getFixInfo() {
                    return ReportManager.this.callback.getFixInfo();
                }

                @Override
                public String getOrderID() {
                    return ReportManager.this.callback.getOrderID();
                }

                @Override
                public int getOrderType() {
                    return ReportManager.this.callback.getOrderType();
                }

                @Override
                public String getTravelID() {
                    return ReportManager.this.callback.getTravelID();
                }

                @Override
                public Activity getActivity() {
                    return ReportManager.this.callback.getActivity();
                }
            };
        } else {
            // Clearing the provider as well keeps the router SDK from reading a callback that was
            // removed.
            ReportParamsHolder.provider = null;
        }
    }

    /**
     * Runs reset before nulling the callback because reset only releases the entry while a
     * callback exists; reversing the order would drop the entry without releasing it.
     */
    public void clear() {
        reset();
        callback = null;
        ReportParamsHolder.provider = null;
    }

    public void reset() {
        // With no callback or no entry, nothing is released, but the entry and activity are still
        // cleared below.
        if (callback != null && reportEntry != null) {
            reportEntry.release(this.callback.getActivity());
        }
        reportEntry = null;
        activity = null;
    }
}
