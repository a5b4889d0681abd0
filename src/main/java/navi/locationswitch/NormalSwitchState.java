/*
 * Entering the normal state reports STATE_NORMAL to the listener, when one is set, then restores
 * normal session and routing settings.
 */
package navi.locationswitch;

/** GPS fixes are good: normal guidance with rerouting on. */
public class NormalSwitchState extends SwitchState {

    public NormalSwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_NORMAL);
        }

        // Navi mode 0 and rerouting enabled set this apart from the weak-GPS state; tunnel mode
        // and the valid flag are cleared in both.
        locationSwitch.getNaviSession().setTunnelMode(false);
        locationSwitch.getNaviSession().setNaviMode(0);
        locationSwitch.getNaviSession().setFlagValid(false);
        locationSwitch.getRouteManager().setRerouteEnabled(true);
    }
}
