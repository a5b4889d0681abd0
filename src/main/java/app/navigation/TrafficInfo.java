package app.navigation;

/**
 * Another name of app.navi2.TrafficInfo.
 */
public class TrafficInfo extends app.navi2.TrafficInfo {
}
