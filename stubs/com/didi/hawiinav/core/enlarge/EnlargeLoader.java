// Stand-in for the navigation SDK's enlarge-picture loader (types only).
package com.didi.hawiinav.core.enlarge;

public class EnlargeLoader {
    public static class EnlargePicture {
    }
}
