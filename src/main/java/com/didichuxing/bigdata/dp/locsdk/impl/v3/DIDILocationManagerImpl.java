/*
 * Implements the location manager as a singleton that routes listener registrations to one
 * LocCenter at a time. Public entry points check their input on the caller's thread, then post the
 * work to the main dispatcher. There, requestWrapperUpdates either starts the service, which
 * creates the center, or adds the wrapper to the running center after replaying a recent stored
 * fix. Tagged listeners share one internal listener and one default option, and they are cleared
 * after the first result. Recovery drains every wrapper from the center, stops the service,
 * buffers new registrations, and after a delay replays them, optionally in degrade mode.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddtaxi.common.tracesdk.TraceSdk;
import com.ddtaxi.common.tracesdk.TraceTask;
import com.didi.mapbizinterface.common.AppStateMonitor;
import com.didi.sdk.util.SystemUtil;
import com.didi.flp.v3.FlpSdk;
import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.DIDIScene;
import com.didichuxing.bigdata.dp.locsdk.DIDISceneHelper;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.IDIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.SensorMonitor;
import com.didichuxing.bigdata.dp.locsdk.Utils;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.recover.LocRecoveryManager;
import com.peltelin.driver.util.SystemServiceUtil;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import locationsdk.LocationSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import appversion.AppVersionHelper;

import flpscene.SceneSwitch;

public class DIDILocationManagerImpl implements IDIDILocationManager, AppStateMonitor.AppStateListener {

    /**
     * 当前的locCenter是否为第一个被创建出来的
     */
    public boolean isFirstCenter = true;

    /**
     * Set by startFlp and startNavLocate respectively; fusion is switched off only when both are
     * false, so each stop method checks the other flag.
     */
    public boolean flpStarted    = false;
    public boolean navStarted    = false;

    /**
     * 静态上下文
     */
    public static Context appContext = null;

    /**
     * LOC服务启动时间戳
     */
    public static volatile long startLocServiceTime;

    public static String locationTag = "test";

    /**
     * Volatile so the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile DIDILocationManagerImpl instance = null;
    /**
     * True from a successful startLocService until stopLocService or a degrade recovery; several
     * setters are ignored while it is true.
     */
    public boolean                                 running  = false;
    /**
     * Set on the first start and not reset by stopLocService, so LocationSdk.start runs at most
     * once for this instance.
     */
    public boolean serviceStarted = false;
    public final Object lock = new Object();

    /**
     * The single active center; null while stopped or after a degrade recovery, in which case the
     * next request builds a new one.
     */
    public LocCenter         locCenter  = null;

    public TraceTask cachedTask = null;

    /**
     * Listeners added through requestLocationUpdatesWithTag; they get results through
     * internalListener and are cleared after the first location or error, so each receives at most
     * one callback.
     */
    public HashSet<DIDILocationListener> listeners;

    /**
     * Shared option registered for internalListener; its tag collects the pending business tags
     * joined by "|", and resetListeners sets it back to null.
     */
    public DIDILocationUpdateOption defaultOption;

    public DIDILocationListener internalListener;

    /**
     * 降级
     */
    public boolean mIsInDegrade = false;

    public static boolean mockLocationEnabled = false;

    /**
     * While true, requestWrapperUpdates and removeListener work on mListenerWrapperList instead of
     * the center.
     */
    public boolean mIsRecovering = false;

    /**
     * Incremented by each recoverWithStrategy call; a delayed recovery runs only if no newer call
     * has happened since it was posted.
     */
    private int mRecoveryGeneration = 0;

    public final int initialState = 1;

    /**
     * 漂移瞬间是否还是低置信
     */
    public long lastDriftCheckTime = 0L;
    public boolean driftLowConfidence = false;


    public static boolean driftEnabled;


    /**
     * Recovery buffer: the wrappers drained from the center plus any registered while recovery is
     * pending, replayed when the delay ends.
     */
    public List<LocationListenerWrapper> mListenerWrapperList = new LinkedList<>();

    public static Context getAppContext() {
        return DIDILocationManagerImpl.appContext;
    }

    /**
     * Returns null for a null context without creating anything. The application context is stored
     * on every call, even when the instance already exists, and double-checked locking makes the
     * constructor run once.
     */
    public static DIDILocationManagerImpl getInstance(Context context) {
        if (context == null) {
            return null;
        }

        appContext = context.getApplicationContext();
        // singleton: 双重判空 + synchronized
        if (instance == null) {
            synchronized (DIDILocationManagerImpl.class) {
                if (instance == null) {
                    instance = new DIDILocationManagerImpl(appContext);
                }
            }
        }

        return instance;

    }

    /**
     * Initializes cache, logging, business, app-state and fusion components with the application
     * context and registers this object for app-state callbacks. The default option starts enabled
     * in high-frequency mode with no tag.
     */
    public DIDILocationManagerImpl(@NonNull Context context) {
        appContext = context.getApplicationContext();

        LocCacheManager.getInstance().init(appContext);
        LogHelper.init(appContext);
        this.listeners = new HashSet<>();

        internalListener = new DIDILocationListener() {
            @Override
            public void onStatusUpdate(String provider, int status, String describe) {

            }

            @Override
            public void onLocationChanged(DIDILocation location) {
                // Results reach every tagged listener first; resetListeners then drops them and
                // unregisters this listener.
                notifyLocationChanged(location);
                resetListeners();
            }

            @Override
            public void onLocationError(int errCode, ErrInfo errInfo) {
                notifyLocationError(errCode, errInfo);
                resetListeners();
            }
        };

        defaultOption = createUpdateOption();
        defaultOption.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        defaultOption.setEnabled(true);

        BizManager.getInstance().init(context);

        AppStateMonitor.getInstance().init(context);

        SystemUtil.init(context.getApplicationContext());
        AppStateMonitor.getInstance().addListener(this);

        FlpSdk.INSTANCE.init(context);


        logMessage("DIDILocationManager single instance constructed!!");
    }

    /**
     * Clearing the set first lets the posted removeListener call see it empty and actually
     * unregister internalListener instead of keeping it.
     */
    public final void resetListeners() {
        listeners.clear();
        defaultOption.setTag(null);
        removeLocationListener(internalListener);
    }

    public final void logMessage(String msg) {
        LogHelper.debug(msg);
        Utils.logDebug(msg);
    }

    public final void notifyLocationError(int errCode, ErrInfo errInfo) {
        if (this.listeners != null) {
            for (DIDILocationListener listener : this.listeners) {
                listener.onLocationError(errCode, errInfo);
            }
        }
    }

    public final void notifyLocationChanged(DIDILocation location) {
        if (this.listeners != null) {
            for (DIDILocationListener listener : this.listeners) {
                listener.onLocationChanged(location);
            }
        }
    }

    /**
     * Runs collectListeners on the main dispatcher; when the service is running this resets the
     * tagged listeners, drains the center's wrappers and stops the service.
     */
    public void refreshListeners() {
        ThreadDispatcher.getMainDispatcher().post(new Runnable() {
            @Override
            public void run() {
                collectListenersFor(DIDILocationManagerImpl.this);
            }
        });
    }

    /**
     * Drains listeners and stops the service now, then after delay milliseconds re-registers every
     * buffered wrapper. Only the runnable from the latest call acts. Example: two calls yield
     * generations 1 and 2; when the first runnable fires it sees 1 != 2 and returns, and the
     * second performs the replay.
     */
    @MainThread
    public void recoverWithStrategy(LocRecoveryManager.RecoveryStrategy strategy, String refer, int delay) {
        logMessage("LocManager::try2Recovery: " + strategy + ", refer:" + refer);
        // A fresh recovery discards the wrappers left from the previous replay; a recovery already
        // pending keeps what it has buffered.
        if (!mIsRecovering) {
            mListenerWrapperList.clear();
        }
        final int generation = ++mRecoveryGeneration;
        mListenerWrapperList.addAll(collectListeners());
        mIsRecovering = true;
        ThreadDispatcher.getMainDispatcher().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != mRecoveryGeneration) {
                    return;
                }
                logMessage("LocManager::" + strategy + ": do try2Recovery");
                // Cleared before the replay loop so requestWrapperUpdates goes to the service
                // instead of back into the buffer.
                mIsRecovering = false;

                // Degrade drops the center and marks the service stopped, so a replayed wrapper
                // makes startLocService build a new LocCenter with the degrade flag set. Any other
                // strategy clears the flag.
                if (strategy == LocRecoveryManager.RecoveryStrategy.DEGRADE) {
                    mIsInDegrade = true;
                    running = false;
                    locCenter = null;
                } else {
                    mIsInDegrade = false;
                }

                // Each wrapper is re-requested with the strategy name as refer; when the service
                // is stopped the first one starts it and the rest are added to the new center.
                for (LocationListenerWrapper wrapper : mListenerWrapperList) {
                    requestWrapperUpdatesFor(DIDILocationManagerImpl.this, wrapper, strategy.name());
                }
            }
        }, delay);
    }

    /**
     * Returns an empty list when the main dispatcher is not ready or nothing is running. Otherwise
     * it clears the tagged listeners, takes every wrapper out of the center and stops the service,
     * leaving the caller to re-register the returned wrappers.
     */
    @MainThread
    public final List<LocationListenerWrapper> collectListeners() {
        List<LocationListenerWrapper> wrapperList = new ArrayList<>();
        if (!ThreadDispatcher.getMainDispatcher().isReady()) {
            return wrapperList;
        }

        if (running && locCenter != null) {
            resetListeners();
            wrapperList.addAll(locCenter.drainWrappers());
            stopLocService();
        }

        return wrapperList;
    }

    @MainThread
    public final void removeListener(DIDILocationListener listener) {
        // During recovery only the first buffered wrapper holding this exact listener instance is
        // dropped.
        if (mIsRecovering) {
            for (LocationListenerWrapper wrapper : mListenerWrapperList) {
                if (wrapper.getListener() == listener) {
                    mListenerWrapperList.remove(wrapper);
                    break;
                }
            }
            return;
        }

        if (running && locCenter != null) {
            // The internal listener stays registered while tagged listeners are still waiting; it
            // is removed only after resetListeners has emptied the set.
            if (listener != internalListener || listeners.size() <= 0) {
                locCenter.removeListener(listener);
            } else {
                return;
            }
            // The service stops once the center has no listeners and no tagged listener is
            // pending.
            if (locCenter.getListenerCount() == 0 && listeners.size() == 0) {
                stopLocService();
            }
        }
    }

    /**
     * Only sets a static flag; enabling also logs the caller's stack trace.
     */
    @Override
    public void setMockLocationEnabled(boolean isEanbled) {
        mockLocationEnabled = isEanbled;

        if (isEanbled) {
            logMessage("enable mock location:\n"+ Log.getStackTraceString(new Exception()));
        }
    }

    /**
     * Does nothing unless all-scene mode is enabled; otherwise it records that the all-scene side
     * wants fusion and switches fusion on.
     */
    @Override
    public void startFlp() {
        if (!SceneSwitch.isAllSceneEnabled()) {
            logMessage("LocManager::startFlp,no all scene");
            return;
        }

        logMessage("LocManager::startFlp");
        flpStarted = true;
        setUseFlp(true);
        notifyFusionStatus("全场景开启融合定位");
    }

    /**
     * Returns -1 with no side effects for an empty business tag. Otherwise it stores the listener
     * in Config.navListener so stopNavLocate can remove it and starts GPS-stuck statistics. It
     * then turns fusion on and registers the listener with a new high-frequency option tagged with
     * bizTag, returning the result of requestLocationUpdates.
     */
    @Override
    public synchronized int startNavLocate(DIDILocationListener navLocListener, String bizTag) {
        if (TextUtils.isEmpty(bizTag)) {
            return -1;
        }

        logMessage("LocManager::startNavLocate");

        Config.navListener = navLocListener;
        DIDIGpsStuckStatHelper gpsStuckStatHelper = DIDIGpsStuckStatHelper.getInstance();
        gpsStuckStatHelper.start();

        navStarted = true;
        setUseFlp(true);
        notifyFusionStatus("开启导航\n开启融合定位");

        DIDILocationUpdateOption option = this.createUpdateOption();
        option.setTag(bizTag);
        option.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        option.setEnabled(true);

        return requestLocationUpdates(navLocListener, option);
    }

    /**
     * The all-scene flag is cleared either way, but fusion is switched off only when navigation is
     * not also using it.
     */
    @Override
    public void stopFlp() {
        if (!SceneSwitch.isAllSceneEnabled()) {
            logMessage("LocManager::stopFlp,no all scene");
            return;
        }

        flpStarted = false;

        if (!navStarted) {
            logMessage("LocManager::stopFlp");
            setUseFlp(false);
            notifyFusionStatus("全场景结束\n关闭融合定位");
        } else {
            logMessage("LocManager::stopFlp,but isStartNavLocateForFlp true");
            notifyFusionStatus("全场景结束\n不关闭融合定位");
        }
    }

    @Override
    public void recordTag(String tag) {
        TraceSdk.trace(appContext, tag);
    }

    /**
     * Mirrors stopFlp: fusion stays on while all-scene is active. The navigation listener is
     * removed through the posted path, and the background reset runs only if the background
     * dispatcher exists and is available.
     */
    @Override
    public synchronized void stopNavLocate() {
        logMessage("LocManager::stopNavLocate");

        DIDIGpsStuckStatHelper gpsStuckStatHelper = DIDIGpsStuckStatHelper.getInstance();
        gpsStuckStatHelper.stop();

        navStarted = false;

        if (!flpStarted) {
            setUseFlp(false);
        } else {
            logMessage("LocManager::stopNavLocate::isStartFlp is true");
        }

        // removeLocationListener returns -1 for null, so calling this without an earlier
        // startNavLocate just skips the removal.
        removeLocationListener(Config.navListener);

        Config.navListener = null;

        if (SceneSwitch.isAllSceneEnabled()) {
            FLPManager.getInstance().updateState(1);
        }

        if (null != ThreadDispatcher.getBackgroundDispatcher()
                && ThreadDispatcher.getBackgroundDispatcher().isAvailable()) {
            ThreadDispatcher.getBackgroundDispatcher().post(new Runnable() {
                @Override
                public void run() {
                    LocOutToNavOmegaUtils.reset();
                    LocOutToNavOmegaUtils.notifyStop();
                }
            });
        }
    }

    /**
     * Ignored while the service runs, so the setting applies from the next start.
     */
    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {
        if (running) {
            return;
        }
        Utils.setTrackingEnabled(trackingEnabled);
    }

    /**
     * Logs even requests that are then ignored; Config changes only when the remote fusion switch
     * is on and the value differs.
     */
    public final void setUseFlp(boolean useFlp) {
        logMessage("set useFlp:" + useFlp);

        if (!ApolloProxy.getInstance().isFlpEnabled()) {
            return;
        }

        if (Config.isUseFlp() != useFlp) {
            Config.setUseFlp(useFlp);
        }
    }

    /**
     * No-op when the feature switch is off or the mode is unchanged; switching to the power-saving
     * mode logs the caller's stack trace.
     */
    @Override
    public void setLocateMode(Config.LocateMode mode) {
        if (!ApolloProxy.getInstance().isFeatureEnabled()) {
            return;
        }

        if (Config.getLocateMode() == mode) {
            return;
        }
        Config.setLocateMode(mode);

        // Save GPS Power
        if (mode == Config.LocateMode.SAVE_GPS_POWER) {
            logMessage("set save GPS mode:\n"+ Log.getStackTraceString(new Exception()));
        }
    }

    /**
     * Ignored while running; values other than 0 and 1 are dropped silently.
     */
    @Override
    public void setMode(int mode) {
        if (running) {
            return;
        }

        if (mode == 1 || mode == 0) {
            Utils.setMode(mode);
        }
    }

    @Override
    @Deprecated
    public void setDeprecatedValue(String value) {
    }

    @Override
    @Deprecated
    public void setLegacyFlag(boolean enable) {
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isNetworkLocateEnabled() {
        return Utils.isNetworkLocateEnabled(appContext);
    }

    /**
     * 返回是否有全量权限
     * 没有定位权限 或者NONE权限 返回false，
     * 有定位权限 并且FULL权限返回true
     * 有定位权限 并且IDLE权限返回false
     *
     * @return true 有全量权限，否则，没有全量权限
     */
    @Override
    public boolean isFullLocatePermission() {
        // The state is read only when permission is granted, and only state 3 counts.
        return Utils.isLocationPermissionGranted(getAppContext()) && Utils.getLocatePermissionState(getAppContext()) ==
                                                                     3;
    }

    /**
     * 返回是否有部分权限
     * 没有定位权限 或者NONE权限 返回false，
     * 有定位权限 并且IDLE权限返回true
     */
    @Override
    public boolean hasPartialLocatePermission() {
        boolean hasPermission = Utils.isLocationPermissionGranted(getAppContext());

        if (hasPermission) {
            int permissionStatus = Utils.getLocatePermissionState(getAppContext());
            // States 3 and 1 both count, so any state that passes isFullLocatePermission also
            // passes here.
            return permissionStatus == 3 || permissionStatus == 1;
        }

        return false;
    }

    /**
     * 返回是否有后台权限
     * 没有定位权限 或者 NONE 或者 IDLE 权限返回false，否则返回true
     */
    @Override
    public boolean isBackgroundLocateAllowed() {
        boolean hasPermission = Utils.isLocationPermissionGranted(getAppContext());
        if (hasPermission) {
            int permissionStatus = Utils.getLocatePermissionState(getAppContext());
            // States 3 and 2 count here, so a state passing isFullLocatePermission passes this
            // check too.
            return permissionStatus == 3 || permissionStatus == 2;
        }

        return false;
    }

    /**
     * Packs conditions into bits: 16 when there is no gyroscope, 32 when location permission is
     * not granted, 64 when network location is enabled. Example: no gyroscope, permission granted
     * and network on gives 16 | 64 = 80.
     */
    @Override
    public int getLocationStatusFlags() {
        return (SensorMonitor.getInstance(appContext).hasGyroscope() ? 0 : 16)
                | (Utils.isLocationPermissionGranted(appContext) ? 0 : 32)
                | (Utils.isNetworkLocateEnabled(appContext) ? 64 : 0);
    }

    /**
     * Bit 0x100 is set when there is no accelerometer and 0x200 when the fine-location check
     * returns nonzero; both together give 0x300.
     */
    @Override
    public int getSensorPermissionFlags() {
        return (SensorMonitor.getInstance(appContext).hasAccelerometer() ? 0 : 0x100)
                | (Utils.checkPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") != 0 ? 0x200 : 0);
    }

    /**
     * cellNeeds is 1 unless the SIM state is unknown or absent, and XOR with 1 inverts it, so bit
     * 0 marks a missing or unknown SIM and bit 1 marks missing location permission. Example: SIM
     * ready with permission denied gives 0 | 2 = 2; no SIM with permission granted gives 1.
     */
    @Override
    public int getSimPermissionFlags() {
        TelephonyManager tm = (TelephonyManager) SystemServiceUtil.getSystemService(appContext, Context.TELEPHONY_SERVICE);
        int cellNeeds = 0;
        switch (tm.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                break;
            default:
                cellNeeds = 1;
                break;
        }

        return (cellNeeds ^ 1) | (Utils.isLocationPermissionGranted(appContext) ? 0 : 2);
    }

    @Override
    public void setPermissionEnabled(boolean enabled) {
        Utils.setPermissionEnabled(enabled);
    }

    /**
     * Applied only while stopped; a null strategy is ignored.
     */
    @Override
    public void setLocatePermissionStrategy(Config.LocatePermissonStrategy locatePermissonStrategy) {
        logMessage("setLocatePermissonStrategy strategy=" + locatePermissonStrategy + " isRunning=" + running);
        if (!running && locatePermissonStrategy != null) {
            Config.locatePermissionStrategy = locatePermissonStrategy;
        }
    }

    @Override
    public void setLogFile(File file) {
        LogHelper.setLogFile(file);
    }

    @Override
    public DIDILocationUpdateOption createUpdateOption() {
        DIDILocationUpdateOption option = new DIDILocationUpdateOption();
        return option;
    }

    /**
     * Returns -1 for a null listener or option. The option is changed in place: it is forced
     * enabled, and super-high frequency is lowered to high when not allowed. A non-empty tag
     * queues registration on the main dispatcher and returns 0 before it happens. An empty tag
     * returns -1 and posts error 202 to the listener.
     */
    @Override
    public int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        Utils.logDebug("locMagrImpl requestLocationUpdates, " + listener + ", " + option);

        if (listener == null || option == null) {
            return -1;
        }

        if (!option.isEnabled()) {
            option.setEnabled(true);
        }

        // 不允许极高频的采样间隔
        if (option.getIntervalMode() == DIDILocationUpdateOption.IntervalMode.SUPER_HIGH_FREQUENCY) {
            if (!Utils.isSuperHighFrequencyAllowed(appContext)) {
                option.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
            }
        }

        if (!TextUtils.isEmpty(option.getTag())) {
            ThreadDispatcher.getMainDispatcher().post(new Runnable() {
                @Override
                public void run() {
                    requestListenerUpdatesFor(DIDILocationManagerImpl.this, listener, option);
                }
            });
            return 0;
        } else {
            final ErrInfo errInfo = new ErrInfo(202);
            errInfo.setErrMsg("业务模块没有被授权。");
            ThreadDispatcher.getMainDispatcher().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(202, errInfo);
                }
            });
            return -1;
        }
    }

    /**
     * Wraps the listener and option together and registers them with refer "normal".
     */
    @MainThread
    public final void requestListenerUpdates(@NonNull DIDILocationListener listener, @NonNull DIDILocationUpdateOption option) {
        requestWrapperUpdates(new LocationListenerWrapper(listener, option), "normal");
    }

    /**
     * While recovering, the wrapper is only buffered. A stopped service is started with this
     * wrapper. Otherwise the stored last location is delivered at once if it is valid and not
     * older than the center's last request, and then the wrapper is added. Example: with the last
     * request at 1000, a fix stamped 1200 is delivered and one stamped 900 is not.
     */
    @MainThread
    public final void requestWrapperUpdates(@NonNull LocationListenerWrapper wrapper, String refer) {
        if (mIsRecovering) {
            mListenerWrapperList.add(wrapper);
            return;
        }

        Utils.logDebug("locMagrImpl requestLocationUpdatesInternal, refer: "
                + refer + ", isRunning:" + running
                + ",mLocCenter: " + locCenter
                + ", listeners: " + wrapper.getListener() + ", " + wrapper.getOption());

        if (!running || locCenter == null) {
            startLocService(wrapper);
        } else {
            DIDILocation location = LocationStorage.getInstance().getLastLocation();
            if (location != null && location.isValid()
                    && (locCenter.getLastRequest() == null
                    || locCenter.getLastRequest().getRequestTime() <= location.getTimestamp())) {
                wrapper.getListener().onLocationChanged(location);
            }
            locCenter.addWrapper(wrapper);
        }
    }


    @Override
    public boolean isJammerFilterEnabled() {
        // Returns false before any context has been stored.
        if (appContext != null) {
            return FilterJammerLocationStrategyInterceptor.getInstance(appContext).isEnabled();
        }

        return false;
    }

    @Override
    public boolean isLowConfidence() {
        return DIDILocationLowConfidenceHelper.getInstance().isLowConfidence();
    }

    /**
     * Caches the result for the configured interval on the elapsed-realtime clock. Example: with
     * an interval of 5000 ms and a check at 10000, a call at 12000 returns the cached value and a
     * call at 15000 recomputes it.
     */
    @Override
    public boolean isDriftAndLowConfidence() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastDriftCheckTime < ApolloProxy.getDriftCheckInterval()) {
            return driftLowConfidence;
        }

        driftLowConfidence = isJammerFilterEnabled()
                && isLowConfidence();
        logMessage("isDriftAndLowConfidenceStatus=" + driftLowConfidence);
        lastDriftCheckTime = now;

        return driftLowConfidence;
    }

    /**
     * Always returns 0. A center is created only when none exists, using the current degrade flag,
     * and isFirstCenter is true only for the first center this instance builds.
     */
    public final synchronized int startLocService(final LocationListenerWrapper wrapper) {
        startLocServiceTime = System.currentTimeMillis();
        // LogHelper and the business helper are closed by stopLocService, so they are set up again
        // on every start.
        LogHelper.init(appContext);
        DIDILocBusinessHelper.getInstance().init(appContext);
        DIDILocBusinessHelper.getInstance().startBusiness();

        if (!serviceStarted) {
            LocationSdk.getInstance().start(appContext);
            serviceStarted = true;
        }

        logMessage("LocManager # startLocService called, " + "locListener hash " + wrapper.hashCode() + ", mIsInDegrade:" + mIsInDegrade);
        logMessage("SDK VER : 4.0.2.81-honghu, BUILD : 202510291714, mIsInDegrade:" + mIsInDegrade + ", app_version_code:" + AppVersionHelper.getAppVersionCode(appContext));

        if (this.locCenter == null) {
            this.locCenter = new LocCenter(appContext, isFirstCenter, mIsInDegrade);
            isFirstCenter = false;
        }

        // running is set after attaching, so the wrapper is already in the center when other paths
        // see the service as running.
        this.locCenter.attach(wrapper);
        running = true;

        logMessage("-startLocService- : success!");
        return 0;
    }


    /**
     * Returns early only when running is false and no center exists. Otherwise it releases and
     * drops the center and closes the business helper and the log, which startLocService reopens
     * on the next start.
     */
    public final void stopLocService() {
        if (!running && this.locCenter == null) {
            return;
        }
        if (this.locCenter != null) {
            this.locCenter.release();
        }
        this.locCenter = null;

        DIDILocBusinessHelper.getInstance().destroy();
        LogHelper.close();

        running = false;
    }

    /**
     * Example: with tag "a" already on the default option, adding "b" makes it "a|b". The internal
     * listener is then requested again with the shared option, which starts the service if needed.
     */
    @MainThread
    public final void addListenerWithTag(DIDILocationListener listener, String tag) {
        listeners.add(listener);

        String newTag = defaultOption.getTag();
        if (!TextUtils.isEmpty(newTag)) {
            newTag = defaultOption.getTag() + "|" + tag;
        } else {
            newTag = tag;
        }

        defaultOption.setTag(newTag);
        requestListenerUpdates(internalListener, defaultOption);
    }

    /**
     * Returns -1 for null; otherwise removal is posted to the main dispatcher, and 0 only means it
     * was queued.
     */
    @Override
    public int removeLocationListener(final DIDILocationListener listener) {
        if (listener == null) {
            return -1;
        }

        ThreadDispatcher.getMainDispatcher().post(new Runnable() {
            @Override
            public void run() {
                removeListenerFor(DIDILocationManagerImpl.this, listener);
            }
        });
        return 0;
    }

    /**
     * An empty tag posts error 202 and returns -1. Otherwise the listener joins the one-shot set
     * on the main dispatcher and 0 is returned.
     */
    @Override
    public int requestLocationUpdatesWithTag(DIDILocationListener listener, String tag) {
        if (listener == null) {
            return -1;
        }

        if (TextUtils.isEmpty(tag)) {
            final ErrInfo errInfo = new ErrInfo(202);
            errInfo.setErrMsg("业务模块没有被授权。");

            ThreadDispatcher.getMainDispatcher().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(202, errInfo);
                }
            });
            return -1;
        }

        ThreadDispatcher.getMainDispatcher().post(new Runnable() {
            @Override
            public void run() {
                addListenerWithTagFor(DIDILocationManagerImpl.this, listener, tag);
            }
        });
        return 0;
    }

    @Override
    @Nullable
    public Location getLastLocationByProvider(@NonNull String provider) {
        return LocationStorage.getInstance().getLastLocationByProvider(provider);
    }

    @Override
    public DIDILocation getLastLocation() {
        return LocationStorage.getInstance().getLastLocation();
    }

    @Override
    public String getBuildNumber() {
        return "202510291714";
    }

    @Override
    public String getVersion() {
        return "4.0.2.81-honghu";
    }

    @Override
    public String getLocationDebugInfo() {
        return "";
    }

    @Override
    public void saveAppVersion(String appVersion) {
        Utils.saveAppVersion(appContext, appVersion);
    }

    @Override
    public void saveReverseGeoResult(@NonNull ReverseGeoResult geoResult, @NonNull String provider) {
        LocationStorage.getInstance().saveReverseGeoResult(geoResult, provider);
    }

    @Override
    public void saveRpcPoiInfo(String provider, RpcPoiBaseInfo recStartInfo, RpcPoiBaseInfo recEndInfo, List<RpcPoiBaseInfo> recDriverInfoList) {
        LocationStorage.getInstance().saveRpcPoiInfo(provider, recStartInfo, recEndInfo, recDriverInfoList);
    }

    @Override
    @Nullable
    public ReverseGeoResult getReverseGeoResult() {
        return LocationStorage.getInstance().getReverseGeoResult();
    }

    public final void notifyFusionStatus(final String status) {
    }

    @Override
    public void setLocationTag(String tag) {
        locationTag = tag;
    }

    @Override
    public String getLocCenterTag() {
        // Empty string when no center exists.
        return locCenter != null ? locCenter.getCenterTag() : "";
    }

    @Override
    public void setEnableLocDrift(boolean enable) {
        logMessage("enableLocDrift: " + enable);
        driftEnabled = enable;
    }

    @Deprecated
    @Override
    public void setLegacyObject(Object object) {
    }

    @Override
    public void setScene(DIDIScene scene) {
        DIDISceneHelper.setScene(scene);
    }

    /**
     * Clears the permission cache on return to the foreground, so the next permission check is
     * computed afresh.
     */
    @Override
    public void onAppStateChanged(AppStateMonitor.AppState state) {
        if (state == AppStateMonitor.AppState.FOREGROUND) {
            Utils.clearPermissionCache();
            logMessage("onAppStateChanged to FOREGROUND, isLocationPermissionGranted:" + Utils.isLocationPermissionGranted(appContext));
        }
    }

    /**
     * Returns 0 when all-scene mode is off; otherwise returns the configured delay.
     */
    @Override
    public int getAllSceneDelayTime() {
        if (!SceneSwitch.isAllSceneEnabled()) {
            logMessage("LocManager::getFlpAllSceneDelayTime,no all scene");
            return 0;
        }

        int delayTime = SceneSwitch.getAllSceneDelayTime();
        logMessage("LocManager::getFlpAllSceneDelayTime::delayTime" + delayTime);
        return delayTime;
    }

    @Override
    @Deprecated
    public void setApolloConfig(String content) {
        ApolloProxy.getInstance().setConfig(content);
    }

    /**
     * Static forwarders to instance members, several of them called from the runnables posted in
     * this class; the setter forms return the value they assigned.
     */
    public static void requestWrapperUpdatesFor(final DIDILocationManagerImpl arg ,final LocationListenerWrapper wrapper, final String refer)
    {
        arg.requestWrapperUpdates(wrapper, refer);
    };

    public static void notifyLocationErrorFor(final DIDILocationManagerImpl arg ,final int errCode, final ErrInfo info)
    {
        arg.notifyLocationError(errCode ,info);
    };

    public static void addListenerWithTagFor(final DIDILocationManagerImpl arg , final DIDILocationListener listener, final String biz)
    {
        arg.addListenerWithTag(listener ,biz);
    };

    public static void requestListenerUpdatesFor(final DIDILocationManagerImpl arg,final DIDILocationListener listener,final DIDILocationUpdateOption option)
    {
        arg.requestListenerUpdates(listener ,option);
    };

    public static void notifyLocationChangedFor(final DIDILocationManagerImpl arg ,final DIDILocation location)
    {
        arg.notifyLocationChanged(location);
    };

    public static void resetListenersFor(final DIDILocationManagerImpl arg)
    {
        arg.resetListeners();
    };

    /**
     * Writes running directly without starting or stopping anything.
     */
    public static boolean setRunningFor(final DIDILocationManagerImpl arg,boolean running)
    {
        return arg.running = running;
    };

    /**
     * Assigns the center field directly, bypassing startLocService and stopLocService.
     */
    public static LocCenter setLocCenter(final DIDILocationManagerImpl arg,LocCenter locCenter)
    {
        return arg.locCenter = locCenter ;
    };

    public static void removeListenerFor(final DIDILocationManagerImpl arg, final DIDILocationListener listener)
    {
        arg.removeListener(listener);
    };

    public static List collectListenersFor(final DIDILocationManagerImpl arg)
    {
        return arg.collectListeners();
    };

    public static void logMessageFor(final DIDILocationManagerImpl arg, final String msg)
    {
        arg.logMessage(msg);
    };

    /**
     * Sets the recovery flag directly; the generation counter is left unchanged.
     */
    public static boolean setRecovering(final DIDILocationManagerImpl arg,boolean value) {
        return arg.mIsRecovering = value;
    };

    public static boolean setInDegrade(final DIDILocationManagerImpl arg,boolean value) {
        return arg.mIsInDegrade = value;
    };

    public static List getmListenerWrapperList(final DIDILocationManagerImpl arg){
        return arg.mListenerWrapperList;
    }

}
