package app.bridge;

/**
 * Declares no members; being final, it cannot be subclassed.
 */
public final class EmptyHolder {}
