package app.sound;

import static org.junit.Assert.assertEquals;

import com.didichuxing.security.model.diface.R;

import org.junit.Test;

/** A liveness prompt's file name gives its raw sound, an unknown name gives -1. */
public class SoundResourcesTest {

    @Test
    public void fileNameGivesRawIdOrMinusOne() {
        assertEquals(R.raw.jalnovel_face_meglive_failed, SoundResources.getSoundId("jalnovel_face_meglive_failed.mp3"));
        // The lookup needs the whole file name with its extension; the bare name gives -1.
        assertEquals(-1, SoundResources.getSoundId("jalnovel_face_meglive_failed"));
    }
}
