package callback;

/** Trip-sync engine callback; the engine stand-ins never call back. */
public interface SearchOffRouteCallback {
}
