/*
 * Finds the OkHttp version at runtime through reflection and builds an interceptor chain that
 * matches that version's constructor layout. The static initializer looks up the version once and
 * sets a flag for versions at or below 3.14.0. createChain caches the chain constructor and its
 * parameter count on first use, then picks the argument list from that count.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Version;
import okhttp3.internal.http.RealInterceptorChain;

public class OkHttpCompat {

  public static String userAgentVersion;

  public static boolean legacyVersion;

  public static Constructor<?> chainCtor;

  public static Constructor<?> transmitterCtor;

  public static int chainArgCount = 0;

  static {
    resolveUserAgentVersion();
    if (!TextUtils.isEmpty(userAgentVersion)) {
      // Stays false when no version was found, since the comparison is skipped. For example,
      // "3.12.1" against "3.14.0" compares 12 with 14; both have the same length and 12 sorts
      // lower, so the version counts as legacy.
      legacyVersion = compareVersion(userAgentVersion, "3.14.0") <= 0;
    }
  }

  public static String resolveUserAgentVersion() {
    // Once set, the field stays non-null, because a failed lookup stores an empty string.
    if (userAgentVersion != null) {
      return userAgentVersion;
    }

    // Tries three sources in order: a userAgent method, a userAgent field, then
    // okhttp3.OkHttp.VERSION. Any exception is swallowed and the next source is tried.
    String version = "";
    try {
      Method userAgentMemthod = Version.class.getDeclaredMethod("userAgent");
      version = (String) userAgentMemthod.invoke(null);
      // Keeps the text between the first and second slash.
      version = version.split("/")[1];

    } catch (Exception e) {
      // ignore
    }

    // Runs even when the method lookup succeeded. If it also succeeds it replaces that result; if
    // it fails, the earlier value stays.
    try {
      Field userAgentField = Version.class.getDeclaredField("userAgent");
      version = (String) userAgentField.get(null);
      version = version.split("/")[1];
    } catch (Exception e) {
      // ignore
    }

    // This last source is read as is, with no split on slashes.
    if (TextUtils.isEmpty(version)) {
      try {
        Class okhttpClass = Class.forName("okhttp3.OkHttp");
        Field okhttpField = okhttpClass.getDeclaredField("VERSION");
        version = (String) okhttpField.get(null);
      } catch (Exception e) {
        // ignore
      }
    }
    // version is null here if a reflected member returned null.
    userAgentVersion = version != null ? version : "";
    return userAgentVersion;
  }

  public static boolean isLegacyVersion() {
    return legacyVersion;
  }

  /**
   * Compares dotted versions part by part. A longer part counts as greater, so "10" beats "9", and
   * parts of equal length compare as text. If all shared parts match, more parts wins: "3.14.0"
   * against "3.14" returns 1.
   */
  public static int compareVersion(String current, String comparing) {
    String[] s1 = current.split("\\.");
    String[] s2 = comparing.split("\\.");

    int i = 0;
    int minLength = Math.min(s1.length, s2.length);
    while (i < minLength) {
      String s1Part = s1[i];
      String s2Part = s2[i];
      int result = s1Part.length() - s2Part.length();
      if (result == 0) {
        result = s1Part.compareTo(s2Part);
      }
      if (result != 0) {
        return result;
      }
      i++;
    }

    return s1.length - s2.length;
  }

  /**
   * builds a RealInterceptorChain by reflection, picking the argument list by the
   * parameter count of its first public constructor; returns null for unknown layouts
   */
  public static Interceptor.Chain createChain(Call call, List<Interceptor> interceptors,
                                              Request request, OkHttpClient client) throws Throwable {
    try {
      // chainArgCount also works as the "already looked up" flag: 0 means no constructor has been
      // chosen yet.
      if (chainArgCount == 0) {
        Constructor<?>[] ctors = RealInterceptorChain.class.getConstructors();
        chainCtor = ctors[0];
        chainArgCount = chainCtor.getParameterTypes().length;
      }

      int connectTimeout = client.connectTimeoutMillis();
      int readTimeout = client.readTimeoutMillis();
      int writeTimeout = client.writeTimeoutMillis();

      // Arguments are positional, so each case must match its constructor layout exactly. The
      // literal 0 and the nulls fill the slots that this method's parameters do not supply.
      switch (chainArgCount) {
        case 8:
          return (RealInterceptorChain) chainCtor
              .newInstance(call, interceptors, 0, null, request, connectTimeout, readTimeout,
                  writeTimeout);

        case 9:
          // The Transmitter constructor is also looked up once and cached, but a new Transmitter
          // is built for each chain.
          if (transmitterCtor == null) {
            transmitterCtor =
                Class.forName("okhttp3.internal.connection.Transmitter").getConstructors()[0];
          }

          Object transmitter = transmitterCtor.newInstance(client, call);

          return (RealInterceptorChain) chainCtor
              .newInstance(interceptors, transmitter, null, 0, request, call, connectTimeout,
                  readTimeout, writeTimeout);

        case 11:
          return (RealInterceptorChain) chainCtor
              .newInstance(interceptors, null, null, null, 0, request, call, null, connectTimeout,
                  readTimeout, writeTimeout);

        default:
          // Any other parameter count yields null, so callers must handle a missing chain.
          return null;
      }

    } catch (Throwable e) {
      // Prints the stack trace, then rethrows the same throwable, so reflection errors reach the
      // caller unchanged.
      e.printStackTrace();
      throw e;
    }
  }

}
