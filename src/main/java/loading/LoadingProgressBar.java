/*
 * Indeterminate progress bar whose loading drawable is chosen once, at construction, from the
 * styleType in the SafetyConfig singleton.
 */
package loading;

import com.didi.safety.god.R;

import config.SafetyConfig;
import ui.BaseProgressBar;

public class LoadingProgressBar extends BaseProgressBar {
    public LoadingProgressBar() {
        // style types 1 and 4 have their own loading drawables
        if (SafetyConfig.getInstance().getConfig().styleType == 1) {
            setIndeterminateDrawable(R.drawable.safety_god_loading_progress_bar_kf);
        } else if (SafetyConfig.getInstance().getConfig().styleType == 4) {
            setIndeterminateDrawable(R.drawable.safety_god_loading_progress_bar_hh);
        } else {
            // Every other styleType falls back to the default drawable.
            setIndeterminateDrawable(R.drawable.safety_god_loading_progress_bar);
        }
    }
}
