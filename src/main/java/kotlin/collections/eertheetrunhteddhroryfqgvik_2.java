/*
 * Declares an empty final class that inherits its members from ArraysKt___ArraysKt. The Kotlin
 * metadata uses kind 4 and lists four names in d1, with the superclass last.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eertheetrunhteddhroryfmltyeoz",
        "kotlin/collections/drabetra", "kotlin/collections/eertheetrunhteddhroryfmleek",
        "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eertheetrunhteddhroryfqgvik_2 extends ArraysKt___ArraysKt {
}
