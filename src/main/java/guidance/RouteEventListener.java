package guidance;

/** Hears route events of the location-side navigation engine. */
public interface RouteEventListener {
}
