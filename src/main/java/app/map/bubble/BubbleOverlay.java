/*
 * Draws a view as a single map marker by rendering it to a bitmap, reusing one Marker across show
 * calls, and reports that marker's size and screen offsets through BubbleLayer. show must run
 * first: until it creates the marker, width, height and offsets all return 0, and remove clears
 * the marker so the next show builds a new one. The position field is only stored and read back;
 * show places the marker at the selected marker's coordinates instead.
 */
package app.map.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.Projection;
import com.didi.map.outer.model.BitmapDescriptor2;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.nav.sdk.driver.startendcomp.Position;

public class BubbleOverlay implements BubbleLayer {
    /**
     * Draw order passed to MarkerOptions.zIndex only when the bubble marker is first created; the
     * reuse path keeps whatever z-index the marker already has.
     */
    public static final int zIndex = 98;
    public Marker marker;
    public Position position;

    public Marker getMarker() {
        return marker;
    }

    public void show(@NonNull Marker selectedMarker,
                     @NonNull MapView mapView,
                     @NonNull View bubbleView,
                     DidiMap.OnMarkerClickListener onMarkerClickListener) {
        // Either guard returns before rendering, leaving any existing bubble marker unchanged.
        if (selectedMarker == null || mapView.getMap() == null) {
            return;
        }
        Bitmap bitmap = capture.ViewCapture.toBitmap(bubbleView);
        // If the view cannot be captured, nothing changes: no marker is created, and an existing
        // one keeps its old icon and position.
        if (bitmap != null) {
            DidiMap map = mapView.getMap();
            // The first call creates the marker centred on the selected marker through anchor 0.5,
            // 0.5; later calls move the same marker and give it a new icon.
            if (marker == null) {
                MarkerOptions options = new MarkerOptions();
                options.position(selectedMarker.getPosition())
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .draggable(false)
                        .flat(false)
                        .zIndex(zIndex);
                marker = map.addMarker(options);
            } else {
                marker.setPosition(selectedMarker.getPosition());
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
            // Made visible again because hideMarker may have hidden it; the click listener is
            // replaced on every call.
            marker.setVisible(true);
            marker.setOnClickListener(onMarkerClickListener);
        }
    }

    public void remove(@NonNull MapView mapView) {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public float getWidth(Context context) {
        // Size comes from the current icon bitmap, so it reflects the last view captured in show;
        // it is 0 when there is no marker, icon or bitmap.
        if (marker != null) {
            BitmapDescriptor2 icon = marker.getOptions().getIcon();
            if (icon != null) {
                Bitmap bitmap = icon.getBitmap(context);
                if (bitmap != null) {
                    return bitmap.getWidth();
                }
            }
        }
        return 0f;
    }

    @Override
    public float getHeight(Context context) {
        if (marker != null) {
            BitmapDescriptor2 icon = marker.getOptions().getIcon();
            if (icon != null) {
                Bitmap bitmap = icon.getBitmap(context);
                if (bitmap != null) {
                    return bitmap.getHeight();
                }
            }
        }
        return 0f;
    }

    @Override
    public PointF getAnchorOffset() {
        if (marker != null) {
            PointF pointF = marker.getAnchor();
        }
        return new PointF();
    }

    /**
     * 这里仅仅考虑{@link #marker} ！= null的情况
     */
    @Override
    public double getOffsetX(@NonNull MapView mapView) {
        DidiMap map = mapView.getMap();
        if (map != null) {
            Projection projection = map.getProjection();
            if (projection != null && marker != null) {
                Point screenLocation = projection.toScreenLocation(marker.getPosition());
                PointF anchor = marker.getAnchor();
                if (screenLocation != null) {
                    // Example: screen x 300, icon width 100, anchorU 0.5 and anchor.x 0.5 give 300
                    // - 50 + 0.5 = 250.5.
                    return screenLocation.x - getWidth(mapView.getContext())
                            * marker.getOptions().getAnchorU() + anchor.x;
                }
            }
        }
        return 0;
    }

    /**
     * 这里仅仅考虑{@link #marker} ！= null的情况
     */
    @Override
    public double getOffsetY(@NonNull MapView mapView) {
        DidiMap map = mapView.getMap();
        if (map != null) {
            Projection projection = map.getProjection();
            if (projection != null && marker != null) {
                Point screenLocation = projection.toScreenLocation(marker.getPosition());
                PointF anchor = marker.getAnchor();
                if (screenLocation != null) {
                    // Same formula on the vertical axis, using height and anchorV; 0 is returned
                    // when the map, projection, marker or screen point is missing.
                    return screenLocation.y - getHeight(mapView.getContext())
                            * marker.getOptions().getAnchorV() + anchor.y;
                }
            }
        }
        return 0;
    }

    /**
     * 这里给{@link #marker}赋值的前提是{@link #marker} ！= null
     */
    public void showMarker() {
        if (marker != null) {
            marker.setVisible(true);
        }
    }

    /**
     * 这里给{@link #marker}赋值的前提是{@link #marker} ！= null
     */
    public void hideMarker() {
        if (marker != null) {
            marker.setVisible(false);
        }
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
