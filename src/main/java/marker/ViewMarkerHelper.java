/*
 * Turns an Android view into a map marker: the view is turned into a bitmap by ViewCapture, and
 * that bitmap becomes the marker's image. Position, visibility and z-index come from a shared
 * ViewMarkerOptions that is built fluently. The flat and non-flat add methods set options.flat
 * right before calling addBitmapMarker, which copies it into the marker's click handler. A
 * non-flat marker forwards clicks to the options' click listener.
 */
package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.eertheetrunhteddhroryfejffryc_2;
import com.didi.map.outer.model.eertheetrunhteddhroryfvrzbcsx;
import com.didi.map.outer.model.eertheetrunhteddhroryfxdnrein_2;

import capture.ViewCapture;

/**
 * 这个类用于把一个view变成marker
 */
public class ViewMarkerHelper {

    /**
     * A fluent builder: each setter stores its value and returns this, and build hands this same
     * object to the helper, so later changes to it affect later markers.
     */
    public static class ViewMarkerOptions{
        public DidiMap mMap;
        public LatLng mPos;
        public int mZIndex;
        public boolean mVisible;
        public Context mContext;
        public DidiMap.eertheetrunhteddhroryfmleek_2 mClickListener;
        // while set, clicks on the marker are not passed to mClickListener
        public boolean flat;

        public ViewMarkerOptions setMap(DidiMap map){
            this.mMap = map;
            return this;
        }
        public ViewMarkerOptions setPosition(LatLng latlng){
            this.mPos = latlng;
            return this;
        }
        public ViewMarkerOptions zIndex(int index){
            this.mZIndex = index;
            return this;
        }
        public ViewMarkerOptions visible(boolean visible){
            this.mVisible = visible;
            return this;
        }
        public ViewMarkerOptions setContext(Context context){
            this.mContext = context;
            return this;
        }
        public ViewMarkerOptions setClickListener(DidiMap.eertheetrunhteddhroryfmleek_2 mClickListener){
            this.mClickListener = mClickListener;
            return this;
        }


        public ViewMarkerHelper build(){
            return new ViewMarkerHelper(this);
        }
    }

    /**
     * Shared by every marker this helper adds; mClickListener is read at click time, so replacing
     * it changes what existing non-flat markers call.
     */
    public final ViewMarkerOptions options;

    public ViewMarkerHelper(ViewMarkerOptions options){
        this.options = options;
    }


    public eertheetrunhteddhroryfejffryc_2 addFlatMarker(View view) {
        // Returns null without capturing the view when there is no options, map or view.
        if(options == null || options.mMap == null || view == null){
            return null;
        }
        Bitmap bitmap = ViewCapture.toBitmap(view);
        // Must be set before addBitmapMarker runs, because it reads the flag when it builds the
        // click handler.
        options.flat = true;
        eertheetrunhteddhroryfejffryc_2 marker = addBitmapMarker(bitmap);
        return marker;
    }

    public eertheetrunhteddhroryfejffryc_2 addNonFlatMarker(View view) {
        if(options == null || options.mMap == null || view == null){
            return null;
        }
        Bitmap bitmap = ViewCapture.toBitmap(view);
        options.flat = false;

        eertheetrunhteddhroryfejffryc_2 marker = addBitmapMarker(bitmap);

        return marker;
    }

    /**
     * Called directly, it uses whatever flat value the last add left, or false if no add has run.
     */
    public final eertheetrunhteddhroryfejffryc_2 addBitmapMarker(Bitmap bitmap){
        if(options == null || options.mMap == null){
            return null;
        }

        // Position, visibility and z-index are read from options as they stand at this call.
        eertheetrunhteddhroryfvrzbcsx markerOptions = new eertheetrunhteddhroryfvrzbcsx(options.mPos)
                .visible(options.mVisible)
                .rendaro(eertheetrunhteddhroryfxdnrein_2.eertheetrunhteddhroryfjzalgfrkp(bitmap))
                .zIndex(options.mZIndex)
                .is3D(false);
        markerOptions.eertheetrunhteddhroryfyzeltqiq(0.5f, 0.5f);
        eertheetrunhteddhroryfejffryc_2 marker = options.mMap.g(markerOptions);
        final boolean flat = options.flat;
        // Each marker keeps the flat value of its own add call. Returning false leaves the click
        // unconsumed.
        marker.setOnClickListener(new DidiMap.eertheetrunhteddhroryfmleek_2() {
            @Override
            public boolean onMarkerClick(eertheetrunhteddhroryfejffryc_2 clickedMarker) {
                if(!flat && options.mClickListener != null){
                    options.mClickListener.onMarkerClick(clickedMarker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }
}
