// Stand-in for the download SDK's database of finished downloads: URL to file path, kept in shared preferences.
package com.didichuxing.download.greendao;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadDbHelper {
    private final SharedPreferences prefs;

    public DownloadDbHelper(Context context) {
        prefs = context.getSharedPreferences("download_db", Context.MODE_PRIVATE);
    }

    public void put(String url, String path) {
        prefs.edit().putString(url, path).apply();
    }

    public String get(String url) {
        return prefs.getString(url, null);
    }
}
