/*
 * Defines the contract for a location-report service: lifecycle calls (init, start, pause, resume,
 * stop), listener registration, an optional order filter and a business status value, with
 * BizStatus marking the int constants setBizStatus expects.
 */
package com.didi.sdk.business.core.locationreport.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import annotation.KeepApi;

@KeepApi
public interface LocationReportBusinessServiceProvider {
    void addReportListener(IReportListener listener);

    void start();

    void setOrderFilter(@Nullable FilterOrderI filterOrder);

    void stop();

    /**
     * 设置业务状态
     */
    void setBizStatus(@BizStatus int bizStatus);

    List<IReportListener> getReportListeners();

    void pause();

    void resume();

    void removeReportListener(IReportListener listener);

    void init();

    /**
     * CLASS retention keeps this marker in class files for tooling but not for reflection at run
     * time; the constants below are the values it documents.
     */
    @Retention(value= RetentionPolicy.CLASS)
    @interface BizStatus {
        int STATUS_UNKNOWN = 9999;

        int STATUS_OFFLINE = 10000;

        int STATUS_ONLINE = 1;
    }
}
