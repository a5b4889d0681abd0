/*
 * Builds a 16-byte id from an address, the current time in seconds, the process id and a counter,
 * then renders it as 32 lowercase hex characters. The counter is a single AtomicInteger for the
 * whole process, so two calls in the same second and process still differ in their last four
 * bytes.
 */
package app.util;

import com.peltelin.driver.util.AddressUtils;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("WeakerAccess, unused")
public final class IdGenerator {

  /**
   * Seeding with a random int keeps separate processes from starting at the same value.
   * getAndIncrement wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
   */
  public final static AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

  public static String generate(InetAddress address) {
    byte[] bytes = new byte[16];
    byte[] addressBytes =
        address != null ? AddressUtils.toBytes(address) : new byte[4];
    // With no address, four random bytes take its place.
    if (address == null) new SecureRandom().nextBytes(addressBytes);
    // Only bytes 0-3 keep address data, because bytes 4-15 are overwritten below.
    System.arraycopy(addressBytes, 0, bytes, 0, addressBytes.length);
    // Seconds since the epoch, truncated to int and written big-endian. For t = 0x12345678, bytes
    // 4-7 become 12 34 56 78.
    int t = (int) (System.currentTimeMillis() / 1000);
    bytes[4] = (byte) ((t >> 24) & 0xff);
    bytes[5] = (byte) ((t >> 16) & 0xff);
    bytes[6] = (byte) ((t >> 8) & 0xff);
    bytes[7] = (byte) (t & 0xff);
    int p = android.os.Process.myPid();
    bytes[8] = (byte) ((p >> 24) & 0xff);
    bytes[9] = (byte) ((p >> 16) & 0xff);
    bytes[10] = (byte) ((p >> 8) & 0xff);
    bytes[11] = (byte) (p & 0xff);
    int c = counter.getAndIncrement();
    bytes[12] = (byte) ((c >> 24) & 0xff);
    bytes[13] = (byte) ((c >> 16) & 0xff);
    bytes[14] = (byte) ((c >> 8) & 0xff);
    bytes[15] = (byte) (c & 0xff);
    return byteArrayToHexString(bytes);
  }

  public static String byteArrayToHexString(byte[] bytes) {
    StringBuilder builder = new StringBuilder();
    for (byte b : bytes) {
      // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as "ff" with no
      // sign extension.
      builder.append(String.format("%02x", (b & 0xFF)));
    }
    return builder.toString();
  }

}
