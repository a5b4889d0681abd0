package com.didi.sdk.foundation.permission;

/** The kind of the notification permission; its one instance is in {@code model}. */
public abstract class NotificationPermissionType extends PermissionType {
}
