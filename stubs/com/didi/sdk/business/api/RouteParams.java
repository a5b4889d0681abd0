// Stand-in for the host SDK's route options.
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** How BusinessRouter opens a URL: query parameters ("key=value"), the page type and whether it refreshes. */
public final class RouteParams {
    private RouteParams() {
    }

    public static final class Options {
        public final List<String> params;
        public final int type;
        public final boolean needRefresh;

        private Options(Builder builder) {
            params = Collections.unmodifiableList(new ArrayList<>(builder.params));
            type = builder.type;
            needRefresh = builder.needRefresh;
        }

        public static final class Builder {
            private final List<String> params = new ArrayList<>();
            private int type;
            private boolean needRefresh;

            /** One query parameter written as "key=value". */
            public Builder addParam(String param) {
                params.add(param);
                return this;
            }

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setNeedRefresh(boolean needRefresh) {
                this.needRefresh = needRefresh;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
