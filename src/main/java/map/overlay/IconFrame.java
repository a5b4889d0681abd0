/*
 * Carries one marker icon with a duration and a delay. The no-argument constructor leaves the icon
 * null and both numbers at zero. MarkerOptions.addFrame collects these frames into a list, and
 * Marker.setFrames accepts such a list.
 */
package map.overlay;

import com.didi.common.map.model.BitmapDescriptor;

public class IconFrame {
    public BitmapDescriptor icon;
    public float duration;
    public float delay;

    public IconFrame() {
    }

    public IconFrame(BitmapDescriptor icon, float duration, float delay) {
        this.icon = icon;
        this.duration = duration;
        this.delay = delay;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getDuration() {
        return duration;
    }

    public float getDelay() {
        return delay;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }
}
