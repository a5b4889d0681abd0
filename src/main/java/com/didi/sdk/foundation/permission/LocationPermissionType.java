package com.didi.sdk.foundation.permission;

/** The kind of the location permission; its one instance is in {@code model}. */
public abstract class LocationPermissionType extends PermissionType {
}
