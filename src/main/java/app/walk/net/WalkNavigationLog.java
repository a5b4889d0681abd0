/*
 * Writes non-empty text through one shared logger created under a fixed tag, prefixing each
 * message with a fixed label.
 */
package app.walk.net;

import android.text.TextUtils;

import logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public class WalkNavigationLog {

    public static final String TAG = "WalkNavigationLine";
    public static final Logger logger = LoggerFactory.getLogger(TAG);

    public static void log(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Guards against the factory having returned no logger.
        if (logger != null) {
            logger.info("[%s]: %s", "WALK_NAVIGATION_LINE", content);
        }
    }
}
