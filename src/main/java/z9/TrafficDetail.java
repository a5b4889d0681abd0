package z9;

/**
 * Extra traffic detail of a route, held as data.
 */
public class TrafficDetail {
}
