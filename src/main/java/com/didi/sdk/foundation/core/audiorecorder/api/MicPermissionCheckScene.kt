package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.annotation.IntDef

/**
 * Where a permission check comes from: 0 default, 1 before going online, 2 listening for orders,
 * 3 serving an order, 4 trip end, 5 a web page.
 */
@IntDef(0, 1, 2, 3, 4, 5)
@Retention(AnnotationRetention.SOURCE)
annotation class MicPermissionCheckScene
