/*
 * Rejects orders while a static manual-listen state is nonzero, and clears that state when the
 * report model is read, which makes it a one-shot switch.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModel;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

import rz.ImplementsInterface;

@ImplementsInterface(FilterListener.class)
public class ManualStatusFilter implements FilterListener {

    public static final String LOG_TAG = "ManualStatusFilter -> ";

    /**
     * Static, so shared across instances; 0 means inactive, and any other value causes rejection
     * and becomes the report type.
     */
    public static int manualListenState;

    public final FilterReportModelI reportModel = FilterReportModel.create();

    @Override
    public DriverOrderFilterType getFilterType() {
        return null;
    }

    @Override
    public FilterReportModelI getReportModel() {
        // 本过滤器需要特殊处理的埋点参数
        reportModel.reset()
                .setType(manualListenState);
        // Example: state 1 gives type 1 and mode 9; state 2 gives type 2 and whatever mode reset
        // left.
        if (manualListenState == 1) {
            reportModel.setMode(9);
        }

        // 本过滤器仅支持一次性使用，因此需要重置开启状态
        manualListenState = 0;
        // The state is zeroed here, so any later accept returns false until the state is set
        // again; calling this before accept would clear it first.
        return reportModel;
    }

    @Override
    public boolean accept(Object arg) {
        boolean onPhone = manualListenState != 0;
        Logger2.l().info(LOG_TAG, "onFilter: " + onPhone + " (sManualListenState = " + manualListenState + ")");
        return onPhone;
    }


}
