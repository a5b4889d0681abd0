// Stand-in for the map SDK's byte helper: writes bytes to a file and returns the length written.
package com.didi.hawaii.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BytesUtil {
    public static int writeToFile(byte[] data, File file, boolean append) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        }
        return data.length;
    }
}
