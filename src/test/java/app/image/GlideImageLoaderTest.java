/*
 * Copies a bundled asset into the app's cache directory and asks Glide2 to load that absolute file
 * path into an anonymous target. It then polls the main looper until the target's callback has
 * stored a drawable. A one-element array is the only state shared between the callback and the
 * polling loop.
 */
package app.image;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import target.TargetWrapper;
import zenvoro.Glide2;

/** Glide2 loads an image through the image loader the registry hands it, into the caller's target. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {
    @Test
    public void glide2LoadsIntoTheTarget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "icon.png");
        // Try-with-resources closes both streams before the load starts, so the loader reads a
        // finished file.
        try (InputStream in = context.getAssets().open("map/reason_jolt.png"); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream. Only the n bytes actually read are written, so a
            // short final read does not copy stale bytes left in the buffer.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        // The anonymous target can capture only effectively final locals, so the result goes into
        // the array's one mutable slot.
        Drawable[] loaded = new Drawable[1];

        Glide2.with(context).load(file.getAbsolutePath()).into(new TargetWrapper<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                loaded[0] = resource;
            }
        });
        // Polls at most 600 times at 50 ms, about 30 s, and stops as soon as a drawable arrives.
        // Each pass idles the main looper so that callbacks posted to it can run.
        for (int i = 0; i < 600 && loaded[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(loaded[0]);
    }
}
