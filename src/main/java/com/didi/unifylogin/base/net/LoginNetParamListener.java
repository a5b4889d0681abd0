/*
 * Callback the host implements to supply channel, device, location, app, locale, country and role
 * values for requests. Only some getters receive a Context to read them with.
 */
package com.didi.unifylogin.base.net;

import android.content.Context;

public interface LoginNetParamListener {

    String getChannel();

    /**
     * 获取IMEI号
     *
     * @param context 上下文
     * @return IMEI号
     */
    String getImei(Context context);

    String getDeviceId();

    String getSystemVersion(Context context);

    String getMapType();

    double getLat();

    double getLng();

    int getAppId();

    int getVersionCode(Context context);

    String getAppVersion();

    int getCityId();

    String getLanguage();

    int getCountryId();

    int getRole();
}
