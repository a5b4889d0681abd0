/*
 * Immutable point description: a position with a title and snippet text, all fixed at construction
 * and read through the getters.
 */
package nav.model;

import com.didi.map.outer.model.LatLng;

public class MapPoint {
	public final LatLng position;
	public final String title;
	public final String snippet;

	public MapPoint(LatLng position, String title, String snippet) {
		this.position = position;
		this.title = title;
		this.snippet = snippet;
	}

	public String getSnippet() {
		return snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}
}
