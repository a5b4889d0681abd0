// Stand-in for the hybrid container's JS callback: receives the values a native module answers a page with.
package jsbridge

fun interface JsCallback {
    fun onCallBack(data: Array<Any?>?)
}
