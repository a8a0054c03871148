/*
 * Builds the PTZ panel from a layout and wires it up. The rocker's direction events go straight to
 * a RockerView.ActionCallback. Each zoom and focus button gets a touch listener that sends a start
 * command on press and a stop command on release to one HsActionCallback. The colour modes repaint
 * both the rocker and the four button texts, and enabling or disabling reaches every control and
 * fades the whole panel. Light mode is applied in the constructor, so setDarkMode has to be called
 * afterwards to switch.
 */
package com.hs.smart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.interfaces.HsActionCallback;

/**
 * PTZ panel of the live screen: the RockerView for pan and tilt, and four hold-down buttons for
 * zoom and focus. Pressing a button reports its action to the HsActionCallback and releasing it
 * reports that action plus one, the stop command.
 */
public class PtzCtrlView extends LinearLayout {

    /**
     * Start commands are odd and two apart, so action + 1 is the matching stop: ZOOM_IN 17 is
     * stopped by 18, FOCUS_FAR 23 by 24.
     */
    public static final int ACTION_ZOOM_IN = 17;
    public static final int ACTION_ZOOM_OUT = 19;
    public static final int ACTION_FOCUS_NEAR = 21;
    public static final int ACTION_FOCUS_FAR = 23;

    private final RockerView mRockerView;
    private final View mZoomFocusRow;
    private final TextView[] mButtons;
    private HsActionCallback mCallback;

    public PtzCtrlView(Context context) {
        this(context, null);
    }

    public PtzCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_ptz_ctrl_view, this, true);
        mRockerView = findViewById(R.id.ptzRocker);
        mZoomFocusRow = findViewById(R.id.ptzZoomFocusRow);
        // Buttons and actions pair up by index, so the two arrays must keep the same order.
        mButtons = new TextView[]{findViewById(R.id.ptzZoomIn), findViewById(R.id.ptzZoomOut),
                findViewById(R.id.ptzFocusNear), findViewById(R.id.ptzFocusFar)};
        int[] actions = {ACTION_ZOOM_IN, ACTION_ZOOM_OUT, ACTION_FOCUS_NEAR, ACTION_FOCUS_FAR};
        for (int i = 0; i < mButtons.length; i++) {
            holdAction(mButtons[i], actions[i]);
        }
        setLightMode();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void holdAction(TextView button, int action) {
        button.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unconsumed, so no pressed state is drawn and
            // neither start nor stop is sent while disabled or without a callback.
            if (!v.isEnabled() || mCallback == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The pressed state is set by hand because consuming the event here keeps the
                    // button's own touch handling from running.
                    v.setPressed(true);
                    mCallback.onAction(action);
                    return true;
                // A cancel, such as a parent taking over the gesture, also sends the stop so the
                // camera does not keep moving.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    mCallback.onAction(action + 1);
                    return true;
                default:
                    // Moves are consumed too, which keeps the button as the target of the gesture
                    // until it ends.
                    return true;
            }
        });
    }

    /**
     * Only the zoom and focus buttons use this callback; the rocker reports through
     * setActionCallback.
     */
    public void setCallback(HsActionCallback callback) {
        mCallback = callback;
    }

    public void setActionCallback(RockerView.ActionCallback actionCallback) {
        mRockerView.setActionCallback(actionCallback);
    }

    /**
     * Light text and a dark ring, for the full-screen video.
     */
    public void setDarkMode() {
        mRockerView.setColors(Color.parseColor("#66000000"), Color.WHITE);
        for (TextView button : mButtons) {
            button.setTextColor(Color.WHITE);
        }
    }

    /**
     * Dark text and a light ring, for the portrait page.
     */
    public void setLightMode() {
        mRockerView.setColors(Color.parseColor("#E5E5E5"), getContext().getColor(R.color.app_main_color));
        for (TextView button : mButtons) {
            button.setTextColor(getContext().getColor(R.color.hs_common_content_text));
        }
    }

    /**
     * A disabled panel ignores touches and is drawn faded.
     */
    public void setPtzEnable(boolean enable) {
        mRockerView.setEnabled(enable);
        for (TextView button : mButtons) {
            button.setEnabled(enable);
        }
        setAlpha(enable ? 1f : 0.4f);
    }

    /**
     * The zoom and focus buttons show only for devices that support them.
     */
    public void showZoomFocus(boolean show) {
        mZoomFocusRow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Returns zero until the panel has been laid out.
     */
    public int getRockerViewHeight() {
        return mRockerView.getHeight();
    }
}
