package flp.sdk.config;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

/**
 * Flp定位 Provider
 */
public abstract class FusionLocationProvider {

    /**
     * Provider status codes.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ON = 1;
    public static final int STATUS_BUSY = 2;
    public static final int STATUS_3 = 3;

    /**
     * Source flags; NONE and DEFAULT share 0, and VDR (0b101) and FUSED (0b110) overlap the
     * single-bit flags, so do not test them with a bitmask.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_NETWORK = 0b1;
    public static final int SOURCE_GPS = 0b10;
    public static final int SOURCE_WIFI = 0b100;
    public static final int SOURCE_VDR = 0b101;
    public static final int SOURCE_FUSED = 0b110;

    /**
     * Volatile is required so double-checked locking publishes a fully built instance.
     */
    public static volatile FusionLocationProvider instance;

    /**
     * 单例获取
     * @param context
     * @return
     */
    public static FusionLocationProvider getInstance(Context context) {
        // The implementation is picked once, from the V3 switch, at first call; later switch
        // changes have no effect until instance is reset.
        if (instance == null) {
            synchronized(FusionLocationProvider.class) {
                if (instance == null) {
                    // The context is used only by the V3 provider.
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        instance = new FusionLocationProviderV3(context);
                        LogHelper.INSTANCE.log("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultLocationProvider();
                        LogHelper.INSTANCE.log("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 传入原始定位
     * @param location
     */
    public abstract void onRawLocation(Location location);

    /**
     * 传感器事件
     * @param timuns
     * @param event
     */
    public abstract void onSensorEvent(long timuns, String event);

    /**
     * setConfig
     * @param logUpload
     * @param config
     */
    public abstract void setConfig(boolean logUpload, Map<String, String> config);

    /**
     * 传入 wifi 定位信息
     * @param location
     */
    public abstract void onWifiLocation(DidiWifiLocation location);

    /**
     * 日志
     * @param logger
     */
    public abstract void setLogger(FlpLogger logger);

    /**
     * 设置日志级别
     * @param level
     */
    public abstract void setLogLevel(int level);

    /**
     * 设置工作模式
     * @param workModeNo
     */
    public abstract void setWorkMode(int workModeNo);

    /**
     * 获取当前工作模式
     * @return
     */
    public abstract int getWorkMode();

    /**
     * 开始定位
     */
    public abstract void start();

    /**
     * 是否在运行中
     * @return
     */
    public abstract boolean isRunning();

    /**
     * 暂停
     */
    public abstract void pause();

    /**
     * 重置
     */
    public abstract void reset();

    /**
     * 释放
     */
    public abstract void release();

    /**
     * 废弃
     * @param listener
     */
    @Deprecated
    public abstract void setListener(BaseLocationProvider.LocationListener listener);

    /**
     * 设置输出模式
     * @param flpMode
     */
    public abstract void setMode(int flpMode);

    /**
     * 更新VDRLink信息
     * @param vdrLinkInfo
     */
    public abstract void updateVdrLink(VDRLinkInfo vdrLinkInfo);

    /**
     * 设置状态
     * @param active
     */
    public abstract void setStatus(int active);

    /**
     * 设置监听
     * @param listener
     */
    public abstract void setLocationListener(FlpLocationListener listener);

    /**
     * 获取 VDRLink 信息
     * @return
     */
    public abstract VDRLinkInfo getVdrLinkInfo();

    /**
     * 设置标签
     * @param tag
     */
    public abstract void setTag(String tag);

    /**
     * 回调 Gnss 状态
     * @param status
     */
    public abstract void onGnssStatus(GnssStatus status, long timeUs);

    /**
     * 回调 GPS 状态
     * @param status
     */
    public abstract void onGpsStatus(GpsStatus status, long timeUs);

    /**
     * 回调 Gps 定位
     * @param location
     */
    public abstract void onGpsLocation(Location location);

    /**
     * 记录传感器时间信息
     * @param times
     */
    public abstract void onSensorTimes(long[] times, long mills);

    /**
     * 回调 GNSS Raw 数据
     * @param b
     */
    public abstract void onRawBytes(byte[] b);

    /**
     * 更新 VDR 形状点
     * @param geoPoints
     */
    public abstract void updateGeoPoints(GeoPoint[] geoPoints);

    /**
     * 记录日志
     * @param eventType
     * @param vehicleType
     * @param extra
     */
    public abstract void logEvent(int eventType, String vehicleType, String extra);

    /**
     * 设置优先级
     * @param priority
     */
    public abstract void setPriority(int priority);

    /**
     * 设置定位间隔
     * @param interval
     */
    public abstract void setInterval(long interval);

}
