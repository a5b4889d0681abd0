// Stand-in for the host SDK's language API: the app's language from its locale.
package com.didi.sdk.business.api;

/** The language the app shows, as a BCP 47 tag such as "zh-CN". */
public final class LanguageApi {
    private static final LanguageApi INSTANCE = new LanguageApi();

    private LanguageApi() {
    }

    public static LanguageApi getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return AppInfo.getInstance().getLocale().toLanguageTag();
    }
}
