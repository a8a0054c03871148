/*
 * A GLSurfaceView that turns touch input into two things: pinch zoom with drag-to-pan, applied as
 * a view scale and translation, and one-finger swipe commands for a pan-tilt unit, reported
 * through PtzListener. onTouchEvent is the single entry point: it updates the mode and drag
 * offsets, feeds the scale detector and the gesture detector, then clamps dx/dy and applies them.
 * onScale changes scale and shifts the offsets around the pinch focus, and
 * applyScaleAndTranslation pushes scale, dx and dy to the view. PTZ commands go out only while
 * scale is at MIN_ZOOM, and a repeat of the last command is dropped. resetZoom and smoothReset
 * both return to scale 1, but only smoothReset turns zooming back on.
 */
package com.fenlenia.lsplat.btv.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import com.fenlenia.lsplat.core.sapi.log.HSLog;

public class BVZoomGLSurfaceView extends GLSurfaceView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * PTZ action codes passed to PtzListener; INVALID is sent when the finger lifts, acting as a
     * stop.
     */
    public static final int PTZCONTROLTYPE_INVALID = 0;       /**< 非法值*/
    public static final int PTZCONTROLTYPE_UP_START = 1;      /**< 云台上*/
    public static final int PTZCONTROLTYPE_DOWN_START = 3;    /**< 云台下*/
    public static final int PTZCONTROLTYPE_LEFT_START = 5;    /**< 云台左*/
    public static final int PTZCONTROLTYPE_RIGHT_START = 7;   /**< 云台右*/

    /**
     * Set from touch actions in onTouchEvent; DRAG or ZOOM makes that method clamp and apply the
     * transform.
     */
    private Mode mode;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    private static final String TAG = "ZoomLayout";
    private static final float MIN_ZOOM = 1.0f;
    /**
     * Range for the scale clamp in onScale; the excess over MIN_ZOOM also sets the pan limit, e.g.
     * scale 3 on a 1000 px wide view allows dx in [-2000, 0].
     */
    private static final float MAX_ZOOM = 8.0f;
    /**
     * Pixels a single-finger move must travel from the down point along its main axis before a PTZ
     * command is sent.
     */
    private static final int SWIPE_THRESHOLD = 200;

    private int mLensIndex = 0;
    private float scale = 1.0f;
    /**
     * Zero means no stored factor, which lets the next pinch factor through the sign check in
     * onScale.
     */
    private float lastScaleFactor = 0;
    /**
     * startX/startY hold the touch point minus the committed offset, so dx = x - startX continues
     * from the previous pan; after clamping, dx/dy lie in [-(size * (scale - 1)), 0].
     */
    private float startX = 0f, startY = 0f, dx = 0f, dy = 0f;
    /**
     * Offset committed at ACTION_UP, used as the base for the next drag.
     */
    private float prevDx = 0f, prevDy = 0f;

    private float swipeStartX;
    private float swipeStartY;

    private ValueAnimator resetAnimator;

    public interface ScaleListener {
        void onScale(float factor, int lensIndex);
    }
    private ScaleListener scaleListener;

    public interface PtzListener {
        void onPtzCtrlAction(int action, int lensIndex);
    }
    private PtzListener ptzListener;

    /**
     * External listeners that receive each event after the local handling; their return values are
     * ignored.
     */
    private ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener;
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener;

    /**
     * Gates both the zoom math in onScale and, together with quadZoomEnable, whether the scale
     * detector gets events at all; smoothReset sets it true when it finishes, resetZoom sets it
     * false.
     */
    private boolean zoomEnable = false;
    private boolean quadZoomEnable = true;
    /**
     * Last PTZ action sent; starting at -1 means the first action always passes the duplicate
     * check.
     */
    private int mCurrentAction = -1;
    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    public BVZoomGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public BVZoomGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setLensIndex(int lensIndex) {
        mLensIndex = lensIndex;
    }

    public void setPtzListener(PtzListener ptzListener) {
        this.ptzListener = ptzListener;
    }

    public void setScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setOnScaleGestureListener(ScaleGestureDetector.OnScaleGestureListener listener) {
        this.onScaleGestureListener = listener;
    }

    public void setSimpleOnGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        this.simpleOnGestureListener = listener;
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    public void setQuadZoomEnable(boolean quadZoomEnable) {
        this.quadZoomEnable = quadZoomEnable;
    }

    /**
     * The scale detector calls back into this view; the gesture detector forwards every callback
     * to simpleOnGestureListener but returns the superclass default, not the external listener's
     * result.
     */
    private void init(Context context) {
        mode = Mode.NONE;
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onSingleTapUp(event);
                }
                return super.onSingleTapUp(event);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onLongPress(event);
                }
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onScroll(event, event2, distanceX, distanceY);
                }
                return super.onScroll(event, event2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onFling(event1, event2, velocityX, velocityY);
                }
                return super.onFling(event1, event2, velocityX, velocityY);
            }

            @Override
            public void onShowPress(MotionEvent event) {
                super.onShowPress(event);
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onShowPress(event);
                }
            }

            @Override
            public boolean onDown(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onDown(event);
                }
                return super.onDown(event);
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onDoubleTap(event);
                }
                return super.onDoubleTap(event);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onDoubleTapEvent(event);
                }
                return super.onDoubleTapEvent(event);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onSingleTapConfirmed(event);
                }
                return super.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onContextClick(MotionEvent event) {
                if (simpleOnGestureListener != null) {
                    simpleOnGestureListener.onContextClick(event);
                }
                return super.onContextClick(event);
            }
        });
    }

    /**
     * Jumps to scale 1 without animation, notifies the listener, clears all offsets and disables
     * zoom, so pinching stays off until setZoomEnable(true) or smoothReset.
     */
    public void resetZoom() {
        if (scaleListener != null) {
            scaleListener.onScale(MIN_ZOOM, mLensIndex);
        }
        mode = Mode.NONE;
        scale = MIN_ZOOM;
        lastScaleFactor = 0;
        startX = 0f;
        startY = 0f;
        dx = 0f;
        dy = 0f;
        prevDx = 0f;
        prevDy = 0f;
        zoomEnable = false;
        applyScaleAndTranslation();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        logd(TAG, "onScaleBegin");
        if (onScaleGestureListener != null) {
            onScaleGestureListener.onScaleBegin(detector);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (zoomEnable) {
            float scaleFactor = detector.getScaleFactor();
            logd(TAG, "onScale(), scaleFactor = " + scaleFactor);

            // Applies the factor when none is stored or when it has the same sign as the stored
            // one; on a mismatch the stored factor is cleared, so that event is skipped and the
            // next one is applied.
            if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
                float before = scale;
                scale *= scaleFactor;
                scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
                lastScaleFactor = scaleFactor;
                // The factor actually applied after clamping: at scale 7 with a factor of 1.5,
                // scale becomes 8 and currentFactor is 8/7 ≈ 1.143, so the offset shift matches
                // the real change.
                float currentFactor = scale / before;
                logd(TAG, "onScale, adjustedScaleFactor = " + currentFactor);
                logd(TAG, "onScale, BEFORE dx/dy = " + dx + "/" + dy);

                float centerX = detector.getFocusX();
                float centerY = detector.getFocusY();
                logd(TAG, "onScale, focusX/focusy = " + centerX + "/" + centerY);

                // Keeps the content under the focus point fixed on screen with the pivot at the
                // top-left: a screen point focus maps to content (focus - dx)/scale, so dx must
                // become dx + (dx - focus) * (f - 1); e.g. dx 0, focus 100, f 2 gives dx -100. The
                // view is updated later by onTouchEvent, because mode is ZOOM.
                dx = dx + (dx - centerX) * (currentFactor - 1);
                dy = dy + (dy - centerY) * (currentFactor - 1);

                logd(TAG, "onScale, dx/dy = " + dx + "/" + dy);
            } else {
                lastScaleFactor = 0;
            }
        }

        // Forwarded even when zoomEnable is false.
        if (onScaleGestureListener != null) {
            onScaleGestureListener.onScale(detector);
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        logd(TAG, "onScaleEnd");
        if (onScaleGestureListener != null) {
            onScaleGestureListener.onScaleEnd(detector);
        }
    }

    /**
     * With the pivot at (0, 0), the translation is the offset of the scaled content's top-left
     * corner, which is why the clamp in onTouchEvent limits dx/dy to non-positive values.
     */
    private void applyScaleAndTranslation() {
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(0);
        setPivotY(0);
        setTranslationX(dx);
        setTranslationY(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is ignored; returning true below keeps this view receiving the
        // rest of the gesture.
        super.onTouchEvent(event);
        // The action is masked so that pointer down/up events, which carry a pointer index in the
        // high bits, match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                logd(TAG, " DOWN");
                // A drag starts only when zoomed in; at scale 1 mode stays NONE, leaving
                // single-finger moves to the PTZ swipe logic.
                if (scale > MIN_ZOOM) {
                    mode = Mode.DRAG;
                    // Subtracting the committed offset makes the first MOVE yield dx = prevDx plus
                    // the finger's travel.
                    startX = event.getX() - prevDx;
                    startY = event.getY() - prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                logd(TAG, " ACTION_MOVE");
                if (mode == Mode.DRAG) {
                    dx = event.getX() - startX;
                    dy = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                logd(TAG, " ACTION_POINTER_DOWN");
                mode = Mode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                logd(TAG, " ACTION_POINTER_UP");
                // Lifting either finger of a pinch ends both zoom and drag until the next
                // ACTION_DOWN, so the remaining finger does not pan.
                mode = Mode.NONE;
                break;
            case MotionEvent.ACTION_UP:
                logd(TAG, " UP");
                mode = Mode.NONE;
                // This also commits offsets changed by onScale during a pinch, so a later drag
                // starts from the zoomed position.
                prevDx = dx;
                prevDy = dy;
                break;
        }

        if (zoomEnable && quadZoomEnable) {
            scaleDetector.onTouchEvent(event);
        }

        gestureDetector.onTouchEvent(event);

        // Stops the parent from intercepting, then clamps dx/dy so the content edges never come
        // inside the view; e.g. width 1000 at scale 2 allows dx in [-1000, 0]. The listener gets
        // the current scale on every such event when quadZoomEnable is set.
        if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float maxDx = (getWidth() * (scale - MIN_ZOOM));
            float maxDy = (getHeight() * (scale - MIN_ZOOM));
            dx = Math.min(Math.max(dx, -maxDx), 0);
            dy = Math.min(Math.max(dy, -maxDy), 0);
            logd(TAG, "Width: " + getWidth() + ", scale " + scale + ", dx " + dx + ", max " + maxDx);
            if (scaleListener != null && quadZoomEnable) {
                scaleListener.onScale(scale, mLensIndex);
            }
            applyScaleAndTranslation();
        }

        int pointerCount = event.getPointerCount();
        // Swipes are checked only for single-pointer events; listenerAction reads the unmasked
        // action, which for one pointer equals the masked one.
        if (ptzListener != null && pointerCount < 2) {
            listenerAction(event);
        }

        return true;
    }

    private void listenerAction(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeStartX = event.getX();
                swipeStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                final float xDistance = x - swipeStartX;
                final float yDistance = y - swipeStartY;
                // The larger absolute displacement picks the axis, and ties go to vertical: a move
                // of (250, 100) sends RIGHT, (150, -210) sends UP. Distance is measured from the
                // down point, so the command recurs on every MOVE past the threshold and
                // onPtzAction filters the repeats.
                if (Math.abs(xDistance) > Math.abs(yDistance)) {  // X轴滑动
                    if (xDistance > SWIPE_THRESHOLD) {  // 向右滑动
                        onPtzAction(PTZCONTROLTYPE_RIGHT_START);
                    } else if (xDistance < -SWIPE_THRESHOLD) {  // 向左滑动
                        onPtzAction(PTZCONTROLTYPE_LEFT_START);
                    }
                } else {  // Y轴滑动
                    if (yDistance > SWIPE_THRESHOLD) {  // 向下滑动
                        onPtzAction(PTZCONTROLTYPE_DOWN_START);
                    } else if (yDistance < -SWIPE_THRESHOLD) {  // 向上滑动
                        onPtzAction(PTZCONTROLTYPE_UP_START);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                onPtzAction(PTZCONTROLTYPE_INVALID);
                break;
        }
    }

    /**
     * Acts only at scale <= MIN_ZOOM and drops an action equal to the last one sent; while zoomed
     * in, mCurrentAction is left unchanged.
     */
    private void onPtzAction(int action) {
        // 大于最小放大倍数就不允许转动PTZ
        if (scale <= MIN_ZOOM) {
            if (action == mCurrentAction) return;
            mCurrentAction = action;
            if (ptzListener != null) {
                ptzListener.onPtzCtrlAction(action, mLensIndex);
            }
        }
    }

    private void logd(String tag, String msg) {
        HSLog.d(tag + msg);
    }

    /**
     * Animates scale to 1 and offsets to 0 over 100 ms along a straight line; zoom is off during
     * the animation, and on end or cancel exact values are set, the listener is notified and zoom
     * is turned back on.
     */
    public void smoothReset() {
        if (resetAnimator != null && resetAnimator.isRunning()) {
            resetAnimator.cancel();
        }
        resetAnimator = ValueAnimator.ofFloat(0f, 1f);
        resetAnimator.setDuration(100);
        resetAnimator.setInterpolator(new LinearInterpolator());
        final float startScale = scale;
        final float startDx = dx;
        final float startDy = dy;
        resetAnimator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction(); // [0, 1]
            // Linear blend: from scale 3 and dx -400, t = 0.5 gives scale 2 and dx -200.
            scale = startScale + (MIN_ZOOM - startScale) * t;
            dx = startDx * (1 - t);
            dy = startDy * (1 - t);
            applyScaleAndTranslation();
        });
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后彻底重置（防误差）
                if (scaleListener != null) {
                    scaleListener.onScale(MIN_ZOOM, mLensIndex);
                }
                scale = MIN_ZOOM;
                dx = 0f;
                dy = 0f;
                applyScaleAndTranslation();
                zoomEnable = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling goes through the end handler, so the exact reset and the re-enabling
                // of zoom happen either way.
                onAnimationEnd(animation);
            }
        });
        // Disabled before starting so pinch events cannot change scale while the animation writes
        // it.
        zoomEnable = false;
        resetAnimator.start();
    }
}
