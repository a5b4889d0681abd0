package com.didi.sdk.foundation.permission;

/** The kind of the calendar permission; its one instance is in {@code model}. */
public abstract class CalendarPermissionType extends PermissionType {
}
