/*
 * Declares an empty final class whose members all come from its superclass. Its Kotlin metadata
 * uses kind 4, and d1 lists five names, ending with that superclass's name.
 */
package kotlin;

@Metadata(d1 = {"kotlin/eertheetrunhteddhroryfqdqpmr", "kotlin/eertheetrunhteddhroryfsmluz",
        "kotlin/pelteria", "kotlin/eertheetrunhteddhroryfuqxmfrc",
        "kotlin/eertheetrunhteddhroryfuvtvycl"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class eertheetrunhteddhroryfzoscr_2 extends eertheetrunhteddhroryfuvtvycl_2 {
}
