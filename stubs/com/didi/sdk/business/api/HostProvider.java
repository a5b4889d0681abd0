// Stand-in for the host SDK's host/URL table interface, which the program implements (app.bridge.HostConfig).
package com.didi.sdk.business.api;

/** The hosts and URLs of the environment the app talks to. */
public interface HostProvider {
    String getDriverUrl();
    String getImHost();
    int getMsgPort();
    String getFeedbackUrl();
    String getOtherUrl();
    String getCallAlarmUrl();
    String getPassportHost();
    String getMapHost();
    String getPassportLoginPath();
    String getOtherPath();
    String getPassportLoginUrl();
    String getDriverPath();
    String getLogUploadHost();
    String getD2pUrl();
    String getGuardHost();
    String getDpushHost();
    String getTraceHost();
    String getMsgGateHost();
    String getConfigHost();
    String getCdnHost();
    String getApiHost();
    String getSceneUrl(String scene);
    String getHermesV2Url();
    String getShareTripsUrl();
    String resolveUrl(String url);
    String getDriverPathV1();
    String getH5Host();
    String getLoginPath();
    String getPassportLoginPathUrl();
    String getDriverApiV1Url();
    String getHdHost();
    String getEmptyUrl();
    String getWebSocketHost();
    String getHermesV1Url();
    String getApmHost();
    String getStatisticsHost();
    String getSoterPath();
    String getBlankUrl();
    String getApiHostAlt();
    String getSoterUrl();
    String getHermesV2Path();
    String getPassportHostAlt();
    String getUrlByKey(String key);
    String getOmgupHost();
    String getHermesV1Path();
    String getPayHost();
}
