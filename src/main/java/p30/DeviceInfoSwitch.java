package p30;

import com.didichuxing.security.safecollector.DeviceInfoNameEnum;

/** Whether an item of device information may be collected; the app ships no list that turns one off. */
final class DeviceInfoSwitch {
    private DeviceInfoSwitch() {
    }

    static boolean isEnabled(DeviceInfoNameEnum name) {
        // Every non-null item is enabled; only null gives false.
        return name != null;
    }
}
