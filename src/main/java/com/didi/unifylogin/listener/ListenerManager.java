/*
 * Holds the login module's callbacks in one static registry, so any code can register a hook and
 * later look it up without passing references around. Most hooks sit in a single static slot: a
 * setter overwrites it, and a getter reads it back and returns null until something is set. Five
 * listener kinds instead collect in concurrent queues with add, remove and get methods, so several
 * observers can coexist and change from different threads. Every field is also public, so
 * assigning it directly has the same effect as calling its setter.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * All state is static, so registrations are shared by every caller in the process and stay until
 * they are overwritten or removed.
 */
public class ListenerManager {

    /**
     * wa相关回调
     */
    public static LoginListeners.WhatsAppListener whatsAppListener;

    /**
     * 设置手机号相关回调
     */
    public static LoginListeners.SetCellListener cellListener;

    /**
     * 账户成功取消注销页面回调
     */
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;

    /**
     * 权限引导的当前页面和所需参数
     */
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;

    /**
     * 更新邮箱相关回调
     */
    public static LoginListeners.ModifyEmailListener modifyEmailListener;

    /**
     * 更新密码相关回调
     */
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;

    /**
     * multiFactor相关回调
     */
    public static LoginListeners.MultiFactorListener multiFactorListener;

    /**
     * verify相关回调
     */
    public static LoginListeners.VerifyCodeListener verifyCodeListener;

    /**
     * 协议回调
     */
    public static LoginListeners.PrivacyListener privacyListener;

    /**
     * 获取Params回调
     */
    public static LoginListeners.GetParamsListener paramsListener;

    /**
     * 获取loading状态回调
     */
    public static LoginListeners.LoadingViewListener loadingViewListener;

    /**
     * 定位相关回调
     */
    public static LoginListeners.LocationListener locationListener;

    /**
     * 获取登录Activity的基类
     */
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

    /**
     * facialRecognition相关回调
     */
    public static LoginListeners.FaceListener faceListener;

    /**
     * 登录拦截器相关回调
     */
    public static LoginListeners.LoginInterceptor loginInterceptor;

    /**
     * 获取自定义state的fragment的回调
     */
    public static LoginListeners.CustomStateFragment customStateFragment;

    /**
     * 自定义页面H5相关回调
     */
    public static LoginListeners.WebViewListener webViewListener;

    /**
     * 国际化策略相关回调
     */
    public static LoginListeners.GlobalizationListener globalizationListener;

    /**
     * login相关回调
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();

    /**
     * loginjump相关回调
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();

    /**
     * loginout相关回调
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();

    /**
     * token相关回调
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();

    /**
     * biz登录相关回调
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * 额外信息相关回调
     */
    public static LoginListeners.ExtraInfoListener extraInfoListener;

    /**
     * Overwrites whatever listener was stored before rather than adding a second one; passing null
     * empties the slot.
     */
    public static void setSetCellListener(LoginListeners.SetCellListener cellListener) {
        ListenerManager.cellListener = cellListener;
    }

    /**
     * Returns null when nothing has been registered or the slot was cleared, so callers must check
     * before invoking it.
     */
    public static LoginListeners.SetCellListener getSetCellListener() {
        return cellListener;
    }

    /**
     * Same single-slot rule: the most recent call wins and earlier listeners are dropped.
     */
    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /**
     * Stores one provider; a later call replaces it and null removes it.
     */
    public static void setCustomStateFragment(LoginListeners.CustomStateFragment fragment) {
        customStateFragment = fragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * Only one interceptor can be active at a time, and registering a new one silently replaces
     * the old.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }


    /**
     * Replaces any earlier face listener; null clears it.
     */
    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    /**
     * Keeps one delegate; the last call wins.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Replaces any earlier location listener; null clears it.
     */
    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Its getter sits further down; the pair still shares the single loadingViewListener slot.
     */
    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    /**
     * Its getter appears further down; this setter and that getter still read and write the same
     * slot.
     */
    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    /**
     * Stored under the field name paramsListener; the getter below reads that same field.
     */
    public static void setGetParamsListener(LoginListeners.GetParamsListener listener) {
        ListenerManager.paramsListener = listener;
    }

    public static LoginListeners.GetParamsListener getParamsListener() {
        return paramsListener;
    }

    /**
     * Writes privacyListener, the field that getPrivacyListener returns.
     */
    public static void setPrivacyLintener(LoginListeners.PrivacyListener listener) {
        ListenerManager.privacyListener = listener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * Replaces any earlier verify-code listener; null clears it.
     */
    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener listener) {
        ListenerManager.verifyCodeListener = listener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    /**
     * Only one globalization listener is held, so a second registration replaces the first.
     */
    public static void setGlobalizationListener(LoginListeners.GlobalizationListener listener) {
        ListenerManager.globalizationListener = listener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }


    /**
     * Returns null until setGuidePermissionsDelegate has stored a value.
     */
    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    /**
     * Replaces any earlier multi-factor listener; null clears it.
     */
    public static void setMultiFactorListener(LoginListeners.MultiFactorListener listener) {
        ListenerManager.multiFactorListener = listener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener listener) {
        ListenerManager.cancelAccFinishListener = listener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    /**
     * Replaces any earlier email listener; null clears it.
     */
    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener listener) {
        ListenerManager.modifyEmailListener = listener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    /**
     * Replaces any earlier password listener; null clears it.
     */
    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener listener) {
        ListenerManager.modifyPasswordListener = listener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    /**
     * Replaces any earlier extra-info listener; null clears it.
     */
    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener listener) {
        ListenerManager.extraInfoListener = listener;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    /**
     * Replaces any earlier WhatsApp listener; null clears it.
     */
    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }


    /**
     * 客户端登录状态改变监听
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        // The queue keeps duplicates: adding listener A twice gives a size of 2, and one
        // removeLoginListener(A) leaves 1. A null argument makes ConcurrentLinkedQueue throw
        // NullPointerException.
        loginListeners.add(loginListener);

    }

    /**
     * Returns the live queue, not a copy, so callers can add or remove through it. Iterating it
     * does not throw ConcurrentModificationException while other threads change it.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Removes a single element that equals the argument. Nothing happens if it is absent or null.
     */
    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);

    }

    /**
     * Duplicates are kept and null is rejected by the queue, as with login listeners.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);

    }

    /**
     * Removes one matching entry; a listener added twice needs two removals.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);

    }

    /**
     * Hands out the shared queue itself, so changes made through it affect every later reader.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }



    /**
     * 用户登出的监听事件
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        // Appends without checking for duplicates; a null listener throws NullPointerException.
        loginOutListeners.add(loginOutListener);

    }

    /**
     * Removes only the first equal entry; absent or null arguments leave the queue unchanged.
     */
    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);

    }

    /**
     * Returns the live queue; its iteration sees a weakly consistent view while other threads
     * change it.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * 获取Token需要添加的监听器
     */
    public static void addTokenListener(LoginListeners.TokenListener tokenListener) {
        // Duplicates are kept and null is rejected, as for the other queues.
        tokenListeners.add(tokenListener);

    }

    /**
     * Removes one matching entry, or nothing if none matches.
     */
    public static void removeTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);

    }

    /**
     * Returns the shared queue, not a snapshot.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }


    /**
     * Appends without checking for duplicates; null throws NullPointerException.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);

    }

    /**
     * Removes one matching entry; a listener added twice needs two calls.
     */
    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);

    }

    /**
     * Returns the live queue, so removing through it changes what every later caller sees.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

}
