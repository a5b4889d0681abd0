/*
 * Entering the weak-GPS state tells the listener, if any, and puts the navigation session and
 * route manager into weak-signal settings.
 */
package navi.locationswitch;

/** Weak GPS signal: positions are not trusted enough to reroute. */
public class GpsWeakSwitchState extends SwitchState {

    public GpsWeakSwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_GPS_WEAK);
        }

        // Tunnel mode off, navi mode 1, flag invalid and rerouting disabled; NormalSwitchState
        // differs only in mode 0 and rerouting on.
        locationSwitch.getNaviSession().setTunnelMode(false);
        locationSwitch.getNaviSession().setNaviMode(1);
        locationSwitch.getNaviSession().setFlagValid(false);
        locationSwitch.getRouteManager().setRerouteEnabled(false);
    }
}
