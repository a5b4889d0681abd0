/*
 * Generic single-method callback that delivers one value of type T and also carries a tag.
 */
package hybrid

interface ValueCallback<T> : Tagged {

    fun onReceiveValue(p: T)
}
