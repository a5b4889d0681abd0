/*
 * Supplies the HostProvider set of hosts, paths and URLs from fixed constants. Each composed URL
 * concatenates a host getter with a path getter, such as getApiHost() plus getDriverPath(), and
 * passes the scheme-less result to NetRequestManager.buildUrl; the call-alarm URL is instead a
 * complete literal. Because composition goes through overridable getters, a subclass that
 * overrides a host or path getter also changes every URL built from it. Getters with no configured
 * value return null, and some pairs return the same constant under two names.
 */
package app.bridge;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.NetRequestManager;

import rz.ImplementsInterface;

/**
 * 域名配置
 */
@ImplementsInterface(HostProvider.class)
public class HostConfig implements HostProvider {

    // API 主域名
    private static final String apiHost = "api.driverhub.example";

    /**
     * Example: "api.driverhub.example" + "/biz-api/v2/driver/" gives
     * "api.driverhub.example/biz-api/v2/driver/", which is the string buildUrl receives.
     */
    @Override
    public String getDriverUrl() {
        return NetRequestManager.buildUrl(getApiHost() + getDriverPath());
    }

    /**
     * No IM host is configured, so callers get null; the same holds for the other getters here
     * that return null.
     */
    @Override
    public String getImHost() {
        return null;
    }

    public static final int msgPort = 25641;

    @Override
    public int getMsgPort() {
        return msgPort;
    }

    @Override
    public String getFeedbackUrl() {
        return null;
    }

    @Override
    public String getOtherUrl() {
        return NetRequestManager.buildUrl(getApiHost() + getOtherPath());
    }

    /**
     * A fixed absolute address with its own scheme and host, so changing apiHost or any other host
     * constant leaves it untouched.
     */
    @Override
    public String getCallAlarmUrl() {
        return NetRequestManager.buildUrl("https://sfe-page.driverhub.example/driverhub-call-alarm/index.html");
    }

    /**
     * Shared by getPassportHost and getPassportHostAlt, so both return the same host.
     */
    private static final String passportHost = "epassport.driverhub.example";

    @Override
    public String getPassportHost() {
        return passportHost;
    }

    @Override
    public String getMapHost() {
        return null;
    }

    /**
     * Delegates to getLoginPath, so both passport login URLs follow any change to that path.
     */
    @Override
    public String getPassportLoginPath() {
        return getLoginPath();
    }

    // API 基础路径
    private static final String otherPath = "/biz-api/v2/other/";

    @Override
    public String getOtherPath() {
        return otherPath;
    }

    /**
     * Built from the Alt host, yet it yields the same string as getPassportLoginPathUrl:
     * "epassport.driverhub.example" + "/passport/login/".
     */
    @Override
    public String getPassportLoginUrl() {
        return NetRequestManager.buildUrl(getPassportHostAlt() + getPassportLoginPath());
    }

    // API 基础路径
    private static final String driverPath = "/biz-api/v2/driver/";

    @Override
    public String getDriverPath() {
        return driverPath;
    }

    @Override
    public String getLogUploadHost() {
        return null;
    }

    /**
     * Appends the literal "/d?" to the hd host, giving "hd.driverhub.example/d?" before buildUrl,
     * so the string ends with the query separator.
     */
    @Override
    public String getD2pUrl() {
        return NetRequestManager.buildUrl(getHdHost() + "/d?");
    }

    private static final String guardHost = "guard.driverhub.example";

    @Override
    public String getGuardHost() {
        return guardHost;
    }

    // 消息推送域名
    public static final String dpushHost = "dpush.driverhub.example";

    @Override
    public String getDpushHost() {
        return dpushHost;
    }

    @Override
    public String getTraceHost() {
        return null;
    }
    
    private static final String msgGateHost = "msggate.driverhub.example";

    @Override
    public String getMsgGateHost() {
        return msgGateHost;
    }

    @Override
    public String getConfigHost() {
        return null;
    }

    @Override
    public String getCdnHost() {
        return null;
    }

    /**
     * Base host for the driver, other, Hermes, Soter and v1 driver URLs; overriding it changes all
     * of them.
     */
    @Override
    public String getApiHost() {
        return apiHost;
    }

    @Override
    public String getSceneUrl(@NonNull String scene) {
        return null;
    }

    @Override
    public String getHermesV2Url() {
        return NetRequestManager.buildUrl(getApiHost() + getHermesV2Path());
    }

    @Override
    public String getShareTripsUrl() {
        return NetRequestManager.buildUrl(getGuardHost() + "/webapp/sharetrips/");
    }

    /**
     * Unlike the other URL builders, no host or path is prefixed; the caller's url goes to
     * buildUrl as given.
     */
    @Override
    public String resolveUrl(@NonNull String url) {
        return NetRequestManager.buildUrl(url);
    }

    // API 基础路径v1
    private static final String driverPathV1 = "/biz-api/v1/driver/";

    @Override
    public String getDriverPathV1() {
        return driverPathV1;
    }

    @Override
    public String getH5Host() {
        return null;
    }

    @Override
    public String getLoginPath() {
        return "/passport/login/";
    }

    @Override
    public String getPassportLoginPathUrl() {
        return NetRequestManager.buildUrl(getPassportHost() + getLoginPath());
    }

    @Override
    public String getDriverApiV1Url() {
        return NetRequestManager.buildUrl(getApiHost() + getDriverPathV1());
    }

    private static final String hdHost = "hd.driverhub.example";

    @Override
    public String getHdHost() {
        return hdHost;
    }

    @Override
    public String getEmptyUrl() {
        return "";
    }

    @Override
    public String getWebSocketHost() {
        return null;
    }

    @Override
    public String getHermesV1Url() {
        return NetRequestManager.buildUrl(getApiHost() + getHermesV1Path());
    }

    // APM 监控域名
    private static final String apmHost = "apm.driverhub.example";

    @Override
    public String getApmHost() {
        return apmHost;
    }

    @Override
    public String getStatisticsHost() {
        return null;
    }
    
    private static final String soterPath = "/gulfstream/soter/v1";

    @Override
    public String getSoterPath() {
        return soterPath;
    }

    @Override
    public String getBlankUrl() {
        return "";
    }

    /**
     * Reads the apiHost field directly instead of calling getApiHost, so a subclass override of
     * getApiHost does not reach this value.
     */
    @Override
    public String getApiHostAlt() {
        return apiHost;
    }

    /**
     * Gives "api.driverhub.example/gulfstream/soter/v1"; unlike the biz-api paths, soterPath has
     * no trailing slash.
     */
    @Override
    public String getSoterUrl() {
        return NetRequestManager.buildUrl(getApiHost() + getSoterPath());
    }

    /**
     * Despite its name this holds a path, not a URL; getHermesV2Path returns it and getHermesV2Url
     * appends it to the API host.
     */
    private static final String hermesV2UrlAlt = "/biz-api/v2/hermes/";

    @Override
    public String getHermesV2Path() {
        return hermesV2UrlAlt;
    }

    @Override
    public String getPassportHostAlt() {
        return passportHost;
    }

    /**
     * The key is ignored; null is returned for every key.
     */
    @Override
    public String getUrlByKey(String key) {
        return null;
    }

    private static final String omgupHost = "omgup.driverhub.example";

    @Override
    public String getOmgupHost() {
        return omgupHost;
    }

    private static final String hermesV1UrlAlt = "/biz-api/v1/hermes/";

    @Override
    public String getHermesV1Path() {
        return hermesV1UrlAlt;
    }

    // 支付域名
    private static final String payHost = "pay.driverhub.example";

    @Override
    public String getPayHost() {
        return payHost;
    }
}
