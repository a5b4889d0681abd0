/*
 * Opens a SQLite database holding one city_index table of city rows. It creates the table on first
 * open and, on upgrade, drops or adds it depending on the old version. The writable handle is
 * opened while the object is built and kept in a public field. The no-argument create, drop and
 * existence helpers use that field, while the overloads taking a database serve the open
 * callbacks.
 */
package app.citylist;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "didi.db";
    public static final int DB_VERSION = 26;
    public static final String TABLE_NAME = "city_index";
    /**
     * Field initializers run after the super constructor, so building the helper opens the file
     * and may fire onCreate or onUpgrade before this field is assigned.
     */
    public SQLiteDatabase database = getWritableDatabase();

    public CityDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public void createTable() {
        this.database.execSQL("create table if not exists city_index(_id integer primary key autoincrement,cityid int default 0,groupName text,cityName text,tags text);");
    }

    public void dropTable() {
        this.database.execSQL("DROP TABLE IF EXISTS city_index");
    }

    public void dropTable(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS city_index");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Uses the passed handle because the database field is still unassigned while
        // getWritableDatabase is running.
        createTable(sQLiteDatabase);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // An old version of 0 drops and recreates the table, and 1 to 16 only add it if absent,
        // ignoring errors. From 17 on nothing changes, so an upgrade from 20 to 26 is a no-op.
        if (i < 1) {
            dropTable(sQLiteDatabase);
            onCreate(sQLiteDatabase);
        } else if (i < 17) {
            try {
                sQLiteDatabase.execSQL("create table if not exists city_index(_id integer primary key autoincrement,cityid int default 0,groupName text,cityName text,tags text);");
            } catch (Exception unused) {
            }
        }
    }

    public boolean tableExists() {
        Cursor cursorRawQuery = this.database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'city_index'", null);
        // A null cursor counts as "table absent", the same as an empty result.
        if (cursorRawQuery != null) {
            if (cursorRawQuery.getCount() > 0) {
                cursorRawQuery.close();
                return true;
            }
            cursorRawQuery.close();
        }
        return false;
    }

    public void createTable(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table if not exists city_index(_id integer primary key autoincrement,cityid int default 0,groupName text,cityName text,tags text);");
    }
}
