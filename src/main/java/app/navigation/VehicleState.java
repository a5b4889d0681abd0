package app.navigation;

/**
 * The vehicle's state as the navigation engine reports it; velocity in metres per second.
 */
public class VehicleState {
    /**
     * Example: 10 m/s is 36 km/h.
     */
    public float velocity;
}
