// Stand-in for the navigation SDK's NaviDayNightTypeEnum.
package com.didi.common.navigation.data;

public enum NaviDayNightTypeEnum {
}
