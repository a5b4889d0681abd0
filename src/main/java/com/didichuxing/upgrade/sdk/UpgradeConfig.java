/*
 * Holds global upgrade settings as static fields: plain values plus small getter interfaces the
 * host app assigns. Because values such as token, uid, location and language come through getters,
 * they are read when needed rather than fixed when the fields are set.
 */
package com.didichuxing.upgrade.sdk;

import androidx.annotation.NonNull;

import java.util.Map;

import listener.UpgradeListener;

/**
 * 升级相关全局配置
 */
public class UpgradeConfig {
    
    /**
     * Empty strings rather than null until the host assigns values.
     */
    public static String appId = "";
    public static String channelName = "";
    public static boolean debugMode = false;
    
    /**
     * Getters and extraParams stay null until set, so readers must allow for that.
     */
    public static IGetNotifyParams notifyParamsGetter;
    
    public static IGetDidiToken didiTokenGetter;
    public static IGetPhone phoneGetter;
    public static IGetUid uidGetter;
    public static IGetBusinessId businessIdGetter;
    public static IGetBusinessName businessNameGetter;
    public static IGetCityId cityIdGetter;
    public static IGetLatitude latitudeGetter;
    public static IGetLongitude longitudeGetter;
    public static IGetLanguage languageGetter;
    
    public static Map<String, String> extraParams;
    /**
     * Defaults to 2 unless changed.
     */
    public static int retryCount = 2;
    
    public static UpgradeListener eventListener;
    /**
     * No initializer, so it is 0.0 until set.
     */
    public static double distanceThreshold;
    
    /**
     * Supplies title, content, ticker text and an icon resource id.
     */
    public interface IGetNotifyParams {
        @NonNull
        String getTitle();
        
        @NonNull
        String getContent();
        
        @NonNull
        String getTicker();
        
        @NonNull
        int getIconId();
    }
    
    public interface IGetDidiToken {
        String getDidiToken();
    }
    
    public interface IGetPhone {
        String getPhone();
    }
    
    public interface IGetUid {
        String getDidiPassengerUid();
    }
    
    public interface IGetBusinessId {
        int getBusinessId();
    }
    
    public interface IGetBusinessName {
        String getBusinessName();
    }
    
    public interface IGetCityId {
        String getCityId();
    }
    
    public interface IGetLatitude {
        String getLatitude();
    }
    
    public interface IGetLongitude {
        String getLongitude();
    }
    
    public interface IGetLanguage {
        String getLanguage();
    }
    
}
