package com.calsafen.jiyyo.utility;

/**
 * Single no-argument callback, invoked when more items should be loaded.
 */
public interface OnLoadMoreListener {
    public void onLoadMore();
}
