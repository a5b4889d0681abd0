// Stand-in for the download SDK's record of a download: its URL and where the file went.
package kz;

public class DownloadInfo {
    public String url;
    public String path;
}
