// Stand-in for the navigation SDK's same-route proxy contract.
package com.didi.common.navigation.internal.navi;

public interface SameRouteProxy {
}
