/*
 * Reads and replaces the city list through a content provider at CONTENT_URI, first making sure
 * the city_index table exists by opening a CityDbHelper. replaceAll clears the provider and
 * batch-inserts the given cities on a new thread, while queryAll reads every row synchronously
 * into CityInfo objects. buildValues and the cursor reads map the same four columns, so a new
 * column must be added to both.
 */
package app.citylist;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import z6.CityInfo;

public class CityStore {
    public static Uri CONTENT_URI = Uri.parse("content://com.didi.gf.driver/city_index");
    public static final String CITY_ID = "cityid";
    public static final String CITY_NAME_COLUMN = "cityName";
    public static final String CREATE_TABLE_SQL = "create table if not exists city_index(_id integer primary key autoincrement,cityid int default 0,groupName text,cityName text,tags text);";
    public static final String GROUP_NAME_COLUMN = "groupName";
    public static final String ID_COLUMN = "_id";
    public static final String TAGS_COLUMN = "tags";
    /**
     * Lazily set by the synchronized getInstance; every other member is static and does not use
     * it.
     */
    public static CityStore instance = null;

    public CityStore() {
    }

    public static ContentValues buildValues(CityInfo cityInfo) {
        ContentValues contentValues = new ContentValues();
        // _id is left out so the table's autoincrement assigns it.
        contentValues.put("cityid", Integer.valueOf(cityInfo.cityID));
        contentValues.put("cityName", cityInfo.cityName);
        contentValues.put("groupName", cityInfo.groupName);
        contentValues.put("tags", cityInfo.tags);
        return contentValues;
    }

    public static Uri getContentUri() {
        return CONTENT_URI;
    }

    public static synchronized CityStore getInstance() {
        if (instance == null) {
            instance = new CityStore();
        }
        return instance;
    }

    public static void replaceAll(Context context, ArrayList<CityInfo> arrayList) {
        try {
            CityDbHelper cityDbHelper = new CityDbHelper(context);
            // Constructing the helper already opens the database and runs onCreate when needed;
            // this check covers a file that exists without the table. Any failure here returns
            // without touching the data.
            if (!cityDbHelper.tableExists()) {
                cityDbHelper.dropTable();
                cityDbHelper.createTable();
            }
        } catch (Exception unused) {
            return;
        }
        // The caller returns before this work runs, so a queryAll right after may still see the
        // old rows or none.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed delete is only logged, and the inserts still run on top of the old
                    // rows.
                    context.getContentResolver().delete(CityStore.getContentUri(), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArrayList arrayList2 = new ArrayList();
                for (CityInfo cityInfo : arrayList) {
                    arrayList2.add(ContentProviderOperation.newInsert(CityStore.getContentUri()).withValues(CityStore.toInsertValues(cityInfo)).build());
                }
                try {
                    // Delete and insert are separate calls, so if the batch throws, the deleted
                    // rows are not restored here. An empty list leaves the table empty.
                    context.getContentResolver().applyBatch("com.didi.gf.driver", arrayList2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static List<CityInfo> queryAll(Context context) {
        try {
            CityDbHelper cityDbHelper = new CityDbHelper(context);
            if (!cityDbHelper.tableExists()) {
                cityDbHelper.dropTable();
                cityDbHelper.createTable();
            }
        } catch (Exception unused) {
            // Returns null only when table setup fails; otherwise the result is a list, possibly
            // empty.
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                Cursor cursorQuery = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
                cursor = cursorQuery;
                if (cursorQuery != null) {
                    while (cursor.moveToNext()) {
                        CityInfo cityInfo = new CityInfo();
                        cityInfo.cityID = cursor.getInt(cursor.getColumnIndex("cityid"));
                        cityInfo.cityName = cursor.getString(cursor.getColumnIndex("cityName"));
                        cityInfo.groupName = cursor.getString(cursor.getColumnIndex("groupName"));
                        cityInfo.tags = cursor.getString(cursor.getColumnIndex("tags"));
                        arrayList.add(cityInfo);
                    }
                    cursor.close();
                }
                if (cursor == null) {
                    return arrayList;
                }
            } catch (Exception e) {
                // A failure mid-read keeps the cities read so far and returns them.
                e.printStackTrace();
                if (cursor == null) {
                    return arrayList;
                }
            }
            cursor.close();
            return arrayList;
        } catch (Throwable e) {
            // Errors that are not Exceptions close the cursor and propagate to the caller.
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
    }

    public static ContentValues toInsertValues(CityInfo cityInfo) {
        return buildValues(cityInfo);
    }
}
