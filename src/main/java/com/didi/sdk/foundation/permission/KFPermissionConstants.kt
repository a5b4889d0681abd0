/*
 * Supplies the localized titles and contents of the texts that explain camera, location, storage
 * and microphone permissions, or location settings, to the user. Every accessor is a one-line
 * lookup through a lazily resolved Resources handle that all of them share. Only that handle is
 * kept, so each call reads its string from resources again. The first call of any accessor reads
 * ActivityHostApi.instance.appContext, so the host's application context must be available by
 * then.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ActivityHostApi

/**
 * The class has no instance members; it only holds the companion's static accessors.
 */
class KFPermissionConstants {

    /**
     * The lazy delegate uses Kotlin's default synchronized mode, so concurrent first calls from
     * several threads still resolve the Resources handle only once.
     */
    companion object {
        // Resources of the application context, resolved on first use
        private val res by lazy { ActivityHostApi.instance.appContext.resources }

        /**
         * JvmStatic lets Java callers write KFPermissionConstants.cameraDialogTitle() instead of
         * going through Companion, and every accessor below carries it for the same reason.
         */
        @JvmStatic
        fun cameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun cameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun cameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun cameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        /**
         * Location strings come in a window pair, a foreground card pair, a background card pair
         * and a background dialog pair, each a title followed by its content.
         */
        @JvmStatic
        fun locWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun locWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun locForegroundCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun locForegroundCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun locBackgroundCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * Toggle strings cover three cases, off, GPS-only mode and network-only mode, and each
         * case has a dialog pair and a card pair.
         */
        @JvmStatic
        fun locToggleDialogTitleForOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun locToggleDialogContentForOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleDialogTitleForModeGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogContentForModeGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogTitleForModeNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogContentForModeNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun locToggleCardTitleForOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun locToggleCardContentForOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleCardTitleForModeGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardContentForModeGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardTitleForModeNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleCardContentForModeNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        /**
         * Storage strings follow the same layout as camera: one window pair and one dialog pair.
         */
        @JvmStatic
        fun sdcardWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun sdcardWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun sdcardDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun micWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun micWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        /**
         * There is a single microphone dialog title, while the dialog content comes in three
         * variants below: auto end off, start off and trip check.
         */
        @JvmStatic
        fun micDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        fun micDialogContentForAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun micDialogContentForStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun micDialogContentForTripCheck(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
    }
}
