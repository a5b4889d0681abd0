// Stand-in for the host SDK's web-view route options.
package com.didi.sdk.business.api;

/** How BusinessRouter opens a web page: title, whether a title bar shows, and an extra query string. */
public final class WebViewRoute {
    private WebViewRoute() {
    }

    public static final class Options {
        public final String title;
        public final boolean showTitleBar;
        public final String query;

        private Options(Builder builder) {
            title = builder.title;
            showTitleBar = builder.showTitleBar;
            query = builder.query;
        }

        public static final class Builder {
            private String title;
            private boolean showTitleBar = true;
            private String query;

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder showTitleBar(boolean showTitleBar) {
                this.showTitleBar = showTitleBar;
                return this;
            }

            /** Appended to the URL's query, e.g. "t=ABC". */
            public Builder query(String query) {
                this.query = query;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
