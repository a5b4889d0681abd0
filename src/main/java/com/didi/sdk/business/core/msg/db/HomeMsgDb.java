/*
 * One helper instance, made lazily from the app context, serves every static query and every Dao
 * write. Reads fetch only the JSON column and rebuild each message with a shared Gson, newest push
 * first. Writes serialize the whole message and copy its push time, disappear time and hidden mark
 * from the same object into their own columns, so the filter columns and the JSON agree at write
 * time.
 */
package com.didi.sdk.business.core.msg.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The home message table (one row per message id) in the app's database "home_msg.db". A row keeps
 * the message as JSON, with its push time, disappear time and hidden mark as columns to query on.
 * A message is valid while it has not expired and no disappear strategy has hidden it.
 */
public final class HomeMsgDb extends SQLiteOpenHelper {

    private static final String DB_NAME = "home_msg.db";
    private static final String TABLE = "home_msg";
    /**
     * The placeholder takes the current time in seconds, and a row is valid only while
     * disappear_time is strictly later. At now 1000, a row with disappear_time 1000 is already
     * invalid, the same boundary HomeMsg.isExpired uses.
     */
    private static final String VALID = "(disappear_time = 0 OR disappear_time > ?) AND could_cancel != "
            + HomeMsg.COULD_CANCEL_HIDDEN;

    /**
     * volatile lets the double-checked locking in get() hand other threads a fully built helper.
     */
    private static volatile HomeMsgDb instance;
    private static final Gson GSON = new Gson();

    private final Dao dao = new Dao();

    private HomeMsgDb(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * The second null check, under the class lock, stops two threads that both saw null from each
     * building a helper.
     */
    private static HomeMsgDb get() {
        if (instance == null) {
            synchronized (HomeMsgDb.class) {
                if (instance == null) {
                    instance = new HomeMsgDb(ActivityHostApi.getInstance().getAppContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT PRIMARY KEY NOT NULL, push_time INTEGER NOT NULL,"
                + " disappear_time INTEGER NOT NULL, could_cancel INTEGER NOT NULL, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static Dao getDao() {
        return get().dao;
    }

    @Nullable
    public static HomeMsg queryById(@Nullable String msgId) {
        // A null id returns null without touching the database; msg_id is the key, so at most one
        // row matches.
        if (msgId == null) {
            return null;
        }
        List<HomeMsg> found = query("msg_id = ?", new String[]{msgId});
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every stored message, newest push first. */
    public static List<HomeMsg> queryAll() {
        return query(null, null);
    }

    /** The valid messages, newest push first. */
    public static List<HomeMsg> queryValid() {
        return query(VALID, new String[]{String.valueOf(nowSeconds())});
    }

    /** The number of valid messages. */
    public static int queryCount() {
        try (Cursor cursor = get().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + VALID,
                new String[]{String.valueOf(nowSeconds())})) {
            // COUNT(*) gives one row even on an empty table; the 0 covers a cursor that has no
            // row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private static List<HomeMsg> query(@Nullable String where, @Nullable String[] args) {
        List<HomeMsg> result = new ArrayList<>();
        try (Cursor cursor = get().getReadableDatabase().query(TABLE, new String[]{"data"}, where, args,
                null, null, "push_time DESC")) {
            while (cursor.moveToNext()) {
                // Transient fields such as msgTabType are not in the JSON, so they come back at
                // their defaults.
                result.add(GSON.fromJson(cursor.getString(0), HomeMsg.class));
            }
        }
        return result;
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Writes of the table. */
    public final class Dao {

        /** Stores the message; one already stored under its id is replaced. */
        public void insert(HomeMsg msg) {
            getWritableDatabase().insertWithOnConflict(TABLE, null, values(msg), SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void update(HomeMsg msg) {
            // Matches by msg_id; a message that was never stored changes no row.
            getWritableDatabase().update(TABLE, values(msg), "msg_id = ?", new String[]{msg.mMsgId});
        }

        public void delete(HomeMsg msg) {
            getWritableDatabase().delete(TABLE, "msg_id = ?", new String[]{msg.mMsgId});
        }

        private ContentValues values(HomeMsg msg) {
            ContentValues values = new ContentValues();
            values.put("msg_id", msg.mMsgId);
            values.put("push_time", msg.mPushTimeInSeconds);
            values.put("disappear_time", msg.mDisappearTime);
            values.put("could_cancel", msg.mCouldCancel);
            // Fields without their own column, such as the title, can only be read back from this
            // JSON.
            values.put("data", GSON.toJson(msg));
            return values;
        }
    }
}
