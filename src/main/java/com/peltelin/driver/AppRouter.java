package com.peltelin.driver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * Opens the app's own pages by URI. A page takes a URI by declaring an intent filter for it in the
 * manifest, so the route table is the manifest and nothing leaves the app's package.
 */
public final class AppRouter {

    private static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    /** True when one of the app's activities declares it takes this URI. */
    public boolean canHandle(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }
        Context context = HHDriverApplication.getInstance();
        // MATCH_DEFAULT_ONLY counts only filters with CATEGORY_DEFAULT, the same activities
        // startActivity picks for this implicit intent.
        return context.getPackageManager().resolveActivity(buildIntent(context, uri), PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * Starts the activity that takes the URI, with the URI as its data. A URI no page takes is
     * ignored and false returned.
     */
    public boolean open(@Nullable Uri uri) {
        // Checked first so startActivity never meets a URI no page takes, which would throw
        // ActivityNotFoundException.
        if (!canHandle(uri)) {
            return false;
        }
        Context context = HHDriverApplication.getInstance();
        Intent intent = buildIntent(context, uri);
        // The application context has no task of its own, so starting an activity from it needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private static Intent buildIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Resolution is limited to this app's package, so no other app's activity can take the
        // URI.
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
