package com.downloader;

/**
 * Two callbacks: one for completion and one carrying an Error.
 */
public interface c_2 {
    void onDownloadComplete();
    void onError(Error error);
}
