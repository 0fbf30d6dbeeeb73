// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): one download: fetches the URL over HTTP with HttpURLConnection into dirPath/fileName (through a
// ".temp" file), telling its listeners on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final DownloadRequestBuilder settings;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int downloadId = IDS.incrementAndGet();
    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * This listener is stored but never called, because this stub cannot pause. The library's
     * PRDownloader.pause(id) pauses a download, and resume(id) continues it from the partial temp
     * file.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private volatile boolean cancelled;
    private Future<?> future;

    DownloadRequest(DownloadRequestBuilder settings) {
        this.settings = settings;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public Priority getPriority() {
        return settings.priority;
    }

    public int getDownloadId() {
        return downloadId;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        RUNNING.put(downloadId, this);
        // Priority is kept only for getPriority(), and the pool runs requests in the order they
        // were submitted. The library orders queued downloads by their priority.
        future = PRDownloader.EXECUTOR.submit(this::run);
        return downloadId;
    }

    static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.remove(downloadId);
        if (request != null) {
            request.cancelled = true;
            if (request.future != null) {
                request.future.cancel(true);
            }
            request.post(() -> {
                if (request.onCancelListener != null) {
                    request.onCancelListener.onCancel();
                }
            });
        }
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private void run() {
        post(() -> {
            if (onStartOrResumeListener != null && !cancelled) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        File target = new File(settings.dirPath, settings.fileName);
        File temp = new File(settings.dirPath, settings.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(settings.url).openConnection();
            connection.setConnectTimeout(settings.connectTimeout);
            connection.setReadTimeout(settings.readTimeout);
            connection.setInstanceFollowRedirects(true);
            for (Map.Entry<String, String> header : settings.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(connection.getResponseMessage());
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            File folder = new File(settings.dirPath);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            long received = 0;
            // The temp file is always written from its first byte, unlike the library, which
            // resumes an existing partial temp file with a Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        temp.delete();
                        return;
                    }
                    out.write(buffer, 0, read);
                    received += read;
                    final Progress progress = new Progress(received, total);
                    post(() -> {
                        if (onProgressListener != null && !cancelled) {
                            onProgressListener.onProgress(progress);
                        }
                    });
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            RUNNING.remove(downloadId);
            post(() -> {
                if (onDownloadListener != null && !cancelled) {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final Error error) {
        RUNNING.remove(downloadId);
        post(() -> {
            if (onDownloadListener != null && !cancelled) {
                onDownloadListener.onError(error);
            }
        });
    }
}
