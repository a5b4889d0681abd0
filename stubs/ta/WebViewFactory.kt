// Stand-in for the hybrid container's web-view factory interface: how a container gets its web view.
package ta

import android.content.Context
import ra.FusionWebView2

interface WebViewFactory {
    fun createWebView(context: Context): FusionWebView2
}
