/*
 * Holds the passport and bank-auth base URLs for each environment, which LoginUrlProvider reads on
 * every lookup. Only the three passport URLs have setters.
 */
package com.didi.unifylogin.base.net;

public class LoginNetConstants {

    public static String debugPassportUrl = "http://passport-test.example";

    public static String preReleasePassportUrl = "https://passport-prerelease.example";

    public static String releasePassportUrl = "https://passport-release.example";

    public static String debugBankAuthUrl = "https://page-test.example/general/pages/auth-bank-realname/index.html";
    public static String releaseBankAuthUrl = "https://page-release.example/general/pages/auth-bank-realname/index.html";

    /**
     * The fields are public, static and non-final, so a setter changes the URL that every later
     * getPassportUrl call returns.
     */
    public static void setDebugPassportUrl(String passportUrl) {
        debugPassportUrl = passportUrl;
    }

    public static void setReleasePassportUrl(String passportUrl) {
        releasePassportUrl = passportUrl;
    }

    public static void setPreReleasePassportUrl(String passportUrl) {
        preReleasePassportUrl = passportUrl;
    }

}
