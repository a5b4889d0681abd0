// Stand-in for the navigation SDK's log sink handed to the trip-sync driver.
package navlog;

public interface NavLogger {
}
