/*
 * Picks one of six navigation states from location fixes and outside flags, and enters it through
 * SwitchState objects that act on the shared NaviSession and RouteManager. Each fix updates either
 * vdrLowCount (when bedouEnabled) or vdrCount. updateState then runs at once if the timeout since
 * the last state entry has passed; otherwise a delayed run is posted on the main looper for the
 * time that is left. updateState tests its conditions in a fixed priority order, and enterSwitch
 * acts only on a real change of state, stamping stateEnterTime. setInTunnel, setInTunnel100 and
 * setGpsWeak feed the same flags, and exit resets the counters and forgets the current state.
 */
package navi.locationswitch;

import app.navigation.LocationFix;
import app.navigation.NaviEngine.NaviCallback;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.ApolloConfig;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import app.navi.route.NaviSession;
import app.navi.route.RouteManager;

import flag.NaviFlag;

/**
 * 用来管理NaviSession的状态
 */
public class LocationSwitch {

    public static final String TAG = "LocationSwitchState";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_TUNNEL = 1;
    public static final int STATE_GPS_WEAK = 2;
    public static final int STATE_BEDOU = 3;
    public static final int STATE_TUNNEL100 = 4;
    public static final int STATE_GPS_WEAK_VDR = 5;

    /**
     * -1 matches no state constant, so the first updateState call always enters a state; exit puts
     * it back to -1.
     */
    public int currentState = -1;

    // 状态
    public final SwitchState normalState;
    public final SwitchState bedouState;
    public final SwitchState gpsWeakState;
    public final SwitchState tunnelState;
    public final SwitchState tunnel100State;
    public final SwitchState vdrState;

    /**
     * Milliseconds from HWSystem.currentTime(), as canSwitch and getDelayMillis read it; 0 lets
     * canSwitch pass at once.
     */
    public long stateEnterTime = 0;

    public int vdrCount; // 连续VDR的点
    public int vdrCountThreshold; // VDR时进入隧道的点数限制
    public int vdrTimeoutSeconds; // VDR隧道状态恢复的超时时间
    public int vdrLowCount;
    public boolean bedouEnabled = false;
    public int minAccuracy = 50;

    public boolean inTunnel = false;
    public boolean inTunnel100 = false;
    public boolean isGpsWeak = false; // GPS信号弱是全局状态

    public NaviCallback listener;

    public final NaviSession naviSession;
    public final RouteManager routeManager;

    public long lastLocationTime;
    public LocationFix lastLocation;

    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Callers check this flag so that a second delayed run is not posted while one is still
     * waiting.
     */
    public boolean delayPending = false;
    public Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            log("runnable");
            updateState();
        }
    };

    public LocationSwitch(NaviSession naviSession, RouteManager routeManager, NaviCallback listener) {
        this.naviSession = naviSession;
        this.routeManager = routeManager;
        this.listener = listener;

        // Thresholds, bedouEnabled and minAccuracy are read only here, once per instance,
        // replacing the field default of 50.
        loadConfig();

        this.normalState = new NormalSwitchState(this);
        this.bedouState = new BedouSwitchState(this);
        this.gpsWeakState = new GpsWeakSwitchState(this);
        this.tunnelState = new TunnelSwitchState(this);
        this.tunnel100State = new Tunnel100SwitchState(this);
        this.vdrState = new VdrSwitchState(this);
    }

    /**
     * inTunnel, inTunnel100 and stateEnterTime are left as they are.
     */
    public void exit() {
        log("exit");
        cancelDelayed();
        currentState = -1;
        isGpsWeak = false;
        vdrCount = 0;
        vdrLowCount = 0;
    }

    public void onLocationUpdate(@NonNull LocationFix location) {
        lastLocationTime = HWSystem.currentTime();
        lastLocation = location;
        log(location.toString());
        // With bedouEnabled, only vdrLowCount moves, counting consecutive fixes that pass
        // isBedouLocation; otherwise vdrCount counts consecutive fixes whose provider passes
        // isGpsProvider. Any fix that does not match resets its counter to zero.
        if (bedouEnabled) {
            if (isBedouLocation(location)) {
                vdrLowCount++;
            } else {
                vdrLowCount = 0;
            }
        } else {
            if (isGpsProvider(location.provider)) {
                vdrCount++;
            } else {
                resetVdrCount();
            }
        }

        log("updateLocation:" + canSwitch()
                + " isGPSWeak:" + isGpsWeak
                + " mIsTunnel:" + inTunnel
                + " mIsTunnel100:" + inTunnel100
                + " VDRCount:" + vdrCount
                + ", isBedou:" + location.mock
                + ", vdrLowCount:" + vdrLowCount);

        // Example: with vdrTimeoutSeconds 3 and a state entered 1200 ms ago, canSwitch is false,
        // so a run is posted for 3000 - 1200 = 1800 ms later.
        if (canSwitch()) {
            cancelDelayed();
            updateState();
        } else {
            if (!delayPending) {
                scheduleDelayed(getDelayMillis());
            }
        }
    }

    /**
     * rawData must not be null, since equals is called on it; it must equal one of the two
     * provider constants.
     */
    public final boolean isGpsProvider(String rawData) {
        return rawData.equals(DIDILocation.VDR_PROVIDER_PRIMARY) || rawData.equals(DIDILocation.VDR_PROVIDER_SECONDARY);
    }

    public final void loadConfig() {
        vdrCountThreshold = ApolloConfig.getVdrCountThreshold(5);
        vdrTimeoutSeconds = ApolloConfig.getVdrTimeoutSeconds(3);

        bedouEnabled = ApolloConfig.isBedouEnabled();
        minAccuracy = ApolloConfig.getMinAccuracy();
        log("apollo--:" + vdrCountThreshold + " " + vdrTimeoutSeconds + " " + bedouEnabled + " " + minAccuracy);
    }

    /**
     * Integer division makes this count whole seconds: with a 3 second timeout, 2999 ms gives 2
     * and fails, while 3000 ms passes. A stateEnterTime of 0 or less always passes.
     */
    public final boolean canSwitch() {
        return stateEnterTime <= 0
                || (HWSystem.currentTime() - stateEnterTime) / 1000 >= vdrTimeoutSeconds;
    }

    /**
     * A call with the current state does nothing, so repeated updateState calls neither re-run
     * enter nor restart the timeout. clearLastVoice tests currentState, so it must run while
     * currentState still holds the state being left.
     */
    public final void enterSwitch(int state, @NonNull SwitchState switchState) {
        if (state != currentState) {
            log("enterSwitch--state:" + state);
            // 消掉上次语音的状态：离开vdr和小推拉力
            clearLastVoice();

            switchState.enter();
            currentState = state; // 要在enter后面，防止逻辑依赖
            stateEnterTime = HWSystem.currentTime();
        }
    }

    public final long getDelayMillis() {
        // Time left until canSwitch passes, clamped at zero: with a 3 s timeout and a state
        // entered 4500 ms ago, this gives -1500, so 0 is returned.
        long delay = vdrTimeoutSeconds * 1000L - (HWSystem.currentTime() - stateEnterTime);
        return delay <= 0 ? 0 : delay;
    }

    public final void scheduleDelayed(long delay) {
        delayPending = true;
        handler.postDelayed(switchRunnable, delay);
    }

    public final void cancelDelayed() {
        delayPending = false;
        handler.removeCallbacks(switchRunnable);
    }

    public void setListener(NaviCallback listener) {
        this.listener = listener;
    }

    public NaviCallback getListener() {
        return listener;
    }

    public NaviSession getNaviSession() {
        return naviSession;
    }

    public RouteManager getRouteManager() {
        return routeManager;
    }

    public NaviFlag getNaviFlag() {
        return routeManager.getNaviFlag();
    }

    public void setInTunnel100(boolean inTunnel100) {
        log("setInTunnel100:" + inTunnel100 + " current:" + this.inTunnel100
                + " canSwitch:" + canSwitch() + " VDRCount:" + vdrCount);

        // An unchanged value returns early. Only a change to true forces an immediate updateState,
        // ignoring the timeout; a change to false waits for a later updateState call.
        if (this.inTunnel100 == inTunnel100) {
            return;
        }

        this.inTunnel100 = inTunnel100;

        if (inTunnel100) {
            cancelDelayed();
            updateState();
        }
    }

    /**
     *
     * @param inTunnel true:室内,进入tunnel状态
     */
    public void setInTunnel(boolean inTunnel) {
        log("setInTunnel:" + inTunnel + " current:" + this.inTunnel
                + " canSwitch:" + canSwitch() + " VDRCount:" + vdrCount);

        if (this.inTunnel == inTunnel) {
            return;
        }

        // The flag is stored before the inTunnel100 check, so it still counts in updateState once
        // tunnel100 ends.
        this.inTunnel = inTunnel;

        if (inTunnel100) { // 当高精进入室内状态的时候，如果处于隧道100状态，则不能在切换到隧道状态
            return;
        }

        // Leaving the tunnel does not update the state here; a later fix or delayed run picks it
        // up.
        if (inTunnel) {
            cancelDelayed();
            updateState();
        }
    }

    /**
     * Unlike the tunnel setters, this has no early return for an unchanged value and obeys the
     * canSwitch timeout.
     */
    public void setGpsWeak(boolean gpsWeak) {
        log("setGpsWeak:" + gpsWeak + " isCanSwitch:" + canSwitch());

        this.isGpsWeak = gpsWeak; // 全局

        if (canSwitch()) {
            cancelDelayed();
            updateState();
        } else {
            if (!delayPending) {
                scheduleDelayed(getDelayMillis());
            }
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * The first match wins: gps weak, tunnel100, VDR low count (only with bedouEnabled), tunnel or
     * enough vdrCount (only without it), a mock last fix for the Bedou state, else normal. For
     * example, isGpsWeak true overrides inTunnel100 true.
     */
    public final void updateState() {
        if (isGpsWeak) {
            enterSwitch(STATE_GPS_WEAK, gpsWeakState);
        } else if (inTunnel100) {
            enterSwitch(STATE_TUNNEL100, tunnel100State);
        } else if (bedouEnabled && isVdrLowCountReached()) {
            enterSwitch(STATE_GPS_WEAK_VDR, vdrState);
        } else  if (!bedouEnabled && (inTunnel || isVdrCountReached())) {
            enterSwitch(STATE_TUNNEL, tunnelState);
        } else if (lastLocation != null && lastLocation.mock) {
            enterSwitch(STATE_BEDOU, bedouState);
        } else { // 其他情况恢复正常
            enterSwitch(STATE_NORMAL, normalState);
        }
    }

    public final void resetVdrCount() {
        vdrCount = 0;
    }

    /**
     * Both counters share vdrCountThreshold; with a value of 5, the fifth consecutive matching fix
     * reaches it.
     */
    public final boolean isVdrCountReached() {
        return vdrCount >= vdrCountThreshold;
    }

    public final boolean isVdrLowCountReached() {
        return vdrLowCount >= vdrCountThreshold;
    }

    public final boolean isBedouLocation(LocationFix location) {
        // The fix also needs an accuracy radius of at least minAccuracy.
        return isGpsProvider(location.getRawData()) && location.getAccuracy() >= minAccuracy;
    }

    /**
     * Only leaving the tunnel, tunnel100 or GPS-weak VDR state sets the route manager's passed
     * index to 1; leaving any other state changes nothing.
     */
    public final void clearLastVoice() {
        if (STATE_TUNNEL == currentState
                || STATE_TUNNEL100 == currentState
                || STATE_GPS_WEAK_VDR == currentState) {
            log("clearLastVoice vdr");
            getRouteManager().setPassedIndex(1);
        }
    }

    public final void log(String msg) {
        HWLog.log(TAG, msg);
    }

}
