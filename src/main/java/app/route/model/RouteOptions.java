/*
 * Route request settings: level, cost, toll avoidance and mode.
 */
package app.route.model;

public interface RouteOptions {

    int getLevel();

    int getCost();

    boolean isAvoidTolls();

    int getMode();

}
