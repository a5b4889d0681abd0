/*
 * Declares an empty final class that inherits from lansavio_2. Its Kotlin metadata uses kind 4 and
 * names two classes.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eertheetrunhteddhroryfjgrieorr",
        "kotlin/lansavio"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eertheetrunhteddhroryfkmujx_2 extends lansavio_2 {
}
