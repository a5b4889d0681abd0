/*
 * Decides whether the current device model appears in a comma-separated model list that is read
 * from a remote toggle's experiment parameter.
 */
package cutout;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import device.DeviceInfo;

public class CutoutPhoneChecker {

    public static boolean isSpecialCutoutModel(Context cx) {
        // 开关里逗号分隔的机型列表中是否包含当前机型
        IToggle toggle = Apollo.getToggle("dolphin_cutout_special_phone_model");
        // A missing or disabled toggle, or an empty list, yields false.
        if (toggle == null || !toggle.allow()) {
            return false;
        }
        String str_special_models = toggle.getExperiment().getParam("os_models", "");
        if (TextUtils.isEmpty(str_special_models)) {
            return false;
        }

        String phoneModel = DeviceInfo.model(cx);
        // Entries are not trimmed, and matching is exact and case-sensitive, so "A, B" matches the
        // model "A" but not "B".
        String[] model_array = str_special_models.split(",");
        for (String s : model_array) {
            if (TextUtils.equals(phoneModel, s)) {
                return true;
            }
        }
        return false;
    }
}
