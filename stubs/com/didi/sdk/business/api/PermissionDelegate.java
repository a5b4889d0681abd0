// Stand-in for the host SDK's permission delegate, which the host hands to the PermissionService provider.
package com.didi.sdk.business.api;

/** Marks the object that a PermissionService holds as its delegate. */
public interface PermissionDelegate {
}
