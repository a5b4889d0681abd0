/*
 * Applies the Bedou state to the shared navigation session when LocationSwitch enters it. It tells
 * the listener the new state is STATE_BEDOU, turns tunnel mode on only when isNaviFlagOk holds,
 * sets navi mode 1, records whether the flag value is 1 or 3, and then turns rerouting off.
 */
package navi.locationswitch;

import flag.NaviFlag;

public class BedouSwitchState extends SwitchState {

    public BedouSwitchState(LocationSwitch locationSwitch) {
        super(locationSwitch);
    }

    @Override
    public void enter() {
        if (locationSwitch.getListener() != null) {
            locationSwitch.getListener().onRemainChanged(LocationSwitch.STATE_BEDOU);
        }

        if (isNaviFlagOk()) {
            locationSwitch.getNaviSession().setTunnelMode(true);
        }

        locationSwitch.getNaviSession().setNaviMode(1);
        // Unlike isNaviFlagOk, a missing flag does not count as valid here.
        NaviFlag naviFlag = locationSwitch.getNaviFlag();
        locationSwitch.getNaviSession().setFlagValid(naviFlag != null
                && (naviFlag.getValue() == 1 || naviFlag.getValue() == 3));
        locationSwitch.getRouteManager().setRerouteEnabled(false); // 关闭偏航
    }

    public boolean isNaviFlagOk() {
        NaviFlag naviFlag = locationSwitch.getNaviFlag();
        if (naviFlag != null) {
            int mode = locationSwitch.getNaviFlag().getValue();
            return 1 == mode || 3 == mode;
        }
        // A null flag counts as OK here, so tunnel mode is still turned on when the route manager
        // has no flag.
        return true;
    }

}
