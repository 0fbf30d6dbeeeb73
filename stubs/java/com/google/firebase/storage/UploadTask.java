// Stand-in for Firebase Storage's UploadTask (firebase-storage, not served): copies the bytes of a file or
// content Uri into the bucket folder on a background thread, reports progress on the main thread and then
// completes with a TaskSnapshot (or fails with the I/O error).
package com.google.firebase.storage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Copies on its own thread and posts each progress report and the final result or failure to the
 * main looper. Unlike Firebase's UploadTask, it cannot be paused or cancelled, and isCanceled
 * stays false.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /** The state of an upload: bytes sent so far out of the total. */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }

    private final StorageReference reference;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    static UploadTask start(StorageReference reference, final Uri uri, final File target) {
        final UploadTask task = new UploadTask(reference);
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.copy(uri, target);
            }
        }, "UploadTask").start();
        return task;
    }

    private void copy(Uri uri, File target) {
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = open(uri)) {
            long total = length(uri);
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            long sent = 0;
            try (OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    // One report per chunk of up to 64 KiB. A content Uri's length is -1 here, so
                    // its total count reads as the bytes sent so far.
                    progress(new TaskSnapshot(sent, Math.max(total, sent)));
                }
            }
            // The bytes land in a .part file that replaces the target only once complete, so a
            // failed copy leaves nothing for getDownloadUrl to find.
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("Cannot store " + target);
            }
            final TaskSnapshot done = new TaskSnapshot(sent, sent);
            if (sent == 0) {
                progress(done);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    completion.setResult(done);
                }
            });
        } catch (final Exception e) {
            partial.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Fails with the raw exception, such as an IOException, not a StorageException
                    // as Firebase does.
                    completion.setException(e);
                }
            });
        }
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private static long length(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        return -1;
    }

    private static Context context() throws IOException {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            throw new IOException("FirebaseApp is not initialized; cannot read content URIs", e);
        }
    }

    private void progress(final TaskSnapshot snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<OnProgressListener<? super TaskSnapshot>> listeners;
                synchronized (progressListeners) {
                    listeners = new ArrayList<>(progressListeners);
                }
                for (OnProgressListener<? super TaskSnapshot> listener : listeners) {
                    listener.onProgress(snapshot);
                }
            }
        });
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        synchronized (progressListeners) {
            progressListeners.add(listener);
        }
        return this;
    }

    @Override
    public boolean isComplete() {
        return completion.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return completion.getTask().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return completion.getTask().isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return completion.getTask().getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return completion.getTask().getResult(type);
    }

    @Override
    public Exception getException() {
        return completion.getTask().getException();
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        completion.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(activity, listener);
        return this;
    }
}
