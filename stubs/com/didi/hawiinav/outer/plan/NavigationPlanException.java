// Stand-in for the navigation SDK's route-plan error.
package com.didi.hawiinav.outer.plan;

public class NavigationPlanException extends Exception {
    public NavigationPlanException(String message) {
        super(message);
    }
}
