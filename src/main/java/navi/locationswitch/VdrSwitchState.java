/*
 * Enters the STATE_GPS_WEAK_VDR state: it reports the state to the listener, then applies the same
 * session and route settings as the two tunnel states.
 */
package navi.locationswitch;

/** A run of low-confidence VDR fixes: tunnel guidance without rerouting. */
public class VdrSwitchState extends SwitchState {

    public VdrSwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_GPS_WEAK_VDR);
        }

        // The state code is the only thing that sets this state apart from TunnelSwitchState.
        locationSwitch.getNaviSession().setTunnelMode(true);
        locationSwitch.getNaviSession().setNaviMode(1);
        locationSwitch.getNaviSession().setFlagValid(false);
        locationSwitch.getRouteManager().setRerouteEnabled(false);
    }
}
