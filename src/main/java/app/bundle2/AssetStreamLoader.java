/*
 * Abstract holder that opens an input stream from a Context through the subclass hook openStream
 * and keeps that stream for reuse until it is closed.
 */
package app.bundle2;

import android.content.Context;

import java.io.InputStream;

import app.download.IoUtils;

@Deprecated
public abstract class AssetStreamLoader {
    public final Context context;
    public InputStream stream;

    public AssetStreamLoader(Context context) {
        this.context = context;
    }

    public final void closeStream() {
        // The field is not reset here, so a later getStream call returns this same stream rather
        // than opening a new one.
        IoUtils.INSTANCE.closeQuietly(this.stream);
    }

    // Opens the stream lazily on first access
    public InputStream getStream() {
        if (this.stream == null) {
            this.stream = openStream(this.context);
        }
        return this.stream;
    }

    public abstract InputStream openStream(Context context);
}
