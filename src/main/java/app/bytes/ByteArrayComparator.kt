/*
 * Declares a comparison between two fixed-size entries, each located by array and starting index.
 */
package app.bytes

interface ByteArrayComparator {
    fun compare(entrySize: Int, o1Array: ByteArray, o1Index: Int, o2Array: ByteArray, o2Index: Int): Int
}
