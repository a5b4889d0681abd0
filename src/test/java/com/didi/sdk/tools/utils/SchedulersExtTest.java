/*
 * Checks small helpers from IOUtil, SchedulersExtKt and TimeUtils. Main-looper scheduling is
 * observed by advancing the looper's clock with idleFor, so the delays take no real time. The
 * content URI case registers the local Files provider under the authority c2.files.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Streams go to files and back; functions posted to the main looper can be re-posted and
 * removed; a missing task schedules nothing; a content URI's file path is its _data column; the
 * time-zone text reads as minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulersExtTest {

    @Test
    public void streamIsWrittenToAFileAndReadBack() {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c2.txt").getPath();
        // Leading and trailing spaces and a newline around "trip 7" check that readText returns
        // the content trimmed.
        byte[] text = " trip 7 \n".getBytes(StandardCharsets.UTF_8);

        // writeStream reports success with true.
        assertEquals(true, IOUtil.File.writeStream(new ByteArrayInputStream(text), path));
        assertEquals("trip 7", IOUtil.readText(path));
    }

    @Test
    public void mainLooperFunctionsAreRepostedAndRemoved() {
        // A one-element array lets the lambda increment a counter that the test can read.
        final int[] runs = {0};
        Function0<Unit> count = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };

        SchedulersExtKt.repostFunctionOnMain(count, 100L);
        // The same function is reposted before its first delay ends; a single run after 200 ms
        // shows the repost replaced the pending one instead of adding a second.
        SchedulersExtKt.repostFunctionOnMain(count, 100L);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1, runs[0]);

        SchedulersExtKt.postFunctionDelayedOnMain(count, 100L);
        // Removed before its 100 ms delay passes, so the count stays at 1.
        SchedulersExtKt.removeFunctionFromMain(count);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1, runs[0]);

        // A null task schedules nothing and returns null.
        assertNull(SchedulersExtKt.scheduleFunctionWithDelay(null, 10L));
        // The cast picks the Callable overload of the scheduling helper.
        assertNull(SchedulersExtKt.scheduleCallableWithDelay((Callable<String>) null, 10L));
    }

    @Test
    public void contentFilePathIsReadFromTheDataColumn() {
        Robolectric.setupContentProvider(Files.class, "c2.files");
        Uri uri = Uri.parse("content://c2.files/photo/1");

        // _data is the third column, so the path has to be looked up by column name, not by the
        // first or second position.
        assertEquals("/sdcard/DCIM/a.jpg", IOUtil.getFilePath(RuntimeEnvironment.getApplication(), uri));
    }

    @Test
    public void nowTextIsTheZoneOffsetInMinutes() {
        TimeZone saved = TimeZone.getDefault();
        // GMT+05:30 is 5 × 60 + 30 = 330 minutes, the number getNowText must return.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            assertEquals(330, Integer.parseInt(TimeUtils.getNowText()));
        } finally {
            // Restores the default zone so later tests run in the zone they started with.
            TimeZone.setDefault(saved);
        }
    }

    /** A media provider whose rows list the display name before the file path. */
    public static class Files extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data"});
            // Every query returns this one row, whatever the URI.
            cursor.addRow(new Object[]{1, "a.jpg", "/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The other provider operations are not used by the test and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
