/*
 * Contract that maps an integer error code to a message string.
 */
package app.contracts;

public interface ErrorMessageProvider {
    String getMessage(int errorCode);
}
