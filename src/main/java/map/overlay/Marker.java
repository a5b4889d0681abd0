/*
 * Defines the contract for a map marker: position, visibility, alpha, z-index, priority, type,
 * icon frames, bounds and removal. Width and height need a Context, while getBounds does not.
 */
package map.overlay;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface Marker {
    String getId();

    void setPosition(LatLng position);

    LatLng getPosition();

    void setVisible(boolean visible);

    boolean isVisible();

    void setListener(Overlay.Listener listener);

    boolean isClickable();

    void setFrames(List<IconFrame> frames);

    void setAlpha(float alpha);

    float getAlpha();

    void setZIndex(int zIndex);

    int getZIndex();

    void setPriority(int priority);

    int getPriority();

    int getType();

    void setType(int type);

    Object getTag();

    int getWidth(Context context);

    int getHeight(Context context);

    Rect getBounds();

    /**
     * Takes the same options type that OverlayLayer.addOverlay receives when it creates an
     * overlay.
     */
    void setOptions(MarkerOptions markerOptions);

    List<LatLng> getPoints();

    void remove();
}
