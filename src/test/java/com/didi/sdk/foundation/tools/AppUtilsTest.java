/*
 * Checks AppUtils on a live MainActivity and on plain values. The dialog is read back through
 * ShadowAlertDialog, getAppName resolves a platform string id, and decryptHex is checked against
 * text that this test encrypts itself with AES/CBC/PKCS5Padding and AppUtils.aesIv.
 */
package com.didi.sdk.foundation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The foundation helpers show a title and message as an "OK" dialog on the given screen, read the
 * app's resources through AppEnvironment and decrypt hex text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void messageDialogShowsTheMessageOnTheScreen() {
        // setup takes the activity through create, start and resume, so it can host a dialog.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();

        AppUtils.showDialogWithButton(home.get(), "GPS is off", "Turn on location");
        // Idling lets any work posted to the main looper run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("GPS is off", shadowOf(dialog).getTitle().toString());
        assertEquals("Turn on location", shadowOf(dialog).getMessage().toString());
        // Ends the activity's lifecycle so it does not stay alive into other tests.
        home.pause().stop().destroy();
    }

    @Test
    public void appNameIsTheStringOfTheGivenIdAndHexIsDecrypted() throws Exception {
        // android.R.string.ok resolves to "OK", so getAppName returns the text of whatever string
        // id it is given.
        assertEquals("OK", AppUtils.getAppName(android.R.string.ok));

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A 16-byte key selects AES-128; the IV must be AppUtils.aesIv, or decryptHex could not
        // reverse the text.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AppUtils.aesIv.getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal("driver 42".getBytes(StandardCharsets.UTF_8))) {
            // Lowercase hex with two digits per byte, so a byte of 10 becomes "0a" and the text
            // length is twice the cipher length.
            hex.append(String.format("%02x", b));
        }
        assertEquals("driver 42", AppUtils.decryptHex(hex.toString(), "0123456789abcdef"));
    }

    @Test
    public void emptyTextHasNoRepeatingChars() {
        assertFalse(AppUtils.hasRepeatingChars(""));
        // An empty string counts as having no repeats, while "1111" does.
        assertTrue(AppUtils.hasRepeatingChars("1111"));
    }
}
