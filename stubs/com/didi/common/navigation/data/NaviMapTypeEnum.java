// Stand-in for the navigation SDK's NaviMapTypeEnum.
package com.didi.common.navigation.data;

public enum NaviMapTypeEnum {
}
