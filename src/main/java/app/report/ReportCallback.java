/*
 * Result hook whose implementers get either onSuccess or onFailure.
 */
package app.report;

public interface ReportCallback {

    void onSuccess();

    void onFailure();

}
