// Stand-in for the security collector's names of device information items.
package com.didichuxing.security.safecollector;

public enum DeviceInfoNameEnum {
    phoneTime, batteryLevel, localIp, networkType, locale, isDebug
}
