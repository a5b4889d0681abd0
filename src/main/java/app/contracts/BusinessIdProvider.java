/*
 * Contract with a single method that returns a business id string.
 */
package app.contracts;

public interface BusinessIdProvider {
    String getBusinessId();
}
