/*
 * Singleton type for reading and writing the calendar.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.CalendarPermissionType;

/** The calendar permission. */
public final class CalendarPermission extends CalendarPermissionType {

    private static final CalendarPermission INSTANCE = new CalendarPermission();

    private CalendarPermission() {
    }

    public static CalendarPermission getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "calendar";
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // isGranted needs both permissions. If READ_CALENDAR is already held, missing() leaves
        // only WRITE_CALENDAR for the dialog.
        return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    }
}
