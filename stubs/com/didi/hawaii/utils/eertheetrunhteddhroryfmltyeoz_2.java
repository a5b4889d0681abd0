// Stand-in for the map SDK's text helper under its obfuscated name (as the callers write it): null-safe emptiness.
package com.didi.hawaii.utils;

public class eertheetrunhteddhroryfmltyeoz_2 {
    public static boolean eertheetrunhteddhroryfmltyeoz(String text) {
        return text == null || text.isEmpty();
    }
}
