package com.didi.sdk.foundation.permission;

/** The kind of the storage (SD card) permission; its one instance is in {@code model}. */
public abstract class SdCardPermissionType extends PermissionType {
}
