// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): the priority of a download.
package com.downloader;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
