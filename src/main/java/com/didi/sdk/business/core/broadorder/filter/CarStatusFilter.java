/*
 * Rejects an order while the driver's online state or the current screen forbids showing it, and
 * records which reason applied for getFilterType. Round-trip orders skip the end-off,
 * mode-settings and modify-destination checks, but the end-off intercept dialog check applies to
 * every order. The reason lives in an instance field set by accept, so getFilterType describes an
 * order only after accept has run on it.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

import ni.SettingPageStatus;

import app.serving.OrderStateContext;

public class CarStatusFilter implements FilterListener {

    public static final String LOG_TAG = "CarStatusFilter -> ";

    /**
     * Null after an accept that returns false; a non-order argument returns before this is
     * cleared, so the previous reason stays.
     */
    public DriverOrderFilterType mFilterType; // 过滤原因


    @Override
    public DriverOrderFilterType getFilterType() {
        return mFilterType;
    }

    @Override
    public FilterReportModelI getReportModel() {
        return null;
    }

    @Override
    public boolean accept(Object arg) {
        if (!(arg instanceof BroadOrderI)) {
            return false;
        }

        BroadOrderI order = (BroadOrderI) arg;
        // Cleared before the checks so a passing order does not report a reason left from an
        // earlier rejection.
        mFilterType = null;

        if (order.isRoundTrip()) {
            Logger2.l().info(LOG_TAG, "onFilter: false (force play)");
        } else {
            if (OnlineStateBusinessService.getInstance().isEndOffRequested()) {
                Logger2.l().info(LOG_TAG, "onFilter: true (endoff)");
                // Besides rejecting, this branch starts a forced offline transition, so accept has
                // a side effect when an end-off has been requested.
                OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.forceOffline());
                mFilterType = DriverOrderFilterType.DriverOrderFilterType_Offline;
                return true;
            }

            // An end-off is already running: reject with the same offline reason, but without
            // starting another end-off.
            if (OnlineStateBusinessService.getInstance().isPerformingEndOff()) {
                Logger2.l().info(LOG_TAG, "onFilter: true (performing endoff)");
                mFilterType = DriverOrderFilterType.DriverOrderFilterType_Offline;
                return true;
            }

            if (SettingPageStatus.getInstance().isShowing()) { // Mode设置页正在显示
                Logger2.l().info(LOG_TAG, "onFilter: true (mode settings page is showing)");
                mFilterType = DriverOrderFilterType.DriverOrderFilterType_OnSettingMode;
                return true;
            }

            if (OrderStateContext.getInstance().isModifyingDestination()) { // 正在修改目的地
                Logger2.l().info(LOG_TAG, "onFilter: true (modify destination)");
                mFilterType = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
                return true;
            }
        }

        // This check sits outside the round-trip branch, so even round-trip orders are rejected
        // while this dialog is visible; it reuses the settings-mode reason.
        if (OnlineStateBusinessService.getInstance().getInterceptDialog().isShowing()) {
            Logger2.l().info(LOG_TAG, "onFilter: true (endoff intercept dialog)");
            mFilterType = DriverOrderFilterType.DriverOrderFilterType_OnSettingMode;
            return true;
        }

        Logger2.l().info(LOG_TAG, "onFilter: false");

        return false;
    }
}
