/*
 * Mutable record of one luminance edge: its strength, its direction and its position.
 */
package barcode.binarize;

public final class StripeRun {
  public int width;
  public boolean white;
  public float center;
}
