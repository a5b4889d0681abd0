/*
 * Callback contract with one success and one failure notification.
 */
package com.sdk.address.report;

public interface ReportCallback {

    void onSuccess();

    void onFailure();
}
