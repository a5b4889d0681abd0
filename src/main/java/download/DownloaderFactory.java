/*
 * Abstracts creating a Downloader so callers need not know its implementation.
 */
package download;

public interface DownloaderFactory {
    Downloader create();
}
