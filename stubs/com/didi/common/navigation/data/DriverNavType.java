// Stand-in for the navigation SDK's driver navigation types.
package com.didi.common.navigation.data;

public enum DriverNavType {
}
