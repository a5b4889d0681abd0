/*
 * Checks Utils' readings of permission, location switch, cell and airplane state against
 * Robolectric shadows, along with its location and MCC/MNC rules. The first test changes the
 * shadow state step by step and reads again after each change, so the order of its steps matters.
 * The second test clears the static MCC/MNC cache around its calls so that no value leaks between
 * tests.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Permission and status values read from Android state (locating allowed once granted); location validity and MCC/MNC rules. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void permissionAndStatusFlagsFollowAndroidState() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is on, but the network provider is off and no permission is granted, so every
        // reading below starts at its negative value.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        assertFalse(Utils.isLocationPermissionGranted(app));
        assertEquals(0, Utils.getLocatePermissionState(app));
        assertFalse(Utils.isNetworkLocateEnabled(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(Utils.isLocationPermissionGranted(app));
        // With fine location granted the state is 1, and with both GPS and network providers
        // enabled the switch level is high accuracy.
        assertEquals(1, Utils.getLocatePermissionState(app));
        assertTrue(Utils.isNetworkLocateEnabled(app));
        assertEquals(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY, Utils.getLocSwitchLevel(app));
        // The strategy is static; it is restored before the assertion so that a failure cannot
        // leave it changed for later tests.
        Config.locatePermissionStrategy = Config.LocatePermissonStrategy.LOCATE_IF_SYSTEM_PERMISSON_ALLOWED;
        boolean allowed = Utils.checkLocatePermission(app);
        Config.locatePermissionStrategy = Config.LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;
        assertTrue(allowed);
        assertFalse(Utils.isShowAuthorizationDialog(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Adding the background permission raises the state from 1 to 3.
        assertEquals(3, Utils.getLocatePermissionState(app));
        shadowOf(lm).setLocationEnabled(false);
        // Turning location off makes the granted check false even though the permission is still
        // held.
        assertFalse(Utils.isLocationPermissionGranted(app));
        assertEquals(Settings.Secure.LOCATION_MODE_OFF, Utils.getLocSwitchLevel(app));

        // A GSM cell reads as type 1 normally and as 0 once airplane mode is on.
        assertEquals(1, Utils.getCellType(new GsmCellLocation(), app));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        assertTrue(Utils.isAirplaneModeOn(app));
        assertEquals(0, Utils.getCellType(new GsmCellLocation(), app));
    }

    @Test
    public void validLocationAndMccMncRules() {
        // A new Location sits at 0,0 with no accuracy and is refused; setting an accuracy of 10 is
        // enough to make it valid.
        Location zero = new Location("gps");
        assertFalse(Utils.isValidLocation(zero));
        zero.setAccuracy(10);
        assertTrue(Utils.isValidLocation(zero));
        Location far = new Location("gps");
        // Longitude 181 is outside the valid range, and NaN is refused as well.
        far.setLongitude(181);
        assertFalse(Utils.isValidLocation(far));
        far.setLongitude(Double.NaN);
        assertFalse(Utils.isValidLocation(far));
        assertFalse(Utils.isValidLocation(null));

        Application app = RuntimeEnvironment.getApplication();
        // The cache is cleared first so that the operator string is actually read, not a value
        // left from an earlier call.
        Utils.cachedMccMnc = null;
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46011");
        // "46011" splits into its first three digits as MCC "460" and the rest as MNC "11".
        assertArrayEquals(new String[]{"460", "11"}, Utils.getMccMnc(app));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("");
        // An empty operator does not replace the cached pair, so the earlier result comes back.
        assertArrayEquals(new String[]{"460", "11"}, Utils.getMccMnc(app));
        Utils.cachedMccMnc = null;
    }
}
