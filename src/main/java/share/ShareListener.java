/*
 * Empty marker interface, extended by ShareView.
 */
package share;

public interface ShareListener {
}
