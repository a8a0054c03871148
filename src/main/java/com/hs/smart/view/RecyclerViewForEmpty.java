/*
 * Keeps a data observer on whichever adapter is current. It recomputes visibility from that
 * adapter's item count after every change that can alter the count, and again whenever the adapter
 * is replaced.
 */
package com.hs.smart.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that hides itself while its adapter holds no items and shows again once it has
 * some.
 */
public class RecyclerViewForEmpty extends RecyclerView {

    /**
     * Moves and in-place changes keep the count the same, so they need no check.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // The old adapter is released first so its later changes no longer toggle this view, and
        // setting the same adapter again does not register the observer twice.
        if (old != null) {
            old.unregisterAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        // Checked at once because the observer only reports later changes, so an adapter that
        // starts empty hides the list straight away.
        checkEmpty();
    }

    private void checkEmpty() {
        Adapter adapter = getAdapter();
        setVisibility(adapter == null || adapter.getItemCount() == 0 ? GONE : VISIBLE);
    }
}
