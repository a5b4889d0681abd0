/*
 * A mutable holder for two public int fields, both zero until set.
 */
package route;

public class IntPair
{
  public int first = 0;
  public int second = 0;
}
