// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): the entry point; downloads run on a small thread pool.
package com.downloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2 + 1);

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
