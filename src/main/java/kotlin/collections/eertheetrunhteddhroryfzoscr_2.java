/*
 * Declares an empty final class that takes all its members from its superclass. Its Kotlin
 * metadata uses kind 4 and names two classes in d1.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eertheetrunhteddhroryfqdqpmr",
        "kotlin/collections/eertheetrunhteddhroryfsmluz"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eertheetrunhteddhroryfzoscr_2 extends eertheetrunhteddhroryfsmluz_2 {
}
