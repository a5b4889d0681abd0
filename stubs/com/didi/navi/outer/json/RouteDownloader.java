// Stand-in for the navigation SDK's route downloader.
package com.didi.navi.outer.json;

public interface RouteDownloader {
}
