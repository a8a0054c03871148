/*
 * Turns a touch-and-drag across a RecyclerView into a series of item positions, reporting each
 * newly touched row through onMoveToPosition, which subclasses override. A press inside an item's
 * visible bounds records the start row and posts a task. If the same press is still active when
 * the task runs, it sets canScroll false and reports the start row. While canScroll is false, move
 * events are handed to onTouchEvent, which reports each different row entered; releasing or
 * canceling sets canScroll back to true. The fields are state shared by the intercept path, the
 * posted task and onTouchEvent, so they rely on events arriving in the order the RecyclerView
 * delivers them.
 */
package com.xc.sv360.devicesetting.adapter;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollSelectListener implements RecyclerView.OnItemTouchListener {

    /**
     * True from an accepted press until an up, pointer-up or cancel event.
     */
    boolean mIsDown = false;
    boolean mIsCanceled = false;
    long mTimeDown = 0l;
    //长按开始的item位置，触摸滑动，
    int mDownPosition = 0;
    //上一个位置。防止同一个位置多次CALL
    int mLastPosition = 0;
    //判断当前是否是滑动事件
    boolean canScroll = true;
    /**
     * Raw screen coordinates of the accepted press, used to measure how far a later move has
     * drifted.
     */
    float down_raw_x = 0;
    float down_raw_y = 0;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only events whose action index is 0 are handled; events for any additional finger are
        // ignored.
        if (e.getActionIndex() > 0) {
            return false;
        }
        final int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second down while a press is active is ignored, so the recorded start row is
                // not replaced.
                if (mIsDown) {
                    return false;
                }
                View parent = rv.findChildViewUnder(e.getX(), e.getY());
                if (parent == null) return false;
                RecyclerView.ViewHolder holder = rv.findContainingViewHolder(parent);
                if (holder == null) return false;
                Rect rect = new Rect();
                //这个方法会将rect的top,left重新设置，所以这里一定要新new个
                if (holder.itemView.getGlobalVisibleRect(rect)) {
                    // The press counts only if it lies inside the item's visible on-screen area;
                    // both sides are raw screen coordinates, which is what getGlobalVisibleRect
                    // reports.
                    if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                        mIsDown = true;
                        mIsCanceled = false;
                        // The down time identifies this press; the posted task compares it with
                        // mTimeDown, so a task left over from an earlier press does nothing once a
                        // new press has begun.
                        mTimeDown = e.getDownTime();
                        final long downTime = mTimeDown;
                        mLastPosition = mDownPosition = holder.getBindingAdapterPosition();
                        down_raw_x = e.getRawX();
                        down_raw_y = e.getRawY();
                        // With a zero delay the task runs on a later pass of the main loop, after
                        // this intercept call has returned.
                        rv.postDelayed(() -> {
                            if (mIsDown && !mIsCanceled && downTime == mTimeDown) {
                                //执行长按响应
                                canScroll = false;
                                onMoveToPosition(mDownPosition);
                            }
                        }, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Clearing mIsDown also keeps any still-pending task from reporting.
                mIsDown = false;
                canScroll = true;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float offset_x = Math.abs(down_raw_x - e.getRawX());
                float offset_y = Math.abs(down_raw_y - e.getRawY());
                // The press is marked canceled only when the time test holds and the drift is more
                // than 10 raw pixels on either axis.
                if ((e.getEventTime() - e.getDownTime() < 0) && (offset_x > 10 || offset_y > 10)) {
                    mIsCanceled = true;
                    canScroll = true;
                }
                // This method always returns false, so RecyclerView never calls onTouchEvent
                // itself; move events are forwarded here directly.
                onTouchEvent(rv, e);
            }
            break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Rows are reported only after the posted task has set canScroll false.
        if (!canScroll) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    View parent = rv.findChildViewUnder(e.getX(), e.getY());
                    if (parent == null) return;
                    RecyclerView.ViewHolder holder = rv.findContainingViewHolder(parent);
                    if (holder == null) return;
                    Rect rect = new Rect();
                    //这个方法会将rect的top,left重新设置，所以这里一定要新new个
                    if (holder.itemView.getGlobalVisibleRect(rect)) {
                        if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                            final int position = holder.getBindingAdapterPosition();
                            // Staying on one row reports nothing. Returning to the start row
                            // updates mLastPosition without a report. For example, a press on row
                            // 3 dragged to 4, back to 3, then to 5 reports 3 (from the task), then
                            // 4, then 5.
                            if (position == mLastPosition) return;
                            if (position != mDownPosition) {
                                onMoveToPosition(position);
                            }
                            mLastPosition = position;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Hook called with each reported binding-adapter position; it does nothing here.
     */
    public void onMoveToPosition(int position) {

    }
}
