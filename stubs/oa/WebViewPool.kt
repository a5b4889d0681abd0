// Stand-in for the hybrid container's web-view pool: views handed back are reused by the next acquire.
package oa

import ra.FusionWebView2
import java.util.ArrayDeque

object WebViewPool {
    @JvmField
    val pool = Pool()

    class Pool {
        private val views = ArrayDeque<FusionWebView2>()

        @Synchronized
        fun acquire(): FusionWebView2? = views.poll()

        @Synchronized
        fun recycle(view: FusionWebView2) {
            views.add(view)
        }
    }
}
