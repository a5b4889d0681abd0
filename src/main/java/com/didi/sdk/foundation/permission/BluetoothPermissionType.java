package com.didi.sdk.foundation.permission;

/** The kind of the bluetooth permission; its one instance is in {@code model}. */
public abstract class BluetoothPermissionType extends PermissionType {
}
