/*
 * Drives PicSelectController's shot path and its confirm path in one activity. The test writes a
 * 200x100 JPEG into a file from newTmpFile and sets it as takeShotTmpFile. onTakeShotResult then
 * compresses it on controller.executor. Shutting the executor down and awaiting termination makes
 * the job finish before the assertions. Idling the main looper then runs whatever the job posted
 * back. showPicture starts PicDisplayActivity for a result, and feeding RESULT_OK back to the
 * activity makes the controller call onPicConfirmed.
 */
package hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.keyreport.supply.pic.PicDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A taken shot is compressed on the controller's thread and handed back with a FileProvider Uri; the picture page's confirm reaches onPicConfirmed. */
@RunWith(RobolectricTestRunner.class)
public class PicSelectControllerTest {
    /** FileProvider keeps each authority's roots statically; each test's app has other folders. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The field is private, so reflection is the only way to reach and clear it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void shotIsCompressedThenConfirmed() throws Exception {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();
        File[] ready = new File[1];
        Uri[] readyUri = new Uri[1];
        boolean[] confirmed = {false};
        PicSelectController controller = new PicSelectController(activity, new PicSelectController.PicCallback() {
            @Override
            public void onPicReady(File img, Uri imgUri) {
                ready[0] = img;
                readyUri[0] = imgUri;
            }

            @Override
            public void onPicConfirmed() {
                confirmed[0] = true;
            }
        });
        controller.setParams(7, 40, 40);
        // onTakeShotResult reads the shot through takeShotTmpFile, set below, not through this
        // call.
        File shot = controller.newTmpFile("shot");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        controller.takeShotTmpFile = shot;

        // A one-slot array of null launchers is enough for this path.
        controller.onTakeShotResult(new ActivityResultLauncher[1], true);
        // shutdown still runs tasks already submitted, so awaitTermination returns true only after
        // the compression ends.
        controller.executor.shutdown();
        assertTrue(controller.executor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ready[0].length() > 0);
        // The original shot is deleted once its compressed copy exists.
        assertFalse(shot.exists());
        // The Uri comes from FileProvider under the authority the app declares.
        assertEquals("com.peltelin.driver.fileprovider", readyUri[0].getAuthority());
        assertEquals(ready[0].getAbsolutePath(), controller.getCompressedPath());

        controller.showPicture(readyUri[0]);
        // The controller starts the display page for a result, so the intent is read from the
        // started-for-result record.
        Intent display = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PicDisplayActivity.class.getName(), display.getComponent().getClassName());
        // Feeding RESULT_OK back through the activity reaches the controller's result handling.
        shadowOf(activity).receiveResult(display, Activity.RESULT_OK, null);
        assertTrue(confirmed[0]);
        page.destroy();
    }
}
