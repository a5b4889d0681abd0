/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.speech;

public final class SpeechHelper {
}
