/*
 * Mutable pair of a text label and a double value, both public fields.
 */
package app.marker;

public class LabeledValue {
    public String label;
    public double value;
}
