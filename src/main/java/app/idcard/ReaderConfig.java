/*
 * Holds global settings and status shared by the card-reading code as public static fields, which
 * callers and the reader thread read and write directly. Helper methods cache the device id,
 * choose a card slot, check whether the stored error code still allows reading, and build the
 * hashed device id passed to the native read.
 */
package app.idcard;

import android.content.Context;
import android.text.TextUtils;

import app.callback.CaptureOptions;

public class ReaderConfig {
    public static Context appContext;
    public static CaptureOptions listener;
    public static String ipAddress = null;
    public static String requestId;
    public static String sessionId = "";
    public static String appKey;
    public static String deviceIdCache;
    public static boolean captureEnabled = true;

    public static boolean verifyEnabled = false;
    //可配置成1或2
    public static int readMode = 0;
    //强制尝试读卡   true的话，默认为读卡模式
    public static boolean forceRead = false;
    //默认为0
    public static int retryCount = 0;
    public static boolean strictMode = false;
    public static String serverHost;

    public static String extraInfo = "";
    public static int channelId = 0;
    public static String cardType;
    public static boolean debugEnabled = false;
    public static boolean logEnabled = true;


    /**
     * Upper bound on connect-and-read passes per readCard call.
     */
    public static int maxReadAttempts = 3;
    public static String timeoutValue = "100000";
    //为0时取8，可外部指定
    public static int cardSlot = 0x00;
    public static int sampleSize = 0;
    //默认为48810
    public static int serviceCode = 0xBEAA;
    //默认为0x00000080
    public static int readLength = 0x00000080;
    public static int cardReaderType = 0;
    //默认为0，可外部指定
    public static int sdkMode = 0;

    public static String statusMessage = "";
    public static boolean ready = false;
    /**
     * Set by the reading code and checked by isStateOk before each new read.
     */
    public static int errorCode = 0;
    public static boolean isIdle = true;
    public static boolean cancelRequested = false;
    public static boolean autoStartEnabled = true;
    /**
     * Guards against starting a second read while one is running.
     */
    public static boolean readInProgress = false;
    public static String sdkVersion;
    public static String responseData;
    public static String requestToken;
    public static long startTime;
    public static long lastRequestTime;

    /**
     * Cached after the first non-empty lookup; returns the cache unchanged, possibly null, while
     * appContext is null.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceIdCache) && appContext != null) {
            deviceIdCache = DeviceIdProvider.getDeviceId(appContext);
        }
        return deviceIdCache;
    }

    public static int lastResultCode = -1;

    /**
     * forceRead forces 0x08; otherwise 0 falls back to 0x08, so a cardSlot of 0x03 returns 0x03.
     */
    public static int getCardSlot() {
        if (forceRead) {
            return 0x08;
        }
        return cardSlot != 0x00 ? cardSlot : 0x08;
    }

    /**
     * Non-negative codes pass, and so does -13010, the code set when the host lookup fails.
     */
    public static boolean isStateOk() {
        return errorCode >= 0 || errorCode == -13010;
    }

    /**
     * Returns the uppercased HashUtil.md5Hex of the device id, or a fixed 32-character F string
     * when the id or its hash is empty.
     */
    public static String getDeviceIdHash() {
        String value = getDeviceId();
        if (TextUtils.isEmpty(value)) return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        value = HashUtil.md5Hex(value);
        AppLog.log("md5" + value, AppLog.debugFlag);
        if (TextUtils.isEmpty(value)) {
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        return value.toUpperCase();
    }

}
