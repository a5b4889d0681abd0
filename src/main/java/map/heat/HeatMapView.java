/*
 * Container of public fields for one map marker: a point with a LatLng position, weight and text,
 * a cluster summary with center and count, label styling, and two Android views. It has no
 * methods, and the nested classes hold data only.
 */
package map.heat;

import android.view.View;

import com.didi.map.outer.model.LatLng;

public class HeatMapView {

    public static class HeatPoint {
        public int sequence;
        public LatLng position;
        public int weight;
        public String iconUrl;
        public String snippet;
        public String title;
        public String description;
    }

    public View markerView;

    public static class Cluster {
        public String clusterKey;
        public LatLng center;
        public int count;
        public String label;
    }

    public static class LabelInfo {
        public String text;
        public String fontStyle;
        public int textColor;
        public int fontSize;
        public String fontName;
        public String suffix;
    }

    public HeatPoint point;
    public LabelInfo labelInfo;
    public View overlayView;
    public Cluster cluster;
}
