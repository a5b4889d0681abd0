package app.report2;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

/**
 * Supplies order, trip, page and biz data for reporting; ReportManager forwards every call here
 * live.
 */
public interface ReportContext {
    /**
     * 获取订单号
     *
     * @return String
     */
    String getOrderID();

    /**
     * 订单类型
     *
     * @return int
     */
    int getOrderType();

    /**
     * 获取行程ID
     *
     * @return String
     */
    String getTravelID();

    /**
     * FixInfo comes from the key-report SDK and is passed through unchanged.
     */
    FixInfo getFixInfo();

    /**
     * 获取当前页面
     *
     * @return Activity
     */
    Activity getActivity();

    /**
     * 获取页面名
     *
     * @return String
     */
    String getPageName();

    /**
     * 获取上报key
     *
     * @return String
     */
    String getReportTag();

    /**
     * 获取业务方类别
     *
     * @return String
     */
    String getBizSource();
}
