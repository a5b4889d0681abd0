/*
 * Declares a call that starts a scene in a Context with a key and a message, plus a switch for
 * logging.
 */
package app.serving;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServingParams {
    String KEY_SCENE = "params_scene";
    String KEY_MSG = "params_msg";

    void startScene(Context context, @SceneMode int scene, String key, String msg);

    void setLogEnabled(boolean enabled);

    /**
     * The IntDef has source retention, so lint limits scene arguments to 1, 2 or 3, but nothing
     * checks them at runtime.
     */
    @IntDef({SceneMode.SCENE_ONE, SceneMode.SCENE_TWO, SceneMode.SCENE_THREE})
    @Retention(RetentionPolicy.SOURCE)
    @interface SceneMode {
        int SCENE_ONE = 1;
        int SCENE_TWO = 2;
        int SCENE_THREE = 3;
    }
}
