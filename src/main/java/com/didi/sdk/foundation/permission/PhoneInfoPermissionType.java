package com.didi.sdk.foundation.permission;

/** The kind of the phone state permission; its one instance is in {@code model}. */
public abstract class PhoneInfoPermissionType extends PermissionType {
}
