package app.navigation;

/** Navigation engine event data. */
public class RouteAttachData {
}
