/*
 * Checks VoiceRecorder.start on a Robolectric activity. The listener must see one start and no
 * exception or error, and the recorder must report that it is recording. Its output file must be
 * an AMR file named with 17 digits that begin with the current date and hour. MediaPlayer is first
 * given stub media info so that the prompt played before recording can run under Robolectric.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A report's voice recording starts after the prompt, into an AMR file named by the 24-hour time. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {

    @Test
    public void recordingStartsIntoATimestampedFile() {
        // Every data source is reported as 500 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
        List<String> calls = new ArrayList<>();
        VoiceRecorder recorder = new VoiceRecorder(new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice").getPath(),
                new VoiceRecorder.RecordListener() {
                    @Override public void onException(Exception exception) { calls.add("exception " + exception); }
                    @Override public void onRecordInfo(MediaRecorder mediaRecorder, int i, int i2) { }
                    @Override public void onRecordError(MediaRecorder mediaRecorder, int i, int i2) { calls.add("error"); }
                    @Override public void onStart(MediaRecorder mediaRecorder) { calls.add("start"); }
                    @Override public void onStop(MediaRecorder mediaRecorder) { }
                });
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        try {
            // The hour is read both before and after start, so a run that crosses an hour boundary
            // still accepts the name.
            String before = new SimpleDateFormat("yyyyMMddHH").format(new Date());
            recorder.start(page.get());
            String after = new SimpleDateFormat("yyyyMMddHH").format(new Date());

            assertEquals(List.of("start"), calls);
            assertTrue(recorder.isRecording());
            String name = recorder.getOutputFile().getName();
            // The name must be exactly 17 digits plus .amr, and its first ten digits must be the
            // year, month, day and 24-hour hour around the start call.
            assertTrue(name, name.matches("\\d{17}\\.amr") && (name.startsWith(before) || name.startsWith(after)));
            // The finally block destroys the page even when an assertion fails.
            recorder.stopRecording(page.get(), false);
        } finally {
            page.destroy();
        }
    }
}
