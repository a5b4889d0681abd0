// Stand-in for the map-router SDK's report parameters, which the host app provides.
package com.didichuxing.map.maprouter.sdk.base;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

public interface ReportParamsProvider {
    String getBizSource();

    String getPageName();

    String getReportTag();

    FixInfo getFixInfo();

    String getOrderID();

    int getOrderType();

    String getTravelID();

    Activity getActivity();
}
