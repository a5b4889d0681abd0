/*
 * Final utility class with no members declared.
 */
package app.ble.protocol;

public final class ProtocolUtil {
}
