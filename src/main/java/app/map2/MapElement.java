/*
 * A map element exposing id, tag, points and options, plus visibility, clickability and z-index;
 * none of its methods declare checked exceptions.
 */
package app.map2;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface MapElement {
    boolean isVisible();

    String getId();

    List<LatLng> getPoints();

    ElementOptions getOptions();

    void setOptions(ElementOptions options);

    Object getTag();

    void setVisible(boolean visible);

    boolean isClickable();

    void setZIndex(int zIndex);

    int getZIndex();
}
