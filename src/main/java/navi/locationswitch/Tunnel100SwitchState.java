/*
 * Enters the STATE_TUNNEL100 state: it reports the state to the switch's listener, then applies
 * the tunnel settings. These are tunnel mode on, navi mode 1, the valid flag cleared and rerouting
 * off.
 */
package navi.locationswitch;

/** In a tunnel the high-precision engine reports: tunnel guidance without rerouting. */
public class Tunnel100SwitchState extends SwitchState {

    public Tunnel100SwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        // The listener is optional; when none is set, only the report is skipped.
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_TUNNEL100);
        }

        locationSwitch.getNaviSession().setTunnelMode(true);
        locationSwitch.getNaviSession().setNaviMode(1);
        locationSwitch.getNaviSession().setFlagValid(false);
        locationSwitch.getRouteManager().setRerouteEnabled(false);
    }
}
