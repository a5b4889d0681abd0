/*
 * Contract whose one method returns an id as a string.
 */
package app.contracts;

public interface IdProvider {
    String getId();
}
