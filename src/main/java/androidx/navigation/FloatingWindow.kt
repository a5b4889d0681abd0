package androidx.navigation

/**
 * A gateway interface that distinguishes whether the class implementing this interface is a floating window.
 */
public interface FloatingWindow
