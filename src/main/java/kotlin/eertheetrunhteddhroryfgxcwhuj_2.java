/*
 * Declares an empty final class that inherits everything from its superclass. Its Kotlin metadata
 * uses kind 4 and lists two names in d1.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eertheetrunhteddhroryfgvplhn", "kotlin/eertheetrunhteddhroryfscukmur"}, d2 = {}, k = 4, mv = {1,
        9, 0}, xi = 49)
public final class eertheetrunhteddhroryfgxcwhuj_2 extends eertheetrunhteddhroryfscukmur_2 {
}
