/*
 * Checks the permission service that ProviderLoader finds, both through the host's Permission
 * facade and directly. Notification requests must answer from the app's grants and the
 * notification switch. Location must count as granted in the foreground from the fine and coarse
 * grants and need the background grant as a second step. A camera request must still reach its
 * callback when the result is delivered to a recreated activity under the same request code.
 * Listeners registered for one request code must hear only that code's results.
 */
package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.Permission;
import com.didi.sdk.business.api.PermissionModel;
import com.didi.sdk.business.api.PermissionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's permission facade reaches the registered permission service, which answers
 * from the app's grants (notifications switched off count as denied, background location is a
 * second step) and tells each request code's listeners alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionServiceImplTest {

    @Test
    public void hostRequestsReachTheServiceWhichAnswersFromTheGrants() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionService service = spi.ProviderLoader.load(PermissionService.class).get();
        final List<String> results = new ArrayList<>();

        // The runtime permission is granted and notifications are still on, so the first request
        // is answered as granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PermissionModel.Callback callback = new PermissionModel.Callback() {
            @Override
            public void onPermissionGranted(PermissionModel.Item permission) {
                results.add("granted " + permission.name);
            }

            @Override
            public void onPermissionDenied(PermissionModel.Item permission) {
                results.add("denied " + permission.name);
            }
        };
        PermissionModel.Item notification = Permission.getInstance().getDefinitions().notification();
        Permission.getInstance().request(notification, callback);
        // Turning notifications off while the runtime grant stays in place makes the next request
        // count as denied.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Permission.getInstance().request(notification, callback);
        // Both answers are already in the list, in order, so the facade answers notification
        // requests synchronously.
        assertEquals("[granted notification, denied notification]", results.toString());

        LocationPermissionType location = service.getLocationPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(service.isGranted(location, false));
        // Fine and coarse grants satisfy the foreground check but not the background one, which
        // needs ACCESS_BACKGROUND_LOCATION.
        assertFalse(service.isGranted(location, true));
        service.requestPermission(location, false, new PermissionCallback() {
            @Override
            public void onGranted(PermissionType type) {
                results.add("granted " + type.getName());
            }

            @Override
            public void onDenied(PermissionType type) {
                results.add("denied " + type.getName());
            }
        });
        // An already-granted request is answered synchronously, so its entry is third in the list,
        // after the two notification answers.
        assertEquals("granted location", results.get(2));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertTrue(service.isGranted(location, true));
    }

    @Test
    public void theAnswerStillReachesTheCallerAfterTheScreenIsRecreated() {
        final List<String> heard = new ArrayList<>();
        PermissionService service = spi.ProviderLoader.load(PermissionService.class).get();
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        service.requestPermission(service.getCameraPermission(), false, new PermissionCallback() {
            @Override
            public void onGranted(PermissionType type) {
                heard.add("granted " + type.getName());
            }

            @Override
            public void onDenied(PermissionType type) {
                heard.add("denied " + type.getName());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is read from what the activity asked the system for, so the result can
        // be sent back under the same code.
        int code = shadowOf(page.get()).getLastRequestedPermission().requestCode;

        // The result goes to the new activity instance, so the callback has to be found again by
        // its request code rather than through the old activity.
        page.recreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The system dialog is skipped: the granted result is handed straight to the activity, as
        // the system would do.
        page.get().onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The caller hears exactly one answer, the grant, even though the activity was recreated.
        assertEquals("[granted camera]", heard.toString());
    }

    @Test
    public void onlyTheRequestCodesListenersHearTheResult() {
        PermissionService service = spi.ProviderLoader.load(PermissionService.class).get();
        final List<String> heard = new ArrayList<>();
        PermissionListener first = recorder("first", heard);
        PermissionListener second = recorder("second", heard);
        service.addListener(7101, first);
        service.addListener(7102, second);

        service.dispatchGranted(7101, service.getCameraPermission());
        // After its removal, the first listener must not hear the denial sent to 7101.
        service.removeListener(7101, first);
        service.dispatchDenied(7101, service.getCameraPermission());
        service.dispatchDenied(7102, service.getCameraPermission());

        // The second listener heard only 7102's denial, not 7101's grant, and the first listener
        // heard only the grant sent before its removal.
        assertEquals("[first granted camera, second denied camera]", heard.toString());
    }

    /**
     * Each entry is prefixed with the listener's name, so the combined list shows which listener
     * heard which result.
     */
    private static PermissionListener recorder(final String name, final List<String> heard) {
        return new PermissionListener() {
            @Override
            public void onGranted(PermissionType type) {
                heard.add(name + " granted " + type.getName());
            }

            @Override
            public void onDenied(PermissionType type) {
                heard.add(name + " denied " + type.getName());
            }
        };
    }
}
