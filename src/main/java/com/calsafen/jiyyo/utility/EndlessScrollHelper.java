package com.calsafen.jiyyo.utility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list and asks for the next page when the user scrolls down to its last row. The
 * listener decides whether a page is really fetched (the fragments guard it with their own flag).
 */
public class EndlessScrollHelper {

    private final RecyclerView recyclerView;
    private final OnLoadMoreListener onLoadMoreListener;

    public EndlessScrollHelper(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        this.recyclerView = recyclerView;
        this.onLoadMoreListener = onLoadMoreListener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (dy > 0 && isLastItemDisplaying()) {
                    EndlessScrollHelper.this.onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private boolean isLastItemDisplaying() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        return lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.getItemCount() - 1;
    }
}
