/*
 * Contract for a marker placed on a map: position, icon, anchor and offsets, rotation, alpha,
 * title and snippet, an info window with its adapter, content and listeners, click, drag and show
 * listeners keyed by ItemKey, and animation. Every method except setIcon declares
 * MapNotExistApiException, so callers must handle that checked exception on nearly every call.
 */
package app.map2;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.InfoContent;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.ItemKey;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Options;
import com.didi.common.map.model.Target;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import animation2.AnimationListener;

import java.util.List;

public interface MapMarker extends MapObject {
    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * The info window is requested for a given adapter Position.
     */
    InfoWindow getInfoWindow(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    void setDisplayLevel(int displayLevel) throws MapNotExistApiException;

    /**
     * Click, drag, show and item-click listeners are each set together with an ItemKey, and the
     * two click-listener getters also take an ItemKey.
     */
    void setOnInfoWindowClickListener(Map.InfoWindowClickListener clickListener, ItemKey itemKey) throws MapNotExistApiException;

    void setAnchor(PointF anchor) throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    /**
     * This takes the library's Options type, unlike MapElement.setOptions, which takes
     * ElementOptions.
     */
    void setOptions(Options options) throws MapNotExistApiException;

    void setOnDragListener(Map.DragListener listener, ItemKey itemKey) throws MapNotExistApiException;

    /**
     * Animation is handled by this listener, startAnimation with an Animation, setAnimated and
     * isAnimating.
     */
    void setAnimationListener(AnimationListener listener) throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enabled) throws MapNotExistApiException;

    void startAnimation(Animation anim) throws MapNotExistApiException;

    void setOnInfoWindowShowListener(Map.InfoWindowShowListener listener, ItemKey itemKey) throws MapNotExistApiException;

    void setPosition(LatLng latLng) throws MapNotExistApiException;

    void remove() throws MapNotExistApiException;

    /**
     * Offsets come as float pairs here and in setCenterOffset, but as ints in setOffset.
     */
    void setAnchorOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    Rect getBounds() throws MapNotExistApiException;

    void setCenterOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    void setDraggable(boolean dragable) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, ItemKey key) throws MapNotExistApiException;

    void setInfoContent(InfoContent content) throws MapNotExistApiException;

    Rect getInfoWindowBounds() throws MapNotExistApiException;

    void setOnItemClickListener(Map.ItemClickListener itemClickListener, ItemKey key) throws MapNotExistApiException;

    boolean isOnTop() throws MapNotExistApiException;

    /**
     * getCenter returns a PointF, matching setCenter below, while setPosition takes a LatLng.
     */
    PointF getCenter() throws MapNotExistApiException;

    void setVisible(boolean visible) throws MapNotExistApiException;

    Map.ItemClickListener getOnItemClickListener(ItemKey itemKey) throws MapNotExistApiException;

    List<LatLng> getPoints() throws MapNotExistApiException;

    void setTouchable(boolean touchable) throws MapNotExistApiException;

    boolean isAnimating() throws MapNotExistApiException;

    Map.InfoWindowClickListener getOnInfoWindowClickListener(ItemKey itemKey) throws MapNotExistApiException;

    /**
     * This is the only method here without a throws clause; the icon is given with a Target, while
     * setIconFromContext takes a Context instead.
     */
    void setIcon(Target target, BitmapDescriptor bitmapDescriptor);

    void setInfoWindowShown(boolean show) throws MapNotExistApiException;

    void setIconFromContext(Context context, BitmapDescriptor bitmapDescriptor) throws MapNotExistApiException;

    /**
     * This is separate from getInfoWindow, which needs a Position argument; this accessor takes
     * none.
     */
    InfoWindow getInfoWindowDelegate() throws MapNotExistApiException;

    void setAnimated(boolean animated) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    void setTouchableContent(String content) throws MapNotExistApiException;

    void setOffset(int x, int y) throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    void setCenter(PointF pointF) throws MapNotExistApiException;

    void setRotation(float rotation) throws MapNotExistApiException;
}
