/*
 * Rejects every order while the device is in a phone call, ignoring the order argument, and
 * reports the on-calling reason with fixed tracking values.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModel;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didi.sdk.tools.utils.AppStateUtils;

import rz.ImplementsInterface;

@ImplementsInterface(FilterListener.class)
public class CallFilter implements FilterListener {

    public static final String LOG_TAG = "CallFilter -> ";

    /**
     * getReportModel resets this per-instance object before setting the fixed grab count, type and
     * mode, so values from an earlier call do not carry over.
     */
    public final FilterReportModelI reportModel = FilterReportModel.create();


    @Override
    public DriverOrderFilterType getFilterType() {
        return DriverOrderFilterType.DriverOrderFilterType_OnCalling;
    }

    @Override
    public FilterReportModelI getReportModel() {
        // 本过滤器需要特殊处理的埋点参数
        return reportModel.reset()
                .setGrabCount(1001)
                .setType(1)
                .setMode(8);
    }

    @Override
    public boolean accept(Object arg) {
        // The call state is read from the app context on each accept; nothing is cached between
        // orders.
        boolean onPhone = AppStateUtils.CallState.checker.isEnabled(ActivityHostApi.getInstance().getAppContext());
        Logger2.l().info(LOG_TAG, "onFilter: " + onPhone);
        return onPhone;
    }
}
