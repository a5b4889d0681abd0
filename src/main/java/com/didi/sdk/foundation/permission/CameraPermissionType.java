package com.didi.sdk.foundation.permission;

/** The kind of the camera permission; its one instance is in {@code model}. */
public abstract class CameraPermissionType extends PermissionType {
}
