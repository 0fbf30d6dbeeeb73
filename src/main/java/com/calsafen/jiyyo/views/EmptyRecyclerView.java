package com.calsafen.jiyyo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jiyyo.lyfe.R;

/**
 * RecyclerView that, when its adapter has no items, hides itself and shows a centred message in
 * its parent. The message is positioned with RelativeLayout params, so the parent is expected to
 * be a RelativeLayout.
 */
public class EmptyRecyclerView extends RecyclerView {

    public String emptyMessage="No Records Found";
    private float emptyTextSize=20;
    private int   emptyTextColorRes=R.color.empty_textColor;
    private int   centerRule= RelativeLayout.CENTER_IN_PARENT;
    private Context context;
    private RelativeLayout.LayoutParams layoutParams;
    private EmptyTextView emptyView;
    private ViewGroup parentLayout;


  /**
   * Only the XML inflation constructor exists. The layout params are created once and reused for
   * every attach.
   */
  public EmptyRecyclerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        this.context=context;
    }

/**
 * Removes the message first so repeated calls don't add it twice; adding a view that already has a
 * parent throws IllegalStateException.
 */
private void attachEmptyView(){

        if(parentLayout!=null && emptyView!=null){

           try {
               parentLayout.removeView(emptyView);

           }catch (Exception e){
               e.printStackTrace();
           }
           layoutParams.addRule(centerRule);
           parentLayout.addView(emptyView, layoutParams);

        }
}


    /**
     * Only changes that can alter the item count are observed. Item updates and moves keep the
     * count, so they cannot toggle the empty state.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
         updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    /**
     * The message view is created and attached lazily on the first call, and the parent is read at
     * that moment. Later calls do not read the parent again.
     */
    void updateEmptyState() {
        if(emptyView==null)
            createEmptyView(context).refreshEmptyView();

        if(emptyView==null || getAdapter() == null)
            return;

        // Exactly one of the list and the message is visible at a time.
        final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        setVisibility(emptyViewVisible ? GONE : VISIBLE);

    }

    /**
     * Each call replaces the current message view. The text, size and colour are copied now, so
     * changing emptyMessage afterwards does not change a message already shown.
     */
    public EmptyTextView createEmptyView(Context context){
        parentLayout= (ViewGroup) getParent();
        emptyView=new EmptyTextView(context);

        emptyView.setGravity(Gravity.CENTER);

        emptyView.setText(emptyMessage);
        emptyView.setTextSize(emptyTextSize);
        emptyView.setTextColor(ContextCompat.getColor(context,emptyTextColorRes));

        return emptyView;
    }

/**
 * Moves the observer from the old adapter to the new one so the old adapter no longer drives
 * visibility. With a null adapter, the update returns early and leaves visibilities as they were.
 */
@Override
public void setAdapter(Adapter adapter) {
    final Adapter oldAdapter = getAdapter();
    if (oldAdapter != null) {
        oldAdapter.unregisterAdapterDataObserver(dataObserver);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
        adapter.registerAdapterDataObserver(dataObserver);
    }
    updateEmptyState();
}

/**
 * Inner, non-static class so refreshEmptyView can reach the enclosing list's attachEmptyView.
 */
public class EmptyTextView extends AppCompatTextView {

        public EmptyTextView(Context context) {
            super(context);
        }
        public void refreshEmptyView(){
            attachEmptyView();
        }
    }
}
