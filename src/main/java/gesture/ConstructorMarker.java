/*
 * An empty final class with no members, so its instances carry no state.
 */
package gesture;

public final class ConstructorMarker {
}
