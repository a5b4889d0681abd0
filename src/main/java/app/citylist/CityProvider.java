/*
 * Exposes the city_index table through the ContentProvider interface. Each of query, insert,
 * delete and update first gets the CityDbHelper lazily, creating the table on first use. It then
 * passes the caller's selection, arguments and values straight to that one table. The URI picks
 * nothing; insert uses it only to build the new row's URI.
 */
package app.citylist;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the city_index table of CityDbHelper under content://com.didi.gf.driver/city_index.
 */
public class CityProvider extends ContentProvider {
    private CityDbHelper helper;

    @Override
    public boolean onCreate() {
        // Returning true without opening anything defers database work to the first call.
        return true;
    }

    /**
     * Synchronized so that concurrent first calls build a single helper and create the table at
     * most once.
     */
    private synchronized CityDbHelper helper() {
        if (helper == null) {
            helper = new CityDbHelper(getContext());
            if (!helper.tableExists()) {
                helper.createTable();
            }
        }
        return helper;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper().database.query(CityDbHelper.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned URI is the caller's URI with the row id from the insert appended.
        return ContentUris.withAppendedId(uri, helper().database.insert(CityDbHelper.TABLE_NAME, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper().database.delete(CityDbHelper.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper().database.update(CityDbHelper.TABLE_NAME, values, selection, selectionArgs);
    }
}
