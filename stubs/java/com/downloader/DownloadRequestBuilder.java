// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): collects a download's settings.
package com.downloader;

import java.util.HashMap;
import java.util.Map;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    Priority priority = Priority.MEDIUM;
    final Map<String, String> headers = new HashMap<>();
    int readTimeout = 20000;
    int connectTimeout = 20000;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequestBuilder setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadRequestBuilder setReadTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    public DownloadRequestBuilder setConnectTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
