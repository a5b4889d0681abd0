/*
 * Single-method interface notified with each changed value of type T.
 */
package androidx.lifecycle

fun interface Observer<T> {

    fun onChanged(value: T)
}
