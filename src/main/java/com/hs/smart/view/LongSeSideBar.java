/*
 * Maps touches on a vertical strip to entries of b. onTouchEvent divides the height into slots and
 * updates choose when the finger reaches a new entry, reporting it. On up or cancel it resets
 * choose and reports a release. It invalidates on every event so a subclass can redraw the
 * highlighted entry with paint.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar: the entries of b are spread over the view's height and the one under the
 * finger becomes choose (-1 when untouched). Subclasses draw the entries.
 */
public class LongSeSideBar extends View {

    protected String[] b = new String[0];
    protected final Paint paint = new Paint();
    /**
     * Index into b of the touched entry, or -1 between gestures.
     */
    protected int choose = -1;
    protected int viewHeight;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private OnReleaseListener onReleaseListener;

    /** Told the entry under the finger each time it changes. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /** Told when the finger leaves the bar. */
    public interface OnReleaseListener {
        void onRelease();
    }

    public LongSeSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        onReleaseListener = listener;
    }

    /** Replaces the entries shown. */
    public void setB(String[] b) {
        this.b = b;
        // A new count changes the slot size, so the view is laid out and drawn again.
        requestLayout();
        invalidate();
    }

    protected void setTextSize(float size) {
        paint.setTextSize(size);
    }

    protected int getViewHeight() {
        // Subclasses may return another height; onTouchEvent slots touches by this value.
        return getHeight();
    }

    /**
     * colorRes is a colour resource id.
     */
    protected void setColor(int colorRes) {
        paint.setColor(getResources().getColor(colorRes, null));
    }

    protected void setFakeBoldText(boolean fakeBold) {
        paint.setFakeBoldText(fakeBold);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getViewHeight();
        // With no entries or no height there are no slots, so the event goes to the default View
        // handling.
        if (b.length == 0 || height == 0) {
            return super.onTouchEvent(event);
        }
        // The same slots as the drawing: entry i sits in slot i + 1 of b.length + 2.
        float slot = height / (b.length + 2F);
        // Example: 26 entries over 560 px give slots of 20 px, and y = 45 gives 2 - 1, which is
        // entry 1. The first and last slots give -1 and b.length, which are ignored. The cast
        // truncates toward zero, so a small negative y also gives -1.
        int index = (int) (event.getY() / slot) - 1;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (onReleaseListener != null) {
                onReleaseListener.onRelease();
            }
        } else if (index >= 0 && index < b.length && index != choose) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b[index]);
            }
        }
        invalidate();
        return true;
    }
}
