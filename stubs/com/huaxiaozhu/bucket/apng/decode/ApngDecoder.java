// Stand-in for the animation library's APNG decoder: reads the PNG chunks and takes the frame count from the animation-control chunk; a plain PNG has one frame.
package com.huaxiaozhu.bucket.apng.decode;

import com.huaxiaozhu.bucket.animation.decode.FrameSeqDecoder;

import java.io.DataInputStream;
import java.io.InputStream;

import wa0.DataSource;

public class ApngDecoder extends FrameSeqDecoder {
    public ApngDecoder(DataSource source, Listener listener) {
        super(source, listener);
    }

    @Override public int getFrameCount() {
        int count = 0;
        try (InputStream in = source.open(); DataInputStream data = new DataInputStream(in)) {
            data.skipBytes(8);
            count = 1;
            while (true) {
                int length = data.readInt();
                String type = new String(new byte[] {data.readByte(), data.readByte(), data.readByte(), data.readByte()}, "US-ASCII");
                if ("acTL".equals(type)) {
                    count = data.readInt();
                    break;
                }
                if ("IDAT".equals(type) || "IEND".equals(type)) break;
                data.skipBytes(length + 4);
            }
        } catch (Exception e) {
            count = 0;
        }
        if (listener != null) listener.onFrameCount(count);
        return count;
    }
}
