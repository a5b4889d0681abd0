/*
 * Produces Downloader instances that forward each call to a DownloadManager built from the stored
 * Context and a DownloadDbHelper. Each create call builds a separate wrapper and manager.
 */
package download;

import android.content.Context;

import com.didichuxing.download.greendao.DownloadDbHelper;

import java.io.File;

import downloader.DownloadManager;
import download2.DownloadRequest;

public class DownloaderFactoryImpl implements DownloaderFactory {

    public Context context;

    public DownloaderFactoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Downloader create() {
        return new DelegatingDownloader(context);
    }

    /**
     * Inner, non-static class, so each instance also holds a reference to the enclosing factory.
     */
    public class DelegatingDownloader implements Downloader {

        public DownloadManager delegate;

        public DelegatingDownloader(Context context) {
            // Building the manager does not call its init; that happens only through this
            // wrapper's init method.
            delegate = new DownloadManager.Builder().setContext(context)
                    .setDbHelper(new DownloadDbHelper(context))
                    .build();
        }

        @Override
        public void init() {
            delegate.init();
        }

        @Override
        public void execute(DownloadRequest request) {
            delegate.execute(request);
        }

        @Override
        public File getCachedFile(String url) {
            return delegate.getCachedFile(url);
        }

        @Override
        public void release() {
            delegate.release();
        }
    }
}
