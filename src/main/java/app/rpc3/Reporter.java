package app.rpc3;

import java.util.Map;

/** Receives events and messages; {@link #NONE} ignores all of them. */
public interface Reporter {
  /**
   * Every method is a no-op, so callers can pass it instead of null.
   */
  Reporter NONE = new Reporter() {
    @Override
    public void onEvent(String event) {}

    @Override
    public void onDetails(String event, String text, Map details) {}

    @Override
    public void onMessage(String source, String message) {}
  };

  void onEvent(String event);
  /**
   * details is a raw Map; no key or value types are enforced.
   */
  void onDetails(String event, String text, Map details);
  void onMessage(String source, String message);
}
