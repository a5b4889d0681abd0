package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/**
 * One check of the broadcast-order filter: accept answers whether the order is filtered, and the
 * type and report model tell why.
 */
public interface FilterListener {
    DriverOrderFilterType getFilterType();

    FilterReportModelI getReportModel();

    /**
     * True means the order is filtered out, not that it is let through.
     */
    boolean accept(Object arg);
}
