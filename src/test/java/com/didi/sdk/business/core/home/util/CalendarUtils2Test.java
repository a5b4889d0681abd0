/*
 * Registers an in-memory calendar provider under CalendarContract.AUTHORITY and calls
 * addCalendarEvent twice. Between the calls, the calendar created by the first call is deleted
 * through the content resolver. The provider refuses events for unknown calendar ids, so two
 * counted events mean the second call created a fresh calendar before inserting its event.
 */
package com.didi.sdk.business.core.home.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A reminder is still added after the user deleted the app's calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarUtils2Test {

    /** Keeps calendars and events in memory and refuses an event whose calendar does not exist. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Calendars keyed by id in insertion order; events counts only the event inserts that were
         * accepted.
         */
        final Map<Long, ContentValues> calendars = new LinkedHashMap<>();
        int events;
        /**
         * One id counter serves both tables. For example, the first calendar gets 1 and its event
         * 2, and a calendar created after the deletion gets 3.
         */
        private long nextId = 1;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores projection, selection and sort order, and returns every stored calendar with
            // its id, account type and name.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.Calendars.NAME});
            for (Map.Entry<Long, ContentValues> e : calendars.entrySet()) {
                cursor.addRow(new Object[]{e.getKey(), e.getValue().getAsString(CalendarContract.Calendars.ACCOUNT_TYPE),
                        e.getValue().getAsString(CalendarContract.Calendars.NAME)});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The first path segment names the table, such as "calendars" or "events".
            String table = uri.getPathSegments().get(0);
            if (table.equals("calendars")) {
                calendars.put(nextId, values);
            } else if (table.equals("events")) {
                // An event without a calendar id, or with an id not in the map, gets a null Uri
                // and is not counted.
                if (!calendars.containsKey(values.getAsLong(CalendarContract.Events.CALENDAR_ID))) {
                    return null;
                }
                events++;
            }
            return ContentUris.withAppendedId(uri, nextId++);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes only calendars, by the id at the end of the Uri, and reports 1 row when one
            // existed.
            return calendars.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }
    }

    @Test
    public void eventIsAddedAfterTheCalendarWasDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        CalendarProvider provider = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        CalendarUtils2.INSTANCE.addCalendarEvent(context, "Bonus", "Peak hours", 1_000L, 2_000L, 5);
        // Only the first call has run, so the first key is the calendar it created.
        long calendarId = provider.calendars.keySet().iterator().next();
        context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId), null, null);

        CalendarUtils2.INSTANCE.addCalendarEvent(context, "Bonus", "Peak hours", 3_000L, 4_000L, 5);
        // Had the second call reused the deleted calendar id, its insert would return null and the
        // count would stay at 1.
        assertEquals(2, provider.events);
    }
}
