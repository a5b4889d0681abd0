/*
 * Declares the setters a host uses to configure the login module. These cover identity values such
 * as channel, app ID, device ID and country code; UI choices such as theme, language and dark
 * mode; and which login methods are enabled. They also set the legal documents, passed as Law
 * entries. Law pairs a title and a link URL with a display colour, and its create factory screens
 * out empty inputs so that the non-null fields hold.
 */
package com.didi.unifylogin.api;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.List;
import java.util.Map;

public interface ILoginConfigApi {

    void setChannel(String channel);

    void setCountryCode(String countryCode);

    void setDeviceId(String deviceId);

    void setLaws(List<Law> laws);

    void setAppId(String appId);

    void setShowAgreement(boolean showAgreement);

    void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate);

    void setExtraParams(Map<String, Object> extraParams);

    void setTheme(int resId);

    void setLanguage(String language);

    void setBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate);

    void setFingerprintEnabled(boolean enabled);

    void setPermissions(List<String> permissions);

    void setLoginMode(int loginMode);

    void setShowSkipButton(boolean showSkipButton);

    void setLoggingEnabled(boolean isLoggingEnabled);

    void setAutoLoginEnabled(boolean autoLogin);

    void setPrivacyChecked(boolean isChecked);

    void setCancelable(boolean cancelable);

    void setLocalizedString(String key, int localizedStringResId);

    void setSmsLoginEnabled(boolean smsLoginEnabled);

    void setEmailLoginEnabled(boolean emailLoginEnabled);

    void setAccountLoginEnabled(boolean accountLoginEnabled);

    void setDarkMode(boolean darkMode);

    void setDebugMode(boolean isDebugMode);

    @Deprecated
    void setLoginStyle(int loginStyle);

    void setRegisterEnabled(boolean registerEnabled);

    /**
     * The fields are public and mutable, so the getters return whatever was last assigned, which
     * may not be the constructor values.
     */
    class Law {

        @NonNull
        public String title;

        @ColorInt
        public int color;

        @NonNull
        public String url;

        /**
         * Does no checks of its own; callers that want the empty-string guard should use create.
         */
        public Law(@NonNull String title, int color, @NonNull String url) {
            this.title = title;
            this.color = color;
            this.url = url;
        }

        @ColorInt
        public int getColor() {
            return color;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        public String getUrl() {
            return url;
        }

        /**
         * Returns null when title or url is null or empty, for example create("", c, url) gives
         * null. The colour is never checked.
         */
        @Nullable
        public static Law create(String title, @ColorInt int color, String url) {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                return null;
            }
            return new Law(title, color, url);
        }
    }
}
