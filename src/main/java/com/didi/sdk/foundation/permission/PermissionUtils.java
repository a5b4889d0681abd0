package com.didi.sdk.foundation.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.ActivityHostApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission engine: checks runtime permissions, asks for missing ones through a headless
 * fragment on the current screen, and opens the app's settings page.
 */
public final class PermissionUtils {

    static final int REQUEST_CODE = 0x5051;
    static final String FRAGMENT_TAG = "permission_request_fragment";

    private PermissionUtils() {
    }

    /**
     * Asks for the type's permissions, and with {@code afterDialog} for its second-step ones once
     * the first are granted. The callback hears onGranted when all asked-for permissions are held
     * at the end, else onDenied; with no usable screen to ask on it hears onDenied at once.
     */
    public static void requestPermission(@NonNull final PermissionType type, final boolean afterDialog,
                                         @Nullable final PermissionCallback callback) {
        final Context appContext = ActivityHostApi.getInstance().getAppContext();
        if (type.isGranted(appContext, afterDialog)) {
            notifyResult(type, true, callback);
            return;
        }
        final FragmentActivity activity = ActivityHostApi.getInstance().getCurrentActivity();
        if (!canRequestOn(activity)) {
            notifyResult(type, false, callback);
            return;
        }
        String[] missing = missing(appContext, type.getPermissions());
        ask(activity, missing, granted -> {
            if (granted && afterDialog) {
                String[] second = missing(appContext, type.getAfterDialogPermissions());
                ask(activity, second, secondGranted -> notifyResult(type, type.isGranted(appContext, true), callback));
            } else {
                notifyResult(type, type.isGranted(appContext, afterDialog), callback);
            }
        });
    }

    /** Opens the system settings page of the app with package name {@code bundleId}. */
    public static void openAppSettings(@NonNull Context context, @NonNull String bundleId) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", bundleId, null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * {@link PackageManager#PERMISSION_GRANTED} when the type's first-step permissions are held,
     * else {@link PackageManager#PERMISSION_DENIED}; the listener, if given, hears the same.
     */
    public static int getPermissionStatus(@NonNull PermissionType type, @Nullable PermissionListener listener) {
        boolean granted = isGranted(type, false);
        if (listener != null) {
            if (granted) {
                listener.onGranted(type);
            } else {
                listener.onDenied(type);
            }
        }
        return granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    public static boolean isGranted(@NonNull PermissionType type, boolean afterDialog) {
        return type.isGranted(ActivityHostApi.getInstance().getAppContext(), afterDialog);
    }

    private static void notifyResult(PermissionType type, boolean granted, @Nullable PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted(type);
        } else {
            callback.onDenied(type);
        }
    }

    private static boolean canRequestOn(@Nullable FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && !activity.getSupportFragmentManager().isStateSaved();
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionType.allGranted(context, new String[]{permission})) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    /** Shows the system dialog for the permissions; with nothing to ask, answers true at once. */
    private static void ask(FragmentActivity activity, String[] permissions, ResultListener listener) {
        if (permissions.length == 0) {
            listener.onResult(true);
            return;
        }
        if (!canRequestOn(activity)) {
            listener.onResult(false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    interface ResultListener {
        void onResult(boolean allGranted);
    }

    /**
     * Headless fragment that asks once and removes itself. Re-created by the system after process
     * death it has no listener, so it removes itself without asking.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ResultListener listener;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null || permissions == null) {
                removeSelf();
                return;
            }
            setRetainInstance(true);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allGranted = results.length > 0;
            for (int result : results) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            ResultListener l = listener;
            listener = null;
            removeSelf();
            if (l != null) {
                l.onResult(allGranted);
            }
        }

        private void removeSelf() {
            FragmentManager fm = getParentFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
