/*
 * Empty final class with no members, with unused-code warnings suppressed.
 */
package app.config6;

@SuppressWarnings("unused")
public final class SdkMarker {}
