/*
 * Reads remote feature toggles and their experiment parameters through the Apollo SDK and turns
 * them into yes/no answers for product ids. isToggleOn asks whether a named toggle is allowed, and
 * getExperimentValue pulls one typed parameter, falling back to the caller's default. Each pid
 * check first calls isToggleOn and then scans the toggle's comma-separated "pidList" parameter.
 * Nothing is stored here, so every call goes back to Apollo.getToggle.
 */
package app.speech.support;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloConfig {

    public static final String ASR_OMEGA_TOGGLE = "Android_assistant_asr_omega";
    public static final String WAKE_UPLOAD_TOGGLE = "Android_assistant_wake_upload";
    public static final String VAD_UPLOAD_TOGGLE = "Android_assistant_vad_upload";
    public static final String WORD_UPLOAD_TOGGLE = "Android_assistant_word_upload";
    public static final String FILE_UPLOAD_TOGGLE = "Android_assistant_file_upload";

    public static final String DATA_LENGTH_KEY="dataLength";
    public static final String DELAY_TIME_KEY="delayTime";

    public static final String RSA_KEY_TOGGLE = "Assistant_RSA_public_key_toggle";

    public static final String PUBLIC_KEY= "publicKey";

    public static final String UPDATE_SHARE_TOGGLE = "bach_map_assistant_update_share_toggle";

    /**
     * Returns defaultValue when the toggle is unknown or has no experiment; otherwise it returns
     * the experiment's param for key, with defaultValue also handed over as that lookup's
     * fallback. T is inferred from defaultValue, so passing "" asks for a String.
     */
    public static <T> T getExperimentValue(String toggleName, String key, T defaultValue){
        IToggle toggle = Apollo.getToggle(toggleName);
        IExperiment experiment = null;
        if (toggle != null) {
            experiment = toggle.getExperiment();
        }
        if (experiment != null) {
            return experiment.getParam(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean isToggleOn(String toggleName) {
        IToggle toggle = Apollo.getToggle(toggleName);

        return toggle.allow();
    }



    /**
     * True only when the toggle is on and pid matches one "pidList" entry exactly. Entries are not
     * trimmed, so in "1001, 1002" the second entry is " 1002" and does not equal "1002". An empty
     * list or a null pid gives false.
     */
    public static boolean isVadUploadPid(String pid) {
        if (isToggleOn(VAD_UPLOAD_TOGGLE)) {
            String pids = getExperimentValue(VAD_UPLOAD_TOGGLE, "pidList","");
            if (TextUtils.isEmpty(pids)) {
                return false;
            } else {
                String[] pidArray = pids.split(",");
                for (String p: pidArray) {
                    if (p.equals(pid)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isAsrOmegaPid(String pid) {
        if (isToggleOn(ASR_OMEGA_TOGGLE)) {
            String pids = getExperimentValue(ASR_OMEGA_TOGGLE,"pidList","");
            if (TextUtils.isEmpty(pids)) {
                return false;
            } else {
                String[] pidArray = pids.split(",");
                for (String p: pidArray) {
                    if (p.equals(pid)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same steps and same toggle as isAsrOmegaPid, so both give the same answer for the same pid
     * and configuration; StatisticsReporter gates its recognize event on this one.
     */
    public static boolean isAsrOmegaPidForStats(String pid) {
        if (isToggleOn(ASR_OMEGA_TOGGLE)) {
            String pids = getExperimentValue(ASR_OMEGA_TOGGLE,"pidList","");
            if (TextUtils.isEmpty(pids)) {
                return false;
            } else {
                String[] pidArray = pids.split(",");
                for (String p: pidArray) {
                    if (p.equals(pid)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }
}
