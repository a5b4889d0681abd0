package com.peltelin.driver.order_serving.serving.viewcontroller;

/** The base of the serving page's view controllers; isActive is true while one is shown. */
public abstract class BaseViewController {
    /**
     * Static, so one flag covers all controllers. Volatile, so a write on one thread is seen on
     * the others.
     */
    public static volatile boolean isActive;
}
