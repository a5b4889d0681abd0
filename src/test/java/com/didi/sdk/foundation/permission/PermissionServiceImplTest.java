package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** CORE-7: the permission service answers from the app's grants; background location is a second step. */
@RunWith(RobolectricTestRunner.class)
public class PermissionServiceImplTest {

    @Test
    public void locationCountsBackgroundOnlyAfterTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionServiceImpl service = new PermissionServiceImpl();
        LocationPermissionType location = service.getLocationPermission();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(service.isGranted(location, false));
        assertFalse(service.isGranted(location, true));

        final List<String> results = new ArrayList<>();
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
        assertEquals("granted location", results.get(0));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertTrue(service.isGranted(location, true));
    }
}
