/*
 * Decides whether a click should be ignored because the same view id was clicked too recently,
 * using one process-wide last-click record. Accepted clicks overwrite that record and rejected
 * ones leave it unchanged, so a different id always passes and the first click ever passes because
 * lastClickTime starts at zero.
 */
package procedure.ui;

import android.view.View;

/**
 * 控制按钮重复点频率
 */
public class ClickThrottle {
    /**
     * 默认频率，1s
     */
    public static final long DEFAULT_INTERVAL_MS = 1000;
    public static int lastViewId = View.NO_ID;
    public static long lastClickTime;

    /**
     * 是否重复点下一个按钮
     * 同一个按钮1s才能点一下，如果要用更新的控制频率，请调用带interval的方法
     *
     * @return true 点击非法，false 点击有效
     */
    public static boolean isRepeatClick() {
        return isRepeatClickWithin(View.NO_ID, DEFAULT_INTERVAL_MS);
    }

    public static boolean isRepeatClickWithin(int viewId, long interval) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastClickTime;
        // Example with interval 1000: last click at 5000 ms, now 5600 gives true; now 6000 gives
        // false and records 6000.
        if (lastViewId == viewId && lastTime > 0 && currentTime - lastTime < interval) {
            return true;
        }

        lastClickTime = currentTime;
        lastViewId = viewId;

        return false;
    }

    public static boolean isRepeatClick(int viewId) {
        return isRepeatClickWithin(viewId, DEFAULT_INTERVAL_MS);
    }
}
