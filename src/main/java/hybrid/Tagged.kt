/*
 * Lets an object expose an optional tag of any type, which may be null.
 */
package hybrid

interface Tagged {
    fun getTag(): Any?
}
