package app.serving;

/** The settings of a serving controller, which ServingController hands out. */
public class ServingConfig {
}
