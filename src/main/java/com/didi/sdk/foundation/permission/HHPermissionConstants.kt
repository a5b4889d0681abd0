/*
 * Serves localized permission prompt texts as plain strings, and each getter looks up one fixed
 * string resource every time it is called. All getters share two lazily created values in the
 * companion object: the Resources taken from the host's application context, and the app name. The
 * first getter call therefore needs ActivityHostApi to already hold an application context, and
 * any getter that inserts the app name also needs AppInfo to be ready. Texts are grouped by
 * permission (Bluetooth, calendar, camera, microphone, storage, location, notifications) and by
 * surface, meaning a window, a dialog or a card, and location texts are also split by switch state
 * and positioning mode.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.AppInfo

/**
 * Permission tip texts, read from the app's resources.
 */
class HHPermissionConstants {

    companion object {
        /**
         * Created on first access and then reused by every getter. Kotlin's default lazy is
         * synchronized, so concurrent first calls build it once. If reading the context throws,
         * nothing is cached and the next getter call tries again.
         */
        private val res by lazy { ActivityHostApi.getInstance().appContext.resources }
        /**
         * Only the four getters that format the app name into their text read this, so getters for
         * other strings never touch AppInfo. Like res, it stays fixed after its first successful
         * read for the life of the process.
         */
        private val appName by lazy { AppInfo.getInstance().getAppName() }

        @JvmStatic
        fun getBluetoothWindowTitle(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        }

        @JvmStatic
        fun getBluetoothWindowContent(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_content)
        }

        @JvmStatic
        fun getCalendarWindowTitle(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_title)
        }

        @JvmStatic
        fun getCalendarWindowContent(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_content)
        }

        @JvmStatic
        fun getCameraWindowTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun getCameraWindowContent(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun getCameraDialogTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getCameraDialogContent(): String {
            return res.getString(R.string.hh_camera_permission_tips_dialog_content)
        }

        @JvmStatic
        fun getMicWindowTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun getMicWindowContent(): String {
            return res.getString(R.string.hh_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun getMicStartOffDialogContent(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        }

        @JvmStatic
        fun getMicAutoEndOffDialogContent(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun getMicTripCheckDialogContent(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        }

        @JvmStatic
        fun getSdcardWindowTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun getSdcardWindowContent(): String {
            // Passes appName as a format argument, so the resource's placeholder is replaced. The
            // single-argument getString used elsewhere returns the text as stored, without
            // formatting.
            return res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        }

        @JvmStatic
        fun getSdcardDialogTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getSdcardDialogContent(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        }

        @JvmStatic
        fun getLocWindowContent(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_content)
        }

        /**
         * Location switch texts come in variants for the switch being off, network-only mode and
         * GPS-only mode, and each variant has a dialog title and content plus a card title and
         * content.
         */
        @JvmStatic
        fun getLocOffDialogTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun getLocOffDialogContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        }

        @JvmStatic
        fun getLocNetOnlyDialogTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        @JvmStatic
        fun getLocNetOnlyDialogContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        }

        @JvmStatic
        fun getLocNetOnlyCardContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        }

        @JvmStatic
        fun getLocNetOnlyCardTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        }

        @JvmStatic
        fun getLocOffCardContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun getLocGpsOnlyDialogTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocGpsOnlyDialogContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocGpsOnlyCardTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocGpsOnlyCardContent(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        /**
         * Background location texts format the app name into the card and dialog content but not
         * into their titles.
         */
        @JvmStatic
        fun getLocBackgroundCardTitle(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_card_title)
        }

        @JvmStatic
        fun getLocBackgroundCardContent(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        }

        @JvmStatic
        fun getLocBackgroundDialogTitle(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getLocBackgroundDialogContent(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)
        }

        /**
         * Foreground location has only card texts here, with no dialog variant.
         */
        @JvmStatic
        fun getLocForegroundCardContent(): String {
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun getLocForegroundCardTitle(): String {
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun getLocWindowTitle(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_title)
        }

        /**
         * Only one microphone dialog title exists, against three microphone dialog content
         * variants above.
         */
        @JvmStatic
        fun getMicDialogTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getLocOffCardTitle(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun getNotificationWindowTitle(): String {
            return res.getString(R.string.hh_notification_permission_tips_window_title)
        }

        @JvmStatic
        fun getNotificationWindowContent(): String {
            // Last of the four app-name getters. If the notification resource has no placeholder,
            // the String.format-style formatting ignores the extra argument.
            return res.getString(R.string.hh_notification_permission_tips_window_content, appName)
        }
    }

}
