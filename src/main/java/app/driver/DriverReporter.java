package app.driver;

/**
 * Lifecycle for a component that reports driver data, using status obtained from a
 * DriverStatusProvider.
 */
public interface DriverReporter {

  // Start
  public void start();

  // Stop
  public void stop();

  // Running?
  public boolean isRunning();

  // Set Status Provider
  public void setStatusProvider(DriverStatusProvider driverStatusProvider);

  // Report data
  public void reportInfo(ReportData reportData);
}
