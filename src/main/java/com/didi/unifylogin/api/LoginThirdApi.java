/*
 * Holds the login screen texts in static fields shared by the whole process. Each setter
 * overwrites one field, and the matching getter returns the last value set, or null if none was.
 * LoginTextAdapter reads these values through its getters, so texts set here before the screen
 * asks for them are the ones it shows.
 */
package com.didi.unifylogin.api;

public class LoginThirdApi {

    /**
     * The fields are public, so code can also assign them directly without going through the
     * setters; the getters return the field either way.
     */
    public static String titleText;

    public static String subtitleText;

    // 手机号
    public static String phoneNumber;

    public static String tokenText;

    // 取消
    public static String cancelText;

    // 确定
    public static String confirmText;

    // 标题设置
    public static void setTitleText(String titleText) {
        LoginThirdApi.titleText = titleText;
    }

    // 副标题设置
    public static void setSubtitleText(String subtitleText) {
        LoginThirdApi.subtitleText = subtitleText;
    }

    public static void setTokenText(String tokenText) {
        LoginThirdApi.tokenText = tokenText;
    }

    // 手机号设置
    public static void setPhoneNumber(String phoneNumber) {
        LoginThirdApi.phoneNumber = phoneNumber;
    }

    public static void setCancelText(String cancelText) {
        LoginThirdApi.cancelText = cancelText;
    }

    public static void setConfirmText(String confirmText) {
        LoginThirdApi.confirmText = confirmText;
    }

    // 获取标题
    public static String getTitleText() {
        return titleText;
    }

    // 获取副标题
    public static String getSubtitleText() {
        return subtitleText;
    }

    public static String getTokenText() {
        return tokenText;
    }

    // 获取手机号
    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getCancelText() {
        return cancelText;
    }

    public static String getConfirmText() {
        return confirmText;
    }
}
