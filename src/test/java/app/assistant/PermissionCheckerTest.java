/*
 * Stores a microphone denial, then runs the permission checker twice. Without the grant, the check
 * fails and the denial stays in the voice_assistant_settings preferences. After RECORD_AUDIO is
 * granted on the shadow application, the check passes and the stored flag reads false.
 */
package app.assistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.AssistantSettings;

/** The microphone check needs the grant; a passing check clears the stored denial. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void recordAudioCheckFollowsGrantAndClearsDenial() {
        Application app = RuntimeEnvironment.getApplication();
        AssistantSettings.getInstance(app).setRecordPermissionDenied(true);
        PermissionChecker checker = new PermissionChecker(app);
        assertFalse(checker.checkRecordAudio());
        // The default is false, so reading true proves that the denial is really stored.
        assertTrue(app.getSharedPreferences("voice_assistant_settings", Context.MODE_PRIVATE)
                .getBoolean("record_permission_denied", false));

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(checker.checkRecordAudio());
        // The default is true, so reading false shows that the passing check wrote false or
        // removed the denial.
        assertFalse(app.getSharedPreferences("voice_assistant_settings", Context.MODE_PRIVATE)
                .getBoolean("record_permission_denied", true));
    }
}
