/*
 * Single-method callback that receives a timestamp and raw bytes and returns a boolean.
 */
package app.navigation;

public interface PacketListener {
    boolean onPacket(long timestamp, byte[] data);
}
