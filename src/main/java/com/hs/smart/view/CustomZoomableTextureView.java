/*
 * Shows a video texture that can be enlarged by pinching and moved by dragging. Both detectors
 * receive every touch event. The scale detector feeds setZoomScale, the gesture detector's scroll
 * moves the stored offset, and taps and long presses pass straight to the listener. mScale,
 * mTranslateX and mTranslateY are the only state. Every change ends in applyTransform, which
 * clamps the offset to the current scale and rebuilds the matrix handed to setTransform.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

/**
 * TextureView for video that can be pinched between 1x and MAX_SCALE and, when enlarged, dragged
 * without leaving empty borders. Taps, double taps, long presses and scale changes go to the
 * listener.
 */
public class CustomZoomableTextureView extends TextureView {

    public interface OnZoomableTextureListener {
        boolean onSingleTapConfirmed(CustomZoomableTextureView view, MotionEvent event);

        boolean onDoubleTap(CustomZoomableTextureView view, MotionEvent event);

        void onLongPress(CustomZoomableTextureView view, MotionEvent event);

        void onScaleChanged(CustomZoomableTextureView view, float scale);
    }

    /**
     * Upper limit for setZoomScale; the lower limit of 1 is fixed there, so the picture is never
     * smaller than the view.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    /**
     * Offset in pixels added after scaling; applyTransform keeps it within the overflow of the
     * current scale.
     */
    private float mTranslateX = 0f;
    private float mTranslateY = 0f;
    private OnZoomableTextureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public CustomZoomableTextureView(Context context) {
        this(context, null);
    }

    public CustomZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current one times the step factor, so successive pinch
                // steps compound; the offset is kept and only re-clamped.
                setZoomScale(false, mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mListener != null && mListener.onSingleTapConfirmed(CustomZoomableTextureView.this, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return mListener != null && mListener.onDoubleTap(CustomZoomableTextureView.this, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onLongPress(CustomZoomableTextureView.this, e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the normal size nothing overflows, so drags are ignored and the event is
                // reported as unhandled.
                if (mScale <= 1f) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting them moves the picture with the finger.
                mTranslateX -= distanceX;
                mTranslateY -= distanceY;
                applyTransform();
                return true;
            }
        });
    }

    public void setOnZoomableTextureListener(OnZoomableTextureListener listener) {
        mListener = listener;
    }

    public float getZoomScale() {
        return mScale;
    }

    /**
     * Sets the zoom, kept between 1 and MAX_SCALE, around the view's centre; resetPosition also
     * drops any dragged offset. The listener hears of every change.
     */
    public void setZoomScale(boolean resetPosition, float scale) {
        // Example: at scale 3 a pinch factor of 1.5 asks for 4.5, which is clamped to 4; a factor
        // below 1 at scale 1 stays at 1.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (resetPosition) {
            mTranslateX = 0f;
            mTranslateY = 0f;
        }
        // Compared after clamping, so pinching further past a limit sends no repeated
        // onScaleChanged calls.
        boolean changed = newScale != mScale;
        mScale = newScale;
        applyTransform();
        if (changed && mListener != null) {
            mListener.onScaleChanged(this, mScale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always claiming the event keeps the whole gesture coming to this view, so both detectors
        // see the moves and the final up.
        return true;
    }

    private void applyTransform() {
        float width = getWidth();
        float height = getHeight();
        // The enlarged picture may move by at most the part that overflows on each side.
        float maxX = width * (mScale - 1f) / 2f;
        float maxY = height * (mScale - 1f) / 2f;
        // Example: a 1000 px wide view at scale 2 overflows 500 px on each side, so mTranslateX is
        // clamped to -500..500; at scale 1 the range shrinks to 0 and any offset is dropped.
        mTranslateX = Math.max(-maxX, Math.min(maxX, mTranslateX));
        mTranslateY = Math.max(-maxY, Math.min(maxY, mTranslateY));
        // Scaling about the centre first and then translating means a zero offset keeps the
        // enlarged picture centred.
        mMatrix.reset();
        mMatrix.postScale(mScale, mScale, width / 2f, height / 2f);
        mMatrix.postTranslate(mTranslateX, mTranslateY);
        setTransform(mMatrix);
    }
}
