/*
 * Turns remote feature toggles and experiment parameters into a map of strings, and decides on
 * image upload and date-expiry handling from a map of the same keys passed to setParams.
 * buildParams writes every value through String.valueOf, so the readers accept only String values
 * and parse them. The readers return false until setParams supplies a non-null map.
 */
package pelteria;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class BankcardExperiments {

    public final static String KEY_PROCESS_RESULT_CODE = "process_result_code";

    /**
     * Null until setParams is called; values under the upload and expiry keys are expected as
     * Strings.
     */
    public Map<String, Object> params;

    public final Logger LOG = com.didi.sdk.logging.LoggerFactory.getLogger("BankcardOcrExperiments");

    public final static String TOGGLE_CHINA_IMAGE_UPLOAD = "aoe_biz_bank_card_china_image_upload";

    public final static String KEY_UPLOAD_IMAGE_ENABLE = "param_upload_image_enable";
    public final static String KEY_UPLOAD_IMAGE_LEVEL = "param_upload_image_level";

    public final static String TOGGLE_DATE_EXPIRE_SWITCH = "aoe_biz_bank_card_date_expire_swich";

    public final static String KEY_DATE_EXPIRE_ENABLE = "param_date_expire_enable";

    public boolean isDateExpireEnabled() {
        if (params == null) {
            return false;
        }

        Object enabled = params.get(KEY_DATE_EXPIRE_ENABLE);
        boolean enable = false;
        // Values that are not Strings, such as a Boolean, count as disabled; parseBoolean accepts
        // "true" in any case.
        if (enabled instanceof String) {
            enable = Boolean.parseBoolean((String) enabled);
        }

        return enable;
    }

    public final boolean isToggleOn(String tName) {
        IToggle toggle = Apollo.getToggle(tName);
        // A missing toggle counts as off, the same as one that does not allow.
        if (toggle != null && toggle.allow()) {
            return true;
        }

        return false;
    }


    /**
     * Returns def when the toggle is missing or disallowed or has no experiment; otherwise the
     * experiment's value for key, with def as its fallback.
     */
    public final <T> T getExperimentValue(String tName, String key, T def) {
        IToggle toggle = Apollo.getToggle(tName);
        if (toggle == null || !toggle.allow()) {
            return def;
        }

        IExperiment experiment = toggle.getExperiment();
        if (experiment == null) {
            return def;
        }

        T ret = experiment.getParam(key, def);

        return ret;
    }

    // Upload is needed only when enabled and the result code exceeds the configured level
    public boolean needUploadImage(int resultCode) {
        boolean needUpload = false;
        if (params == null) {
            return needUpload;
        }

        Object enabled = params.get(KEY_UPLOAD_IMAGE_ENABLE);

        if (enabled instanceof String && Boolean.parseBoolean((String) enabled)) {
            Object levelObj = params.get(KEY_UPLOAD_IMAGE_LEVEL);

            // A missing or non-String level leaves the result false even when upload is enabled.
            if (levelObj instanceof String) {

                LOG.info("needUploadImage level : " + levelObj + ", " +
                        "resultCode: " + resultCode);

                // Strictly greater: with level "2", result code 3 uploads and 2 does not; a
                // non-numeric level makes parseInt throw NumberFormatException.
                if (resultCode > Integer.parseInt((String) levelObj)) {
                    needUpload = true;
                }
            }
        }

        return needUpload;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, String> buildParams() {
        // This local map hides the params field, so building never changes the state that the
        // readers use.
        Map<String, String> params = new HashMap<>();

        //中国银行卡上传图片的开关
        params.put(KEY_UPLOAD_IMAGE_ENABLE, String.valueOf(isToggleOn(TOGGLE_CHINA_IMAGE_UPLOAD)));
        // With the toggle off, enable is "false" and the level falls back to "0".
        params.put(KEY_UPLOAD_IMAGE_LEVEL, String.valueOf(getExperimentValue(TOGGLE_CHINA_IMAGE_UPLOAD, KEY_PROCESS_RESULT_CODE, 0)));
        params.put(KEY_DATE_EXPIRE_ENABLE, String.valueOf(isToggleOn(TOGGLE_DATE_EXPIRE_SWITCH)));

        return params;
    }
}
