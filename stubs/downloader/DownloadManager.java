// Stand-in for the download SDK's manager: splits an APK download into ranged parts run on a thread pool, over download2's task and queue.
package downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.download.greendao.DownloadDbHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import download2.Connection2;
import download2.DefaultFileProvider;
import download2.DownloadListener;
import download2.DownloadQueue;
import download2.DownloadRequest;
import download2.DownloadTask;
import download2.HttpConnection2;

public class DownloadManager {
    private static final int THREADS = 3;
    private final Context context;
    private final DownloadDbHelper db;
    private ExecutorService executor;
    Connection2.Factory factory = HttpConnection2.FACTORY;

    private DownloadManager(Builder builder) {
        context = builder.context;
        db = builder.dbHelper;
    }

    public void init() {
        if (executor == null) executor = Executors.newFixedThreadPool(THREADS + 1);
        if (!DefaultFileProvider.getInstance().isReady()) DefaultFileProvider.getInstance().init(context);
    }

    public void execute(DownloadRequest request) {
        init();
        executor.execute(() -> start(request));
    }

    private void start(DownloadRequest request) {
        DefaultFileProvider files = DefaultFileProvider.getInstance();
        DownloadListener listener = request.getListener();
        File ready = files.findVerifiedApkFile(request.getMd5());
        if (ready != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(ready));
            return;
        }
        long size;
        boolean resumable;
        Connection2 probe = factory.create(request.getUrl(), 0, -1);
        try {
            probe.getResponseCode();
            size = probe.getContentLength();
            resumable = probe.isResumable();
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(e, DownloadQueue.ERROR_HTTP));
            return;
        } finally {
            probe.close();
        }
        int parts = resumable && size > THREADS ? THREADS : 1;
        if (size > 0 && !files.hasEnoughSpace(size)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new IOException("no space"), 1));
            return;
        }
        DownloadTask task = new DownloadTask(recording(request), parts, size, files);
        DownloadQueue queue = new DownloadQueue();
        task.setQueue(queue);
        request.setTask(task);
        List<DownloadRequest> list = new ArrayList<>();
        try {
            File temp = files.createTempFile(request.getMd5());
            long step = size / parts;
            for (int i = 0; i < parts; i++) {
                DownloadRequest part = request.copy();
                part.setFile(temp);
                part.setStartPosition(i * step);
                part.setEndPosition(i == parts - 1 ? (size > 0 ? size - 1 : Long.MAX_VALUE - 1) : (i + 1) * step - 1);
                queue.add(part);
                list.add(part);
            }
        } catch (IOException e) {
            task.onError(request, e, DownloadQueue.ERROR_IO);
            return;
        }
        for (DownloadRequest part : list) {
            executor.execute(() -> queue.run(part, factory, size));
        }
    }

    /** The same request, whose finished file is also noted under its URL. */
    private DownloadRequest recording(DownloadRequest request) {
        DownloadListener listener = request.getListener();
        return new DownloadRequest.Builder().setUrl(request.getUrl()).setMd5(request.getMd5())
                .setProgressInterval(request.getProgressInterval()).setListener(new DownloadListener() {
                    @Override public void onCancel() { listener.onCancel(); }
                    @Override public void onError(Throwable t, int code) { listener.onError(t, code); }
                    @Override public void onProgress(int progress) { listener.onProgress(progress); }
                    @Override public void onFinish(File file) {
                        db.put(request.getUrl(), file.getAbsolutePath());
                        listener.onFinish(file);
                    }
                }).build();
    }

    public File getCachedFile(String url) {
        String path = db.get(url);
        return path == null || !new File(path).exists() ? null : new File(path);
    }

    public void release() {
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    public static class Builder {
        private Context context;
        private DownloadDbHelper dbHelper;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDbHelper(DownloadDbHelper dbHelper) {
            this.dbHelper = dbHelper;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
