/*
 * Turns a JSON string into a list of RouteSegment entries.
 */
package app.navi2;

import java.util.List;

public interface RouteSegmentProvider {

    List<RouteSegment> findSegments(String json);

}
