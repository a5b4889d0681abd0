/*
 * Maps sound file names to raw Android resource ids in a static table filled once at class load,
 * and looks up ids with -1 returned for names not in the table.
 */
package app.sound;

import com.didichuxing.security.model.diface.R;

import java.util.HashMap;
import java.util.Map;

public class SoundResources {
    /**
     * Keys include the .mp3 extension, so callers must pass the full file name, for example
     * "jalnovel_audio_face_tip.mp3".
     */
    public static final Map<String, Integer> soundIds;

    static {
        soundIds = new HashMap<>();

        soundIds.put("jalnovel_face_meglive_eye_blink.mp3", R.raw.jalnovel_face_meglive_eye_blink);
        soundIds.put("jalnovel_face_meglive_failed.mp3", R.raw.jalnovel_face_meglive_failed);
        soundIds.put("jalnovel_face_meglive_mouth_open.mp3", R.raw.jalnovel_face_meglive_mouth_open);
        soundIds.put("jalnovel_face_meglive_pitch_down.mp3", R.raw.jalnovel_face_meglive_pitch_down);
        soundIds.put("jalnovel_face_meglive_success.mp3", R.raw.jalnovel_face_meglive_success);
        soundIds.put("jalnovel_face_meglive_well_done.mp3", R.raw.jalnovel_face_meglive_well_done);
        soundIds.put("jalnovel_face_meglive_yaw.mp3", R.raw.jalnovel_face_meglive_yaw);
        soundIds.put("jalnovel_audio_read_aloud.mp3", R.raw.jalnovel_audio_read_aloud);
        soundIds.put("jalnovel_audio_face_tip.mp3", R.raw.jalnovel_audio_face_tip);
        soundIds.put("jalnovel_audio_face_tip_long.mp3", R.raw.jalnovel_audio_face_tip_long);
    }

    /**
     * A found id is unboxed and returned; a null key or an unknown name such as "x.mp3" gets null
     * from the map and yields -1.
     */
    public static int getSoundId(String key) {
        Integer resId = soundIds.get(key);
        return resId != null ? resId : -1; // 返回-1表示无效资源
    }

    /**
     * Always reports true without inspecting the table.
     */
    public static boolean isAvailable() {
        return true;
    }
}
