package route;

/** One route the location-side navigation engine guides along. */
public class Route {
}
