/*
 * Declares an empty final class that takes all its members from its superclass. Its Kotlin
 * metadata uses kind 4, and its d1 list of five names ends with that superclass's name.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eertheetrunhteddhroryfscukmur",
        "kotlin/collections/eertheetrunhteddhroryfangju", "kotlin/collections/eertheetrunhteddhroryfvbtogsx",
        "kotlin/collections/eertheetrunhteddhroryfrpwipyk", "kotlin/collections/eertheetrunhteddhroryfqptrs"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class eertheetrunhteddhroryfgvplhn_2 extends eertheetrunhteddhroryfqptrs_2 {
}
