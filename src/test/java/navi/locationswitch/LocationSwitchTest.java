/*
 * Tests how LocationSwitch moves between navigation location states. It feeds in fixes and tunnel,
 * tunnel100 and GPS-weak flags, then checks the resulting state and the session's tunnelMode,
 * naviMode and flagValid fields. Route manager and listener calls are captured through dynamic
 * proxies that log each method name with its first argument. Static ApolloConfig values are set
 * before each switch is built and reset after each test.
 */
package navi.locationswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.navi.route.NaviSession;
import app.navi.route.RouteManager;
import app.navigation.LocationFix;
import app.navigation.NaviEngine;

import com.didi.hawiinav.common.utils.ApolloConfig;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import flag.NaviFlag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Fixes and flags switch the navigation location state and set the session's modes. */
@RunWith(RobolectricTestRunner.class)
public class LocationSwitchTest {

    /**
     * JUnit makes a new test instance for each test method, so the session, flag and call log
     * start fresh every time.
     */
    private final NaviSession session = new NaviSession();
    private final NaviFlag flag = new NaviFlag();
    private final List<String> calls = new ArrayList<>();

    /**
     * The VDR timeout of 0 and the count threshold of 3 are set before construction, so the switch
     * is built with them.
     */
    private LocationSwitch newSwitch() {
        ApolloConfig.vdrTimeoutSeconds = 0;
        ApolloConfig.vdrCountThreshold = 3;
        RouteManager routeManager = (RouteManager) Proxy.newProxyInstance(RouteManager.class.getClassLoader(),
                new Class<?>[]{RouteManager.class}, (proxy, method, args) -> {
                    // getNaviFlag takes no arguments, so it is answered before the logging line
                    // reads args[0]. Every other route manager call is logged as "name:firstArg"
                    // and returns null.
                    if (method.getName().equals("getNaviFlag")) {
                        return flag;
                    }
                    calls.add(method.getName() + ":" + args[0]);
                    return null;
                });
        // The listener proxy logs each callback the same way, so state notifications and route
        // manager calls share one ordered list.
        NaviEngine.NaviCallback listener = (NaviEngine.NaviCallback) Proxy.newProxyInstance(
                NaviEngine.NaviCallback.class.getClassLoader(), new Class<?>[]{NaviEngine.NaviCallback.class},
                (proxy, method, args) -> calls.add(method.getName() + ":" + args[0]));
        return new LocationSwitch(session, routeManager, listener);
    }

    /**
     * rawData is set to the same value as the provider, so one source type string controls both
     * fields.
     */
    private static LocationFix fix(String provider, float accuracy, boolean mock) {
        LocationFix fix = new LocationFix();
        fix.provider = provider;
        fix.rawData = provider;
        fix.accuracy = accuracy;
        fix.mock = mock;
        return fix;
    }

    @After
    public void resetConfig() {
        // These values are static, so they are reset to keep one test's thresholds and Bedou
        // setting out of the next.
        ApolloConfig.vdrTimeoutSeconds = null;
        ApolloConfig.vdrCountThreshold = null;
        ApolloConfig.bedouEnabled = false;
    }

    @Test
    public void vdrRunEntersTunnelAndGpsRestoresNormal() {
        LocationSwitch locationSwitch = newSwitch();
        // Four SOURCE_TYPE_1 fixes leave the state normal and tunnel mode off.
        for (int i = 0; i < 4; i++) {
            locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_1, 5, false));
        }
        assertEquals(LocationSwitch.STATE_NORMAL, locationSwitch.getCurrentState());
        assertFalse(session.tunnelMode);

        // Three SOURCE_TYPE_2 fixes reach the count threshold of 3 set in newSwitch. The state
        // becomes tunnel, with tunnel mode on and naviMode 1.
        for (int i = 0; i < 3; i++) {
            locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_2, 5, false));
        }
        assertEquals(LocationSwitch.STATE_TUNNEL, locationSwitch.getCurrentState());
        assertTrue(session.tunnelMode);
        assertEquals(1, session.naviMode);
        // The listener is told the new state, and rerouting is turned off as the last route
        // manager call.
        assertTrue(calls.contains("onRemainChanged:" + LocationSwitch.STATE_TUNNEL));
        assertEquals("setRerouteEnabled:false", calls.get(calls.size() - 1));

        // The log is cleared, so the assertions below see only the calls made on the return to
        // normal.
        calls.clear();
        // A single SOURCE_TYPE_1 fix leaves tunnel at once, setting naviMode back to 0.
        locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_1, 5, false));
        assertEquals(LocationSwitch.STATE_NORMAL, locationSwitch.getCurrentState());
        assertFalse(session.tunnelMode);
        assertEquals(0, session.naviMode);
        // On leaving tunnel, setPassedIndex(1) comes first and re-enabling rerouting comes last.
        assertEquals("setPassedIndex:1", calls.get(0));
        assertEquals("setRerouteEnabled:true", calls.get(calls.size() - 1));
    }

    /** GPS weak > tunnel100 > VDR > tunnel > mock (Bedou) > normal. */
    @Test
    public void higherFlagWinsUntilItClears() {
        // A flag value is set before construction, so getNaviFlag returns a non-null flag and
        // flagValid can be true later.
        flag.value = 3;
        LocationSwitch locationSwitch = newSwitch();
        locationSwitch.setInTunnel(true);
        assertEquals(LocationSwitch.STATE_TUNNEL, locationSwitch.getCurrentState());
        // Each added flag outranks the one before it: tunnel, then tunnel100, then GPS weak.
        locationSwitch.setInTunnel100(true);
        assertEquals(LocationSwitch.STATE_TUNNEL100, locationSwitch.getCurrentState());
        locationSwitch.setGpsWeak(true);
        assertEquals(LocationSwitch.STATE_GPS_WEAK, locationSwitch.getCurrentState());
        // GPS weak is the only flag state here asserted with tunnel mode off.
        assertFalse(session.tunnelMode);
        locationSwitch.setGpsWeak(false);
        // Clearing the highest flag falls back to the next one still set.
        assertEquals(LocationSwitch.STATE_TUNNEL100, locationSwitch.getCurrentState());
        locationSwitch.setInTunnel100(false);
        // A mock GPS fix does not displace the tunnel flag, which is still set.
        locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_1, 5, true));
        assertEquals(LocationSwitch.STATE_TUNNEL, locationSwitch.getCurrentState());
        locationSwitch.setInTunnel(false);
        // With every flag cleared, the mock fix finally gives the Bedou state. Tunnel mode is on,
        // and flagValid is true because a flag object exists.
        locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_1, 5, true));
        assertEquals(LocationSwitch.STATE_BEDOU, locationSwitch.getCurrentState());
        assertTrue(session.tunnelMode);
        assertTrue(session.flagValid);

        // With Bedou on, only VDR fixes at least minAccuracy wide count, and the tunnel flag is not read.
        ApolloConfig.bedouEnabled = true;
        // A new switch is built so that it picks up bedouEnabled. The tunnel flag set next is not
        // read, which the first assertion below shows.
        LocationSwitch bedou = newSwitch();
        bedou.setInTunnel(true);
        for (int i = 0; i < 3; i++) {
            // Three fixes of accuracy 10 do not count towards the VDR threshold, so the state
            // stays at Bedou.
            bedou.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_2, 10, true));
        }
        assertEquals(LocationSwitch.STATE_BEDOU, bedou.getCurrentState());
        // Three fixes of accuracy 60 count, reaching the threshold of 3 and giving the GPS-weak
        // VDR state.
        for (int i = 0; i < 3; i++) {
            bedou.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_2, 60, true));
        }
        assertEquals(LocationSwitch.STATE_GPS_WEAK_VDR, bedou.getCurrentState());
    }

    @Test
    public void bedouStateWithoutAFlagStillTurnsReroutingOff() {
        // This proxy has no getNaviFlag branch, so that call returns null. A no-argument call
        // passes null args, which is why the log writes an empty argument in that case.
        RouteManager noFlag = (RouteManager) Proxy.newProxyInstance(RouteManager.class.getClassLoader(),
                new Class<?>[]{RouteManager.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + (args == null ? "" : args[0]));
                    return null;
                });
        // The listener is null, and the switch runs without one.
        LocationSwitch locationSwitch = new LocationSwitch(session, noFlag, null);
        locationSwitch.onLocationUpdate(fix(DIDILocation.SOURCE_TYPE_1, 5, true));
        // Even with no flag object, a mock fix still gives the Bedou state with tunnel mode on,
        // while flagValid stays false.
        assertEquals(LocationSwitch.STATE_BEDOU, locationSwitch.getCurrentState());
        assertTrue(session.tunnelMode);
        assertFalse(session.flagValid);
        assertEquals("setRerouteEnabled:false", calls.get(calls.size() - 1));
    }
}
