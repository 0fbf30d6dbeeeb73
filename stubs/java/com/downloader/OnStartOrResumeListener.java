// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
