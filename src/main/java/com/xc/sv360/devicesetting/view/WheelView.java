/*
 * Lays out five rows from a NumericWheelAdapter and changes the selection by drag or tap. Every
 * change goes through setCurrentItem, which wraps or clamps the index, rebuilds the rows around
 * it, then tells listeners the old and new index. Drawing and touch both take the row height as
 * the view height divided by five, which matches the equal row weights set in rebuild.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.xc.sv360.devicesetting.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows the current item of its adapter in the middle of five rows, with
 * its neighbours above and below. Dragging up or down by one row height moves to the next or
 * previous item (wrapping round when cyclic); each change is reported to the changing listeners.
 */
public class WheelView extends LinearLayout {
    /**
     * Odd, so there is one middle row with VISIBLE_ITEMS / 2 = 2 rows above and below it.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    private boolean cyclic;
    /**
     * Adapter index shown in the middle row; setCurrentItem keeps it within 0..count-1.
     */
    private int currentItem;
    private Drawable centerDrawable;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into steps; positive means the finger moved down.
     */
    private float dragged;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A LinearLayout skips onDraw unless this is cleared, and the centre drawable is painted
        // there.
        setWillNotDraw(false);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    /** The drawable shown behind the middle (selected) row. */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps into range even for negatives: with 10 items, -1 gives 9 and 12 gives 2.
            index = ((index % count) + count) % count;
        } else {
            // Clamps instead of wrapping: with 10 items, 12 gives 9 and -3 gives 0.
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index == currentItem) {
            rebuild();
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Row r asks the adapter for currentItem + r - 2; at item 0 with 10 items that is 8, 9, 0, 1,
     * 2 when cyclic, and -2 to 2 passed unchanged otherwise.
     */
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.clearViews();
        int count = adapter.getItemsCount();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View item = adapter.getItem(index, this);
            // Zero height with weight 1 gives each row an equal fifth of the height.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        adapter.setPosition(currentItem);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerDrawable != null && getHeight() > 0) {
            // With a height of 500, each row is 100 and the middle row spans 200 to 300.
            int rowHeight = getHeight() / VISIBLE_ITEMS;
            int top = rowHeight * (VISIBLE_ITEMS / 2);
            centerDrawable.setBounds(0, top, getWidth(), top + rowHeight);
            centerDrawable.draw(canvas);
        }
        // Children are drawn after onDraw, so the drawable painted first sits behind the middle
        // row.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Kept at least 1 so the step loop always ends and the tap division never divides by zero.
        int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // One move may cross several rows: with a row of 100 and dragged at 250, it steps
                // back twice and keeps 50.
                while (Math.abs(dragged) >= rowHeight) {
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * rowHeight;
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Leftover drag under a quarter row counts as a tap: y 420 with rows of 100 is row
                // 4, which moves two items ahead.
                if (Math.abs(dragged) < rowHeight / 4f) {
                    int row = (int) (event.getY() / rowHeight);
                    setCurrentItem(currentItem + row - VISIBLE_ITEMS / 2);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
