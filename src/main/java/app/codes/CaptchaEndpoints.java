/*
 * Constant service base addresses, plus a captcha address built from one of them.
 */
package app.codes;

public class CaptchaEndpoints {

    public static final String SECURITY_BASE_URL =
            "https://security.vendor.example/";

    public static final String ACCESS_WEB_BASE_URL =
            "https://access-web.vendor.example";

    /**
     * The access-web base has no trailing slash, so the path supplies one.
     */
    public static final String CAPTCHA_URL =
            ACCESS_WEB_BASE_URL + "/captcha";
}
