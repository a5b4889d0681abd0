package routing;

/** Issues route requests for the navigation engine. */
public interface NaviRouteRequester {
}
