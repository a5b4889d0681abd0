package download;

import java.io.File;

import download2.DownloadRequest;

public interface Downloader {

    void init();

    /**
     * Starts a download described by the request; what happens before init() or after release() is
     * up to the implementation.
     */
    void execute(DownloadRequest request);

    /**
     * 返回指定的<code>url</code>所对应的缓存文件
     *
     * @param url 目标url
     * @return 缓存文件
     */
    File getCachedFile(String url);

    void release();
}
