package app.listener;

/** Turn-by-turn engine listener; the engine stand-in never calls back. */
public interface DayNightCallback {
}
