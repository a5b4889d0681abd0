/*
 * Single-method interface that supplies a DriverStatus when asked.
 */
package app.driver;

import com.didi.map.sdk.proto.driver.DriverStatus;

public interface DriverStatusProvider {
  /**
   驾驶员状态
   */
  public DriverStatus getDriverStatus();
}
