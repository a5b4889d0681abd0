/*
 * A mutable holder with public fields and no behavior. offset starts at -1, while every other int
 * field starts at 0.
 */
package app.config3;

import java.util.List;

public class SdkParams {
  public int code;
  public String name;
  public String vendor;

  public List<String> tags;
  public String extra;

  public int sequence;
  public int level;
  public int offset = -1;
}
