package fusion

/** The container's web-view interface, under the name the web-view client chain imports. */
typealias FusionWebView2 = ra.FusionWebView2
