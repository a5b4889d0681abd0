package app.userinfo;

import android.content.Context;

import annotation.KeepApi;

/**
 * 与用户有关的一些信息
 */
@KeepApi
public interface UserInfo {
    /**
     * 用户的id
     */
    String getUserId();

    /**
     * 用户的token
     */
    String getToken();

    /**
     * 用户的电话号码
     */
    String getPhone();

    /**
     * 用户的名字
     */
    String getName();

    /**
     * 用户当前使用的语言
     */
    String getLanguage();

    /**
     * 用户当前使用的城市id
     */
    int getCityId();

    /**
     * 用户当前使用的城市名字
     */
    String getCityName();

    /**
     * 用户当前使用的渠道
     *
     * @return 渠道名字
     */
    String getChannel(Context context);

    /**
     * Meaning of the returned value is defined by each implementation.
     */
    int getSource();

    /**
     * 用户当前使用的App类型
     *
     * @return App类型
     */
    int getAppType();

    /**
     * 用户当前使用的业务类型
     *
     * @return 业务类型
     */
    int getBizType();
}
