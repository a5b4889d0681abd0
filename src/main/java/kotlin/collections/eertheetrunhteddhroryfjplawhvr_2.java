/*
 * Declares an empty final class whose members come from CollectionsKt___CollectionsKt. Its Kotlin
 * metadata uses kind 4, and d1 lists ten class names, including CollectionsKt__CollectionsKt and,
 * last of all, the superclass.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/eertheetrunhteddhroryfghlhregx",
        "kotlin/collections/CollectionsKt__CollectionsKt", "kotlin/collections/eertheetrunhteddhroryfgdyjie",
        "kotlin/collections/eertheetrunhteddhroryffhtxp", "kotlin/collections/eertheetrunhteddhroryffwkxn",
        "kotlin/collections/rendaro", "kotlin/collections/eertheetrunhteddhroryfwfxlh",
        "kotlin/collections/eertheetrunhteddhroryfvrzbcsx", "kotlin/collections/eertheetrunhteddhroryfzfwsnl",
        "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eertheetrunhteddhroryfjplawhvr_2 extends CollectionsKt___CollectionsKt {
}
