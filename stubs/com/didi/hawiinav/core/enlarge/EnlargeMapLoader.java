// Stand-in for the navigation SDK's junction enlarge-map loader (types only).
package com.didi.hawiinav.core.enlarge;

public class EnlargeMapLoader {
    public static class EnlargeMapResult {
    }
}
