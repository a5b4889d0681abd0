package flp.sdk.config;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

/**
 * 定位基类
 */
public abstract class BaseLocationProvider {

    /**
     * 状态 OK
     */
    public static final int STATUS_OK = 0;

    /**
     * Raw location callback that also receives the network callback to use.
     */
    public interface LocationListener {
        /**
         * 定位信号回调
         * @param timestamp
         * @param location
         */
        void onLocation(long timestamp, Location location);

        /**
         * 设置 NET 回调
         * @param callback
         */
        void setNetCallback(NetLocationCallback callback);

    }
    /**
     * Receives a status code and timestamped network location lists.
     */
    public interface NetLocationCallback {

        /**
         * 状态回调
         * @param status
         */
        void onStatus(int status);
        /**
         * 网络定位信号回调
         * @param timestamp
         * @param netLocations
         */
        void onNetLocations(long timestamp, List<NetLocation> netLocations);
    }

    /**
     * 设置监听
     * @param listener
     */
    public abstract void setLocationListener(LocationListener listener);

}
