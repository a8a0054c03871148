/*
 * Draws a ring centred in the view and a knob whose position is the only drawing state. Touch
 * handling moves the knob and turns its offset from the centre into direction callbacks. A gesture
 * is held back until the finger passes the touch slop. After that, each move clamps the knob
 * inside the ring and picks the centre or one of four directions, and onDirection calls back only
 * when that choice changes. Releasing puts the knob back in the middle.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Joystick for the camera's pan and tilt: a ring with a knob that follows the finger. Dragging the
 * knob out of the dead zone reports the direction it points to (up, down, left, right), once each
 * time the direction changes; back in the dead zone reports centerMove; lifting the finger reports
 * actionUp, and a tap that did not move reports centerClick.
 */
public class RockerView extends View {

    public interface ActionCallback {
        void forwardMove();

        void backMove();

        void leftMove();

        void rightMove();

        void centerMove();

        void centerClick();

        void actionUp();
    }

    /**
     * NONE means nothing has been reported yet in the current gesture, so the first direction is
     * always sent, even if it matches the one last seen.
     */
    private static final int DIRECTION_NONE = -1;
    private static final int DIRECTION_CENTER = 0;
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;
    private static final int DIRECTION_LEFT = 3;
    private static final int DIRECTION_RIGHT = 4;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mKnobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private ActionCallback mActionCallback;
    private float mKnobX;
    private float mKnobY;
    private float mDownX;
    private float mDownY;
    /**
     * True once the finger has left the touch slop, and stays true until the next down.
     */
    private boolean mMoved;
    private int mDirection = DIRECTION_NONE;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColors(Color.parseColor("#E5E5E5"), Color.parseColor("#1E88E5"));
    }

    public void setActionCallback(ActionCallback actionCallback) {
        mActionCallback = actionCallback;
    }

    public void setColors(int ringColor, int knobColor) {
        mRingPaint.setColor(ringColor);
        mKnobPaint.setColor(knobColor);
        invalidate();
    }

    /**
     * Half the shorter side, so the ring fits the view; a 300 × 200 view gives a ring of 100 and a
     * knob of about 33.
     */
    private float ringRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return ringRadius() / 3f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The knob starts in the middle and goes back there after a resize.
        mKnobX = w / 2f;
        mKnobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius(), mRingPaint);
        canvas.drawCircle(mKnobX, mKnobY, knobRadius(), mKnobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                mDirection = DIRECTION_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, not from the centre, so small
                // jitter never moves the knob or sends a direction.
                if (!mMoved && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < mTouchSlop) {
                    return true;
                }
                mMoved = true;
                // Past the slop, the knob follows the finger's offset from the view centre, so it
                // jumps to where the finger is.
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                double distance = Math.hypot(dx, dy);
                float limit = ringRadius() - knobRadius();
                // Clamping scales the offset down to the limit but keeps its direction: a limit of
                // 67 and a finger 100 px to the right give dx 67. The distance > 0 test keeps the
                // division away from zero.
                if (distance > limit && distance > 0) {
                    dx = (float) (dx * limit / distance);
                    dy = (float) (dy * limit / distance);
                }
                mKnobX = cx + dx;
                mKnobY = cy + dy;
                invalidate();
                // The unclamped distance picks the case: with a knob of 33, a finger 20 px from
                // the centre counts as centre and one 50 px to the right counts as right.
                onDirection(distance < knobRadius() ? DIRECTION_CENTER : directionOf(dx, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mKnobX = cx;
                mKnobY = cy;
                invalidate();
                mDirection = DIRECTION_NONE;
                if (mActionCallback != null) {
                    // A tap counts as a click only if it never passed the slop, ended with UP
                    // rather than CANCEL, and began within the knob's radius of the centre.
                    // actionUp follows in every case, so a click gives centerClick and then
                    // actionUp.
                    if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.hypot(mDownX - cx, mDownY - cy) <= knobRadius()) {
                        mActionCallback.centerClick();
                    }
                    mActionCallback.actionUp();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The larger of the two offsets wins; screen y grows downwards, so a negative dy is up.
     */
    private static int directionOf(float dx, float dy) {
        // Equal offsets go to the vertical: dx 10 and dy -10 give up.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        }
        return dy > 0 ? DIRECTION_DOWN : DIRECTION_UP;
    }

    private void onDirection(int direction) {
        if (direction == mDirection) {
            return;
        }
        // The direction is stored even without a callback, so a callback set mid-gesture receives
        // only later changes.
        mDirection = direction;
        if (mActionCallback == null) {
            return;
        }
        switch (direction) {
            case DIRECTION_UP:
                mActionCallback.forwardMove();
                break;
            case DIRECTION_DOWN:
                mActionCallback.backMove();
                break;
            case DIRECTION_LEFT:
                mActionCallback.leftMove();
                break;
            case DIRECTION_RIGHT:
                mActionCallback.rightMove();
                break;
            // Only DIRECTION_CENTER reaches this branch, because onTouchEvent never passes NONE.
            default:
                mActionCallback.centerMove();
                break;
        }
    }
}
