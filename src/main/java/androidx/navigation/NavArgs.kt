/*
 * Marker interface with no members, for types that carry navigation arguments.
 */
package androidx.navigation

public interface NavArgs
