/*
 * Adds route identity and text to the inherited distance, duration and cost fields.
 */
package nav.model;

import app.log.MapRouterLog;

public class SimpleRoute extends RouteStats {
	public final String routeId;
	public final String routeName;
	public final String routeSummary;

	public SimpleRoute(String routeId, String routeName, String routeSummary) {
		this.routeId = routeId;
		this.routeName = routeName;
		this.routeSummary = routeSummary;
	}

	/**
	 * Logs and returns 0 when routeId is null or not a whole number, such as "r12".
	 */
	public long parseRouteId() {
		long id = 0;
		try {
			id = Long.parseLong(this.routeId);
		} catch (Exception e) {
			MapRouterLog.e("SimpleRoute", "parse route id to long failed! " + routeId);
		}
		return id;
	}
}
