/*
 * Declares the contract for managing map bubbles: adding, removing, clearing and finding them,
 * showing one at a coordinate, and reporting to a listener, with enable, tag, visibility and
 * start/stop controls.
 */
package app.bubble;

import app.listener.BubbleListener;
import app.route.Bubble2;
import com.didi.common.map.model.BubbleOptions;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.bubble.BubbleTracker;

public interface BubbleController {
    //===== 气泡控制 =====

    void addBubble(Bubble2 bubble);

    void removeBubble(Bubble2 bubble);

    void clearBubbles();

    <T extends BubbleTracker> T findBubble(Class<T> tClass, String key);

    /**
     * The three flags are passed separately for each call and are not part of the options.
     */
    void showBubbleAt(LatLng latLng, BubbleOptions options, boolean keepOnScreen, boolean showAnim, boolean draggable);

    void setListener(BubbleListener listener);

    //===== 属性设置 =====

    void setEnabled(boolean enabled);

    void setTag(String tag);

    boolean isVisible();

    void start();

    void stop();
}
