// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): OnPauseListener.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
