// Stand-in for Firebase Storage's OnProgressListener (firebase-storage, not served).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
