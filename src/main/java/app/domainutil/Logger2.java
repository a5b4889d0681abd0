package app.domainutil;

import android.util.Log;

/** Log of the domain-suffix service. */
public final class Logger2 {
  private static final String TAG = "DomainService";

  private Logger2() {
  }

  public static void log(String msg) {
    // Always logs at info level; nothing switches it off.
    Log.i(TAG, msg);
  }
}
