// Stand-in for the host SDK's permission facade: hands requests to the app's PermissionService, else asks Android from the current page.
package com.didi.sdk.business.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.permission.PermissionCallback;
import com.didi.sdk.foundation.permission.PermissionType;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests a permission through the app's registered {@link PermissionService} when it knows the permission, else
 * through the current page's activity-result registry. A permission already held is reported granted at once; without
 * a page to ask from, the request is reported denied.
 */
public final class Permission {
    private static final Permission INSTANCE = new Permission();

    private final Definitions definitions = new Definitions();
    private final AtomicInteger nextRequest = new AtomicInteger();

    private Permission() {
    }

    public static Permission getInstance() {
        return INSTANCE;
    }

    /** The host's tip style (setting "permission_mode": 1 for the KF texts); null when the host sets none. */
    @Nullable
    public Config getConfig() {
        String mode = HostSettings.get("permission_mode", null);
        if (mode == null) {
            return null;
        }
        try {
            return new Config(Integer.parseInt(mode.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Definitions getDefinitions() {
        return definitions;
    }

    /** Hands the request to the app's registered {@link PermissionService} when it knows the permission. */
    public void request(PermissionModel.Item permission, PermissionModel.Callback callback) {
        PermissionService service = spi.ProviderLoader.load(PermissionService.class).get();
        if (service != null && permission == definitions.notification()) {
            service.requestPermission(service.getNotificationPermission(), false, new PermissionCallback() {
                @Override
                public void onGranted(PermissionType type) {
                    callback.onPermissionGranted(permission);
                }

                @Override
                public void onDenied(PermissionType type) {
                    callback.onPermissionDenied(permission);
                }
            });
            return;
        }
        Context context = ActivityHostApi.getInstance().getAppContext();
        if (granted(context, permission)) {
            callback.onPermissionGranted(permission);
            return;
        }
        FragmentActivity page = ActivityHostApi.getInstance().getCurrentActivity();
        if (page == null) {
            callback.onPermissionDenied(permission);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = page.getActivityResultRegistry().register("host_permission_" + nextRequest.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        all &= Boolean.TRUE.equals(value);
                    }
                    if (all) {
                        callback.onPermissionGranted(permission);
                    } else {
                        callback.onPermissionDenied(permission);
                    }
                });
        launcher[0].launch(permission.permissions);
    }

    private static boolean granted(Context context, PermissionModel.Item permission) {
        for (String name : permission.permissions) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permissions the host knows. */
    public static final class Definitions {
        private final PermissionModel.Item notification =
                new PermissionModel.Item("notification", Manifest.permission.POST_NOTIFICATIONS);

        public PermissionModel.Item notification() {
            return notification;
        }
    }

    public static final class Config {
        private final int mode;

        Config(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }
}
