/*
 * Supplies the text for permission prompts through numbered label getters, each of which picks
 * between two string sources. Every getter that branches first asks isHhPermissionMode, which
 * reads the current config from the Permission singleton. It then returns either a property of
 * HHPermissionConstants.tips or the result of a function on KFPermissionConstants.strings. Some
 * getters skip the check and always return the HH property. Nothing is cached here: the mode is
 * read again on each call, so the next lookup sees a config change without any reset.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.Permission
import ki0.PublicApi

/**
 * Holds no instance members; all behaviour sits in the companion, so callers never construct this
 * class.
 */
class PermissionStrings {
    companion object PermissionSelector {

        // HH strings are used unless a config is present with mode 1
        @JvmStatic
        @PublicApi
        private fun isHhPermissionMode(): Boolean {
            // Read fresh on every call, so the answer follows whatever config the singleton holds
            // at that moment; a null config counts as HH mode.
            val config = Permission.getInstance().config
            // Worked cases: no config gives true, mode 0 or 2 gives true, and only mode exactly 1
            // gives false, which sends callers to the KF source.
            return !(config != null && config.mode == 1)
        }

        /**
         * Mode-independent: returns the HH app name title whether or not mode 1 is set.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel01(): String = HHPermissionConstants.tips.appNameTitle

        @JvmStatic
        @PublicApi
        fun permissionLabel02(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.bluetoothWindowContent
        } else {
            // The KF side is a function call, made again on each lookup in mode 1.
            KFPermissionConstants.strings.micWindowContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel03(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locNetOnlyCardContent
        } else {
            KFPermissionConstants.strings.locToggleDialogTitleForModeNetOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel04(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locNetOnlyDialogContent
        } else {
            KFPermissionConstants.strings.sdcardDialogTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel05(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locNetOnlyCardTitle
        } else {
            KFPermissionConstants.strings.locToggleDialogContentForModeNetOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel06(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locGpsOnlyDialogTitle
        } else {
            KFPermissionConstants.strings.locToggleCardTitleForModeGpsOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel07(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locGpsOnlyDialogContent
        } else {
            KFPermissionConstants.strings.locToggleDialogTitleForModeGpsOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel08(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.bluetoothDialogTitle
        } else {
            KFPermissionConstants.strings.cameraWindowTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel09(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.sdcardWindowTitle
        } else {
            // Example: with config.mode == 1 this returns
            // KFPermissionConstants.strings.sdcardWindowTitle(); with mode 2 or with no config it
            // returns HHPermissionConstants.tips.sdcardWindowTitle.
            KFPermissionConstants.strings.sdcardWindowTitle()
        }

        /**
         * Does no mode check, so KF-mode callers also get the HH calendar window content.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel10(): String = HHPermissionConstants.tips.calendarWindowContent

        @JvmStatic
        @PublicApi
        fun permissionLabel11(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.cameraWindowContent
        } else {
            KFPermissionConstants.strings.locToggleCardTitleForModeNetOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel12(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locGpsOnlyCardTitle
        } else {
            KFPermissionConstants.strings.cameraCardContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel13(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locBackgroundDialogContent
        } else {
            KFPermissionConstants.strings.micDialogTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel14(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locOffDialogContent
        } else {
            // In mode 1 the result comes from locToggleDialogTitleForOff(); otherwise
            // locOffDialogContent is read. The two names do not match, so check both sources
            // before changing this label's use.
            KFPermissionConstants.strings.locToggleDialogTitleForOff()
        }

        /**
         * Always the HH background-location dialog title, whatever the config mode.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel15(): String = HHPermissionConstants.tips.locBackgroundDialogTitle

        @JvmStatic
        @PublicApi
        fun permissionLabel16(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.sdcardWindowContent
        } else {
            KFPermissionConstants.strings.micDialogTitleForOff()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel17(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.sdcardDialogTitle
        } else {
            KFPermissionConstants.strings.cameraWindowContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel18(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.calendarDialogContent
        } else {
            KFPermissionConstants.strings.locToggleCardContentForModeGpsOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel19(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.cameraDialogContent
        } else {
            KFPermissionConstants.strings.cameraDialogTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel20(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locGpsOnlyCardContent
        } else {
            KFPermissionConstants.strings.locToggleCardContentForModeNetOnly()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel21(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.micDialogTitle
        } else {
            KFPermissionConstants.strings.locBackgroundCardContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel22(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.cameraWindowTitle
        } else {
            KFPermissionConstants.strings.locForegroundCardContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel23(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.micDialogContent
        } else {
            KFPermissionConstants.strings.locForegroundCardTitle()
        }

        /**
         * Always the HH bluetooth window title; no KF text is consulted.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel24(): String = HHPermissionConstants.tips.bluetoothWindowTitle

        @JvmStatic
        @PublicApi
        fun permissionLabel25(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.micStartOffDialogContent
        } else {
            // Mode 1 gives the KF mic dialog text for the trip check; any other mode gives the HH
            // text for mic start-off.
            KFPermissionConstants.strings.micDialogContentForTripCheck()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel26(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.calendarWindowTitle
        } else {
            KFPermissionConstants.strings.cameraDialogContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel27(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locWindowTitle
        } else {
            KFPermissionConstants.strings.micDialogContentForAutoEndOff()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel28(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locOffDialogTitle
        } else {
            KFPermissionConstants.strings.locWindowTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel29(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.calendarDialogTitle
        } else {
            KFPermissionConstants.strings.locToggleCardContentForTripCheck()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel30(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locBackgroundCardContent
        } else {
            KFPermissionConstants.strings.locBackgroundCardTitle()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel31(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.micWindowContent
        } else {
            KFPermissionConstants.strings.micWindowTitle()
        }

        /**
         * Always the HH mic window title, even when mode 1 is set.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel32(): String = HHPermissionConstants.tips.micWindowTitle

        @JvmStatic
        @PublicApi
        fun permissionLabel33(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.sdcardDialogContent
        } else {
            // Both branches read the sdcard dialog content, one from each source, chosen by the
            // same mode test.
            KFPermissionConstants.strings.sdcardDialogContent()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel34(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locOffCardContent
        } else {
            KFPermissionConstants.strings.locToggleCardTitleForOff()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel35(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locNetOnlyDialogTitle
        } else {
            KFPermissionConstants.strings.locToggleCardContentForOff()
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel36(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locBackgroundCardTitle
        } else {
            KFPermissionConstants.strings.locBackgroundDialogContent()
        }

        /**
         * Always the HH mic-off card content; KF mode gets no separate text here.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel37(): String = HHPermissionConstants.tips.micOffCardContent

        @JvmStatic
        @PublicApi
        fun permissionLabel39(): String = if (isHhPermissionMode()) {
            // Unlike the other branches, neither side here is a labelled tip or a function call:
            // resourcesDelegate and resourcesLazy are read as properties. Both must yield a String
            // for this expression to compile.
            HHPermissionConstants.tips.resourcesDelegate
        } else {
            KFPermissionConstants.strings.resourcesLazy
        }

        @JvmStatic
        @PublicApi
        fun permissionLabel40(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.locOffCardTitle
        } else {
            KFPermissionConstants.strings.locToggleDialogContentForTripCheck()
        }

        /**
         * Last getter. Like the others it repeats the mode lookup, so two labels fetched one after
         * another can come from different sources if the config changes between the calls.
         */
        @JvmStatic
        @PublicApi
        fun permissionLabel41(): String = if (isHhPermissionMode()) {
            HHPermissionConstants.tips.cameraCardContent
        } else {
            KFPermissionConstants.strings.micDialogContentForStartOff()
        }
    }
}
