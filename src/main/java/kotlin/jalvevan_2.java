/*
 * Declares an empty final class that inherits from a_2. Its Kotlin metadata uses kind 4 and names
 * two classes.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eertheetrunhteddhroryfxvydxb", "kotlin/a"}, d2 = {}, k = 4, mv = {1, 9,
        0}, xi = 49)
public final class jalvevan_2 extends a_2 {
}
