package webview

/** The container's web-view interface, under the name the web parts import. */
typealias FusionWebView2 = ra.FusionWebView2
