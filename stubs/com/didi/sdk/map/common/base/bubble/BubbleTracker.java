// Stand-in for the map-common SDK's bubble component base: the extra analytics parameters a bubble carries.
package com.didi.sdk.map.common.base.bubble;

public class BubbleTracker {
    protected ExtOmegaParam extOmegaParam;

    public void setExtOmegaParam(ExtOmegaParam extOmegaParam) {
        this.extOmegaParam = extOmegaParam;
    }

    public ExtOmegaParam getExtOmegaParam() {
        return extOmegaParam;
    }

    public static class ExtOmegaParam {
        public String scene;
    }
}
