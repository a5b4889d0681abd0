/*
 * Requests the notification permission on Android 13 and later, at most once per 30 days after a
 * denial. request() returns early on older SDK levels, when the permission guide is disabled, or
 * when notifications are already enabled. It then checks the stored denial time and prompts only
 * when none is recorded or it is older than the window.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionGuideApi
import com.didi.sdk.business.api.PermissionModel
import com.didi.sdk.foundation.tools.NotificationUtil

object NotificationPermissionManager {

    const val TAG = "MainPermissionManager -> "


    private val permissionStorage = KvStorage.getInstance().getStorage("permission_storage_control")

    private const val KEY_TIME_NOTIFICATION = "notification_local_time"


    // 通知权限记录过期间隔时间
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 60 * 60 * 1000L

    /**
     * Backed by persistent key-value storage, so the denial time survives restarts; 0 means no
     * denial was recorded.
     */
    private var localTime: Long
        set(value) {
            permissionStorage.putLong(KEY_TIME_NOTIFICATION, value)
        }
        get() {
            return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
        }


    @JvmStatic
    fun request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The notification runtime permission only exists from Android 13 on
            return
        }

        if (PermissionGuideApi.getInstance().isEnabled()) {
            val allPermit = NotificationUtil.isNotificationEnabled()
            if (allPermit) {
                return
            }

            var isNeedRequest = true
            val currentTime = System.currentTimeMillis()
            val savedTime = localTime
            // For example, a denial 10 days ago is under 30 days, so no prompt is shown, while one
            // 31 days ago allows a new request.
            if (savedTime > 0) {
                if (currentTime - savedTime < EXPIRED_DURATION_NOTIFICATION) {
                    isNeedRequest = false
                }
            }
            if (!isNeedRequest) {
                return
            }
            Permission.getInstance().request(Permission.getInstance().getDefinitions().notification(), object : PermissionModel.Callback() {
                override fun onPermissionGranted(permission: PermissionModel.Item?) {
                    Logger2.getInstance().info(TAG, "notification permission：${"onPermissionGranted"}")
                }

                override fun onPermissionDenied(permission: PermissionModel.Item?) {
                    // Only a denial starts the waiting window; a grant records nothing.
                    localTime = System.currentTimeMillis()
                    Logger2.getInstance().info(TAG, "notification permission：${"onPermissionDenied"}")
                }

            })

        }
    }

}
