/*
 * Gates activity on two flags that both start true: an external switch, and whether the last
 * vehicle velocity was at least 1.38.
 */
package app.navi.route;

import app.navigation.VehicleState;

/**
 * 速度门控：开关打开且速度不低于 1.38 时才激活
 */
public final class SpeedGate {
    public boolean enabled = true;
    public boolean speedOk = true;

    public boolean isActive() {
        return enabled && speedOk;
    }

    public void updateSpeedFlag(VehicleState r) {
        this.speedOk = r.velocity >= 1.38f;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
