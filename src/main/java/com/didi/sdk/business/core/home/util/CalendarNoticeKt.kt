/*
 * Builds a calendar item from a notice, giving null unless description, start, duration and remind
 * time are all present.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.TextUtil

/**
 * 日历提醒扩展函数：将 CalendarNoticeInfo 转换为 CalendarItem，描述为空或时间字段缺失时返回 null
 */
internal fun CalendarNoticeInfo?.toCalendarItem(): CalendarUtils2.CalendarItem? {
    val startOnService = this?.startTime
    val duration = this?.duration
    val remindOnService = this?.remindTime
    // A blank title is allowed and becomes an empty string.
    if (TextUtil.isEmpty(this?.description) || startOnService == null || duration == null || remindOnService == null) {
        return null
    }

    val beginTime = startOnService * 1000
    val endTime = (startOnService + duration) * 1000
    // Lead time is start minus remind divided by 60, e.g. start 7200, remind 6600 gives 600 / 60 =
    // 10.
    val advance = ((startOnService - remindOnService) / 60).toInt()
    return CalendarUtils2.CalendarItem(
        this?.title.orEmpty(),
        this?.description.orEmpty(),
        beginTime,
        endTime,
        advance
    )
}
