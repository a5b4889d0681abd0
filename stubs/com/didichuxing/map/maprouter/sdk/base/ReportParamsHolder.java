// Stand-in for the map-router SDK's holder of the host's report parameters.
package com.didichuxing.map.maprouter.sdk.base;

public final class ReportParamsHolder {
    public static ReportParamsProvider provider;

    private ReportParamsHolder() {
    }
}
