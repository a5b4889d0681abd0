package y9;

/** Base contract of a navigation view. */
public interface NaviBase {
}
