/*
 * Supplies the texts a login screen shows. Most getters ignore their Context and return whatever
 * was last stored in LoginThirdApi's static fields. The final methods instead read the phone from
 * a FragmentMessenger, which must be attached with setFragmentMessenger first. DialogText bundles
 * the four strings of a dialog.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.phone.PhoneUtils;

public class LoginTextAdapter {

    public FragmentMessenger fragmentMessenger;

    /**
     * Returns null until LoginThirdApi.setPhoneNumber has been called.
     */
    public String getPhoneNumber(Context context) {
        return LoginThirdApi.getPhoneNumber();
    }

    public String getCancelText(Context context) {
        return LoginThirdApi.getCancelText();
    }

    public String getConfirmText(Context context) {
        return LoginThirdApi.getConfirmText();
    }

    public String getTitleText(Context context) {
        return LoginThirdApi.getTitleText();
    }

    /**
     * Always returns null, unlike its neighbours; a subclass can override this non-final method to
     * supply a hint.
     */
    public String getHintText(Context context) {
        return null;
    }

    public String getSubtitleText(Context context) {
        return LoginThirdApi.getSubtitleText();
    }

    public String getTokenText(Context context) {
        return LoginThirdApi.getTokenText();
    }

    /**
     * Always returns null unless a subclass overrides it.
     */
    public DialogText getDialogText(Context context) {
        return null;
    }

    public final void setFragmentMessenger(FragmentMessenger fragmentMessenger) {
        this.fragmentMessenger = fragmentMessenger;
    }

    /**
     * Throws NullPointerException if no messenger has been set.
     */
    public final String getMessengerText() {
        return fragmentMessenger.getPhone();
    }

    /**
     * Same precondition as getMessengerText; the raw phone goes through PhoneUtils.formatPhone
     * before it is returned.
     */
    public final String getFormattedPhone() {
        return PhoneUtils.formatPhone(fragmentMessenger.getPhone());
    }

    public static class DialogText {

        public String title;

        public String message;

        public String confirmText;

        public String cancelText;

        public DialogText(String title, String message, String confirmText, String cancelText) {
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
        }
    }
}
