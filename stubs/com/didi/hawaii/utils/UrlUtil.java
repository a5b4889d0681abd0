// Stand-in for the map SDK's URL helper: the file name a URL's content is saved under.
package com.didi.hawaii.utils;

public class UrlUtil {
    /** The last path segment without the query, or a hash of the URL when it has none. */
    public static String toFileName(String url) {
        String path = url.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? Integer.toHexString(url.hashCode()) : name;
    }
}
