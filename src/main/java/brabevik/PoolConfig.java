/*
 * Holds an immutable set of pool limits: sizes, maximum age, idle timeout, count and byte caps, an
 * enabled flag and a retry count. The no-argument constructor supplies fixed values, while the
 * full constructor copies each argument unchecked. Age and idle durations are stored as an amount
 * plus a TimeUnit and converted to seconds or milliseconds only when read.
 */
package brabevik;

import java.util.concurrent.TimeUnit;

/** Immutable. */
public final class PoolConfig {
  /**
   * Shared instance from the no-argument constructor, so its key and name are null.
   */
  public static final PoolConfig DEFAULT = new PoolConfig();

  public final Object key;
  public final String name;
  public final int retryCount;
  public final long minSize;
  public final long maxSize;
  public final long maxAge;
  public final TimeUnit maxAgeTimeUnit;
  public final long idleTimeout;
  public final TimeUnit idleTimeUnit;
  public final int maxCount;
  public final int maxBytes;
  public final boolean enabled;

  public PoolConfig() {
    this.key = null;
    this.name = null;
    this.minSize = 0;
    this.maxSize = 1000;
    // Ten minutes written in seconds, matching maxAgeTimeUnit below.
    this.maxAge = 10 * 60;
    this.maxAgeTimeUnit = TimeUnit.SECONDS;
    this.idleTimeout = 60;
    this.idleTimeUnit = TimeUnit.SECONDS;
    this.maxCount = 50;
    this.maxBytes = 1024;
    this.enabled = true;
    this.retryCount = 10;
  }

  public PoolConfig(Object key, String name, long minSize, long idleTimeout, TimeUnit idleTimeUnit,
                    long maxAge, TimeUnit maxAgeTimeUnit, long maxSize, int maxCount, int maxBytes,
                    boolean enabled, int retryCount) {
    this.key = key;
    this.name = name;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.maxAge = maxAge;
    this.maxAgeTimeUnit = maxAgeTimeUnit;
    this.idleTimeout = idleTimeout;
    this.idleTimeUnit = idleTimeUnit;
    this.maxCount = maxCount;
    this.maxBytes = maxBytes;
    this.enabled = enabled;
    this.retryCount = retryCount;
  }

  public Object getKey() {
    return key;
  }

  public String getName() {
    return name;
  }

  public long getMinSize() {
    return minSize;
  }

  public long getMaxSize() {
    return maxSize;
  }

  public long getMaxAgeSeconds() {
    // TimeUnit.convert truncates toward zero, so 1500 milliseconds reads as 1 second.
    return TimeUnit.SECONDS.convert(this.maxAge, this.maxAgeTimeUnit);
  }

  public long getMaxAgeMillis() {
    // Converting to a finer unit saturates at Long.MAX_VALUE instead of overflowing.
    return TimeUnit.MILLISECONDS.convert(this.maxAge, this.maxAgeTimeUnit);
  }

  public long getIdleTimeoutSeconds() {
    return TimeUnit.SECONDS.convert(this.idleTimeout, this.idleTimeUnit);
  }

  public long getIdleTimeoutMillis() {
    return TimeUnit.MILLISECONDS.convert(this.idleTimeout, this.idleTimeUnit);
  }

  public int getMaxCount() {
    return maxCount;
  }

  public int getMaxBytes() {
    return maxBytes;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int getRetryCount() {
    return retryCount;
  }

  @Override
  public String toString() {
    // Renders only the key; a null key yields the text null.
    return key + "";
  }
}
