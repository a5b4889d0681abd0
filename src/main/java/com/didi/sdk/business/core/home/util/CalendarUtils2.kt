/*
 * Adds one event with an alert reminder to the device calendar through the CalendarContract
 * provider, and reports each outcome as a numeric "result" on the tracker event
 * "hh_add_calendar_event_result_v2_bt". addCalendarEvent checks the input, binds the preferences
 * and hands off to insertEvent. insertEvent gets a calendar id from getOrCreateAccountId, which
 * searches existing calendars and creates one if none match. The new event row's id then becomes
 * the key of the reminder row. Codes sent are 3 for a null context or bad input, 4 for no
 * calendar, 5 for a failed event insert, 0 for a stored event, 7 for a failed reminder and 99 for
 * any exception.
 */
package com.didi.sdk.business.core.home.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.OmegaTracker
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject

/**
 *
 * @ClassName: CalendarUtils2
 * @Description: 日历工具类
 *
 *
 */
object CalendarUtils2 {

    /** One event, in the arguments addCalendarEvent takes. */
    data class CalendarItem(val title: String, val description: String, val startTime: Long, val endTime: Long, val previousMinutes: Int)

    /**
     * Provider tables; calendarUri is also the base that createCalendar extends with sync-adapter
     * query parameters.
     */
    private val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI
    private val eventUri: Uri = CalendarContract.Events.CONTENT_URI
    private val reminderUri: Uri = CalendarContract.Reminders.CONTENT_URI

    /**
     * Preference file and key under which the chosen calendar id is written whenever one is found
     * or created.
     */
    private const val PREFERENCE_NAME = "hh_calendar_v2"
    private const val DIDI_CALENDAR_ACCOUNT_ID = "hh_calendar_account_id_v2"
    /**
     * CALENDARS_NAME and CALENDARS_ACCOUNT_TYPE are also the keys findTaskAccountId uses to
     * recognise this calendar, so changing them stops earlier calendars from being found and a new
     * one is created.
     */
    private const val CALENDARS_NAME = "hh_task_v2"
    private const val CALENDARS_ACCOUNT_TYPE = "hh_task_list_v2"
    private const val CALENDAR_DISPLAY_NAME = "运营活动2"
    private const val CALENDARS_ACCOUNT_NAME = "运营活动2"

    /**
     * Must be set by initPreferences before setAccountId or getAccountId runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sPrefs: SharedPreferences

    fun initPreferences(context: Context) {
        sPrefs =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Never throws to the caller: every Exception, including provider or permission failures, is
     * caught and tracked as result 99 with its message.
     */
    fun addCalendarEvent(
        context: Context?,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long,
        previousMinutes: Int
    ) {

        try {
            if (context == null) {
                OmegaTracker.getInstance()
                    .trackEvent(
                        id = "hh_add_calendar_event_result_v2_bt",
                        params = mapOf(
                            "result" to 3
                        )
                    )
                return
            }

            // Equal start and end times pass, so start = end = 1000 is accepted, while end 999
            // with start 1000 is rejected.
            if (title.isBlank() || startTime <= 0 || endTime <= 0 || endTime < startTime) {
                OmegaTracker.getInstance()
                    .trackEvent(
                        id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                            "result" to 3
                        )
                    )
                return
            }
            // Has to run before insertEvent, since finding or creating a calendar writes its id
            // through sPrefs.
            initPreferences(context)
            insertEvent(context, title, description, startTime, endTime, previousMinutes)
        } catch (e: Exception) {
            OmegaTracker.getInstance()
                .trackEvent(
                    id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                        "result" to 99,
                        "description" to e.localizedMessage
                    )
                )
        }


    }

    /**
     * Returns -1 when no id has been stored.
     */
    private fun getAccountId(): Long = sPrefs.getLong(DIDI_CALENDAR_ACCOUNT_ID, -1)

    private fun setAccountId(accountId: Long) {
        sPrefs.edit().putLong(DIDI_CALENDAR_ACCOUNT_ID, accountId).apply()
    }

    private fun getOrCreateAccountId(context: Context): Long {
        return findTaskAccountId(context).let {
            if (it < 0) {
                // A failed creation gives -1, so insertEvent only has to check for a negative id.
                // The provider is searched on every call, so a deleted calendar is created again
                // and an existing one is reused even when no id is stored.
                createCalendar(context).takeIf { id -> id >= 0 } ?: -1
            } else {
                it
            }
        }
    }

    /**
     * Suppressed because getColumnIndex may return -1 for an absent column.
     */
    @SuppressLint("Range")
    private fun findTaskAccountId(context: Context): Long {
        // All calendars and all columns are read with no selection; the loop below does the
        // filtering.
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        cursor?.use {
            val count = cursor.count
            if (count > 0) {
                // Walks the count rows by position, using moveToFirst for the first row and
                // moveToNext for each row after it.
                for (i in 0 until count) {
                    if (i == 0) {
                        cursor.moveToFirst()
                    } else {
                        cursor.moveToNext()
                    }
                    val accountType: String =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                    // Calendars whose account type equals CALENDARS_ACCOUNT_TYPE match, as do local
                    // calendars named CALENDARS_NAME, which is how createCalendar stores them. The
                    // first match is stored and returned.
                    if (CALENDARS_ACCOUNT_TYPE == accountType ||
                        (CalendarContract.ACCOUNT_TYPE_LOCAL == accountType &&
                            CALENDARS_NAME == cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.NAME)))
                    ) {
                        return cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                            .also {
                                setAccountId(it)
                            }
                    }
                }
            }
        }
        // Reached when the query gives a null cursor, no rows or no match.
        return -1
    }

    /**
     * 创建日历
     * @param context
     * @return calendarId or -1
     */
    private fun createCalendar(context: Context): Long {
        // The device's default zone id becomes the calendar's time zone.
        val timeZone: TimeZone = TimeZone.getDefault()
        val value: ContentValues = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLACK)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

            // These puts overwrite the account name and type set above, since ContentValues keeps
            // the last value per key, so the row is stored as a local account; findTaskAccountId's
            // second condition matches exactly that.
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        }
        var uri = calendarUri
        // The provider only accepts calendar inserts from a sync adapter, which is signalled
        // through CALLER_IS_SYNCADAPTER plus the account name and type as query parameters.
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CALENDARS_ACCOUNT_TYPE
            )
            .build()
        val result: Uri? = context.contentResolver.insert(uri, value)
        // parseId reads the id from the last path segment of the returned URI; only a successful
        // insert stores that id.
        return if (result == null) -1 else ContentUris.parseId(result).also { setAccountId(it) }
    }

    /**
     * 向指定的日历中插入数据
     * @param context
     * @param title: String,
     * @param description:String,
     * @param startTime:Long,
     * @param endTime:Long,
     * @param previousMinutes:Int
     */
    private fun insertEvent(
        context: Context,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long,
        previousMinutes: Int
    ) {

        // Any negative id means no calendar was found and creation failed.
        val calId: Long = getOrCreateAccountId(context)

        val jsonObject = JSONObject()

        //判断账号是否存在
        if (calId < 0) {
            jsonObject.put("code", 4)
            OmegaTracker.getInstance()
                .trackEvent(
                    id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                        "result" to 4
                    )
                )
            return
        }

        // Setting and reading the millis through Calendar leaves them unchanged, so DTSTART and
        // DTEND equal the inputs in epoch milliseconds.
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = startTime
        val startDTLong = mCalendar.time.time
        mCalendar.timeInMillis = endTime
        val endDTLong = mCalendar.time.time

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(
            CalendarContract.Events.STATUS,
            CalendarContract.Events.STATUS_CONFIRMED
        )
        event.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)
        event.put(CalendarContract.Events.DTSTART, startDTLong)
        event.put(CalendarContract.Events.DTEND, endDTLong)
        event.put(
            CalendarContract.Events.EVENT_TIMEZONE,
            TimeZone.getDefault().displayName
        )

        // The event is inserted as an ordinary caller, without the sync-adapter parameters used
        // for the calendar.
        val newEvent = context.contentResolver?.insert(eventUri, event)

        // A null URI or an id of zero or below counts as failure; no reminder is written then.
        if (newEvent == null || ContentUris.parseId(newEvent) <= 0) {
            Logger2.l().log(" CalendarUtils  addCalendarEvent fail")
            if (newEvent != null) {
                Logger2.l()
                    .log(" CalendarUtils newEvent id is " + ContentUris.parseId(newEvent))
            }
            jsonObject.put("code", 5)
            OmegaTracker.getInstance()
                .trackEvent(
                    id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                        "result" to 5
                    )
                )

            return
        }

        // Success is reported before the reminder is inserted, so a failed reminder sends both 0
        // and then 7 for the same call.
        jsonObject.put("code", 0)
        OmegaTracker.getInstance()
            .trackEvent(
                id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                    "result" to 0
                )
            )

        //进行事件的提前提醒
        val reminderValues = ContentValues()
        // The reminder is linked to the event by its id. MINUTES is the lead time before DTSTART,
        // so 15 fires an alert 15 minutes before the start.
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        reminderValues.put(CalendarContract.Reminders.MINUTES, previousMinutes)
        reminderValues.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        val newReminder =
            context.contentResolver?.insert(reminderUri, reminderValues)

        // The event row is kept when only the reminder insert fails.
        if (newReminder == null){
            Logger2.l()
                .log(" CalendarUtils  addCalendarEvent fail")
            OmegaTracker.getInstance()
                .trackEvent(
                    id = "hh_add_calendar_event_result_v2_bt", params = mapOf(
                        "result" to 7
                    )
                )
        }
    }

}
