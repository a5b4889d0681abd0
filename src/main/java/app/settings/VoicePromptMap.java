/*
 * Maps voice prompt file names to raw audio resource IDs and lets callers look up an ID by name,
 * with -1 marking a miss. The map is filled once in a static initializer when the class loads.
 * isEnabled reports whether prompts should play at all.
 */
package app.settings;

import com.didichuxing.security.model.carface.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音文件名与对应 raw 资源 ID 的映射表
 */
public class VoicePromptMap {

    /**
     * 是否启用语音提示
     */
    public static boolean isEnabled() {

        // Hard-coded to true, so this check never switches prompts off.
        return true;
    }

    /**
     * 语音文件名与对应 raw 资源 ID 的映射表
     */
    public static final Map<String, Integer> promptResIds = new HashMap<>();

    static {
        // Keys include the .mp3 extension, so a lookup must pass the full file name. Each name
        // appears once, so no entry overwrites another.
        promptResIds.put("car_guide_closedoubleflash.mp3", R.raw.car_guide_closedoubleflash);
        promptResIds.put("carface_car_guide_normal.mp3", R.raw.carface_car_guide_normal);
        promptResIds.put("carface_car_guide_random.mp3", R.raw.carface_car_guide_random);
        promptResIds.put("carface_car_incomplete.mp3", R.raw.carface_car_incomplete);
        promptResIds.put("carface_chetouchewei_guide.mp3", R.raw.carface_chetouchewei_guide);
        promptResIds.put("carface_click_to_focus.mp3", R.raw.carface_click_to_focus);
        promptResIds.put("carface_focusing_not_move.mp3", R.raw.carface_focusing_not_move);
        promptResIds.put("carface_good.mp3", R.raw.carface_good);
        promptResIds.put("carface_good_stay_still.mp3", R.raw.carface_good_stay_still);
        promptResIds.put("carface_high_light.mp3", R.raw.carface_high_light);
        promptResIds.put("carface_keep_light.mp3", R.raw.carface_keep_light);
        promptResIds.put("carface_low_light.mp3", R.raw.carface_low_light);
        promptResIds.put("carface_no_car.mp3", R.raw.carface_no_car);
        promptResIds.put("carface_not_detect_plate.mp3", R.raw.carface_not_detect_plate);
        promptResIds.put("carface_plate_incomplete.mp3", R.raw.carface_plate_incomplete);
        promptResIds.put("carface_plate_unsharpness.mp3", R.raw.carface_plate_unsharpness);
        promptResIds.put("carface_recording.mp3", R.raw.carface_recording);
        promptResIds.put("carface_shoot_failed.mp3", R.raw.carface_shoot_failed);
        promptResIds.put("carface_shoot_front.mp3", R.raw.carface_shoot_front);
        promptResIds.put("carface_shoot_rear.mp3", R.raw.carface_shoot_rear);
        promptResIds.put("carface_too_brigtness.mp3", R.raw.carface_too_brigtness);
        promptResIds.put("carface_too_close.mp3", R.raw.carface_too_close);
        promptResIds.put("carface_too_far.mp3", R.raw.carface_too_far);
        promptResIds.put("carface_verify.mp3", R.raw.carface_verify);
        promptResIds.put("carface_verify_video.mp3", R.raw.carface_verify_video);
    }

    /**
     * 获取资源 ID，未找到时返回 -1
     */
    public static int getPromptResId(String promptText) {

        // HashMap permits a null key, so a null name yields null here rather than throwing.
        Integer resId = promptResIds.get(promptText);

        // Unboxes only after the null check. For example, "carface_good.mp3" returns
        // R.raw.carface_good, while "carface_good" without the extension returns -1.
        return resId != null ? resId : -1;
    }
}
