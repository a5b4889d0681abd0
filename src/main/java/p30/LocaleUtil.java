/*
 * Reads the locale from the Context's resource configuration and the default time zone's current
 * UTC offset. Each method returns "" or 0 when anything throws, including for a null Context.
 */
package p30;

import android.content.Context;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 地区工具
 */
final public class LocaleUtil {

    /**
     * 获取当前国家代码
     *
     * @param context 上下文对象
     * @return 国家代码，如CN
     */
    public static String getCountry(Context context) {
        String result = "";
        try {
            result = context.getResources().getConfiguration().locale.getCountry();
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取时区偏移量
     *
     * @return 时区偏移量（分钟）
     */
    public static int getTimeZoneOffset() {
        int result = 0;
        try {
            // getOffset includes daylight saving at the current instant; milliseconds become
            // minutes, e.g. UTC+8 gives 28,800,000 / 1000 / 60 = 480 and UTC-5 gives -300.
            result = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取当前语言地区标签
     * 
     * @param context 上下文对象
     * @return 语言地区标签，如zh-CN
     */
    public static String getLocaleTag(Context context) {
        String result = "";
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // A locale with no country yields a trailing dash, e.g. "en-".
            result = language + "-" + country;
        } catch (Throwable ignore) {
        }
        return result;
    }

}
