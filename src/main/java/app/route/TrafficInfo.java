package app.route;

/**
 * Another name of app.navi2.TrafficInfo.
 */
public class TrafficInfo extends app.navi2.TrafficInfo {
}
