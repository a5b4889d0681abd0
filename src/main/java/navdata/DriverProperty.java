package navdata;

/** Driver properties handed to the trip-sync driver. */
public class DriverProperty {
}
