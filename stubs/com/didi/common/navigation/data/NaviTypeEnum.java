// Stand-in for the navigation SDK's NaviTypeEnum.
package com.didi.common.navigation.data;

public enum NaviTypeEnum {
}
