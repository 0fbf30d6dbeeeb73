// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): OnCancelListener.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
