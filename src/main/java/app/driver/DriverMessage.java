/*
 * Plain mutable holder pairing an integer type with a byte payload.
 */
package app.driver;

public class DriverMessage {
  public int type;
  public byte[] payload;
}
