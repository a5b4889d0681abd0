/*
 * Keeps a single text value in a local SQLite table, using a nested SQLiteOpenHelper that runs the
 * create statement when the database file is first made. open must be called before any other
 * method, since it creates the helper and the writable database every query and update uses; close
 * releases them through the helper. saveValue and readValue both address the row whose _id is 1,
 * so saving updates that row when it exists and inserts it otherwise.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TextStore {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_VALUE = "yhe";

    public static final String TABLE_NAME = "tb_yhe";
    public static final String CREATE_TABLE_SQL = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, yhe text not null);";
    public static final String DB_NAME = "bgm_database1";

    public static final int DB_VERSION = 1;

    public static final String TAG = "DatabaseUtil";

    /**
     * Both stay null until open runs, so earlier calls fail with a NullPointerException.
     */
    public TextStoreHelper helper;
    public SQLiteDatabase database;
    public final Context context;

    public static class TextStoreHelper extends SQLiteOpenHelper {

        public TextStoreHelper(Context paramContext) {
            super(paramContext, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
            // Runs only when the database file does not exist yet.
            paramSQLiteDatabase.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
            new StringBuilder().append("Upgrading database from version ").append(paramInt1).append(" to ").append(paramInt2);
        }

    }

    public TextStore(Context paramContext) {
        this.context = paramContext;
    }

    public TextStore open() throws SQLException {
        this.helper = new TextStoreHelper(this.context);
        this.database = this.helper.getWritableDatabase();
        return this;
    }

    public void close() {
        this.helper.close();
    }

    /**
     * Update a record
     */
    public boolean updateValue(int paramInt, String paramString) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(COLUMN_VALUE, paramString);
        // The id is joined into the where clause; true means at least one row changed, false means
        // no row with that id.
        return database.update(TABLE_NAME, localContentValues, "_id=" + paramInt, null) > 0;
    }


    public Cursor queryById(long paramLong) throws SQLException {
        // Distinct query limited to the given id; the cursor is moved to its first row so callers
        // can read at once, and with no match it sits after the last row.
        Cursor localCursor = database.query(true, TABLE_NAME, new String[]{COLUMN_ID, COLUMN_VALUE}, "_id=" + paramLong, null, null, null, null, null);
        if (localCursor != null) {
            localCursor.moveToFirst();
        }
        return localCursor;
    }


    public String readValue() {
        Cursor localCursor = queryById(1L);
        String str = null;
        if (localCursor != null) {
            // The value column is declared not null, so a matching row ends the loop on its first
            // pass; with no row the loop is skipped and null is returned.
            while (!localCursor.isAfterLast()) {
                str = localCursor.getString(localCursor.getColumnIndex(COLUMN_VALUE));
                if (str != null) {
                    break;
                }
                localCursor.moveToNext();
            }
            // The cursor is closed here, so the string is the only result the caller keeps.
            localCursor.close();
        }
        return str;
    }


    /**
     * Updates row 1 when it exists and inserts it otherwise.
     */
    public void saveValue(String paramString) {
        Cursor localCursor = queryById(1L);
        // moveToFirst returns false on an empty cursor, so a missing row 1 falls through to
        // insert.
        if ((localCursor != null) && (localCursor.moveToFirst()) && (localCursor.getCount() > 0)) {
            updateValue(1, paramString);
        } else {
            insertValue(paramString);
        }
        if (localCursor != null) {
            // The cursor is closed on both paths after the decision is made.
            localCursor.close();
        }
    }

    /**
     * Delete record
     */
    public boolean deleteById(long paramLong) {
        // True only when a row with that id was removed.
        return database.delete(TABLE_NAME, "_id=" + paramLong, null) > 0;
    }

    /**
     * Query all records
     */
    public Cursor queryAll() {
        // The caller owns the returned cursor and must close it.
        return database.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_VALUE}, null, null, null, null, null);
    }


    public long insertValue(String paramString) {
        ContentValues localContentValues = new ContentValues();
        // The value lives in row 1, where readValue and saveValue look for it.
        localContentValues.put(COLUMN_ID, 1);
        localContentValues.put(COLUMN_VALUE, paramString);
        // Returns the new row id, or -1 if the insert fails, for example when row 1 already
        // exists.
        return database.insert(TABLE_NAME, null, localContentValues);
    }
}
