package navi.locationswitch;

/** In a tunnel, or after a run of VDR fixes: tunnel guidance without rerouting. */
public class TunnelSwitchState extends SwitchState {

    public TunnelSwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_TUNNEL);
        }

        // Tunnel mode on, mode 1, rerouting off: the same settings as the VDR and Tunnel100
        // states.
        locationSwitch.getNaviSession().setTunnelMode(true);
        locationSwitch.getNaviSession().setNaviMode(1);
        locationSwitch.getNaviSession().setFlagValid(false);
        locationSwitch.getRouteManager().setRerouteEnabled(false);
    }
}
