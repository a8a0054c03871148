/*
 * Inflates its row layout into itself, sizes the top spacer from the platform's status bar height,
 * and after that only passes setter calls on to the child views. The right-side image and text
 * become visible as soon as their content is set, but the extra icon needs its own visibility
 * call. Every colour argument is a resource id resolved through the context. setStatus can also
 * push the colour to the hosting activity's window.
 */
package com.hs.smart.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Screen title bar: a spacer as tall as the status bar (the screens draw under a transparent status
 * bar), then a row with the back button on the left, the title in the middle and, on the right, an
 * extra icon, an image button and a text button, each hidden until it is set.
 */
public class TitleView extends LinearLayout {

    private final View mStatusView;
    private final TextView mLeftButton;
    private final TextView mTitleText;
    private final ImageView mRightIcon0;
    private final ImageView mRightImg;
    private final TextView mRightText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Attaching to this view makes the layout's views direct children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this, true);
        mStatusView = findViewById(R.id.titleStatusView);
        mLeftButton = findViewById(R.id.titleLeftButton);
        mTitleText = findViewById(R.id.titleText);
        mRightIcon0 = findViewById(R.id.titleRightIcon0);
        mRightImg = findViewById(R.id.titleRightImg);
        mRightText = findViewById(R.id.titleRightText);
        // Looked up by name in the framework's resources; where it is missing the id is 0 and the
        // spacer keeps the height set in the layout.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The layout params are changed in place before the first layout pass, so no
            // requestLayout is needed.
            mStatusView.getLayoutParams().height = getResources().getDimensionPixelSize(resourceId);
        }
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    /**
     * An int argument selects this overload, which reads the value as a string resource id; an id
     * that is not a string resource throws Resources.NotFoundException.
     */
    public void setTitle(int titleRes) {
        mTitleText.setText(titleRes);
    }

    public String getTitle() {
        return mTitleText.getText().toString();
    }

    public void setLeftButtonOnClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    /**
     * colorRes is a colour resource id; it paints the whole bar, status spacer included.
     */
    public void setTitleBackground(int colorRes) {
        setBackgroundColor(getContext().getColor(colorRes));
    }

    /**
     * Paints the status spacer with colorRes. With paintWindow the activity's status bar takes the
     * same colour; otherwise the window's own status bar colour is left as it is.
     */
    public void setStatus(int colorRes, boolean paintWindow) {
        int color = getContext().getColor(colorRes);
        mStatusView.setBackgroundColor(color);
        // Only a context that is itself an Activity gets its window painted; a wrapped context
        // leaves the window as it is.
        if (paintWindow && getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setStatusBarColor(color);
        }
    }

    public void setTitleRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
    }

    /**
     * Shows String.format(format, arg) as the right text, e.g. "(%s/4)" with "2" gives "(2/4)".
     */
    public void setSpecialRightText(String format, String arg) {
        // Formatted with the default locale.
        setTitleRightText(String.format(format, arg));
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightTextColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value.
        mRightText.setTextColor(getContext().getColor(colorRes));
    }

    public void setRightImg(int drawableRes) {
        mRightImg.setImageResource(drawableRes);
        mRightImg.setVisibility(VISIBLE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRightImgVisibility(int visibility) {
        mRightImg.setVisibility(visibility);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightImg.setOnClickListener(listener);
    }

    /**
     * Only the image changes; the icon stays hidden or shown as it was until setRightIcon0Visible
     * is called.
     */
    public void setRightIcon0(int drawableRes) {
        mRightIcon0.setImageResource(drawableRes);
    }

    public void setRightIcon0Visible(boolean visible) {
        mRightIcon0.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setmRightIcon0ClickListener(OnClickListener listener) {
        mRightIcon0.setOnClickListener(listener);
    }
}
