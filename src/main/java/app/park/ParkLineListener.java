/*
 * Callback that receives park-line map elements and learns when closed.
 */
package app.park;

import java.util.List;

import app.map2.MapElement;

public interface ParkLineListener {

    void onLinesReceived(List<MapElement> polyOptionList);

    void onClosed();
}
