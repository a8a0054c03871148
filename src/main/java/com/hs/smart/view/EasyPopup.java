/*
 * Wraps a PopupWindow whose settings are collected by chained setters and applied only when
 * createPopup builds the window, so they must be made before it; setHeight is the only setter that
 * also reaches a window already built. Subclasses hook into createPopup through initAttributes and
 * initViews. Every show path builds the window on first use, lays the dim over the activity's
 * decor view and then shows. onDismiss, registered as the window's dismiss listener, removes that
 * dim again. showAtAnchorView works out offsets from the measured content size and passes them to
 * showAsDropDown.
 */
package com.hs.smart.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through chained calls: the content layout and its size, the animation,
 * whether it takes focus and closes on an outside touch, and a dim laid over the activity while it
 * shows. createPopup builds the window; the show methods build it first if that was not done.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    /**
     * Layout parameter constants or pixel sizes; showAtAnchorView measures the content when they
     * are not positive.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    /**
     * When false, it overrides mFocusable and mOutsideTouchable in createPopup.
     */
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable = false;
    /**
     * Fraction of full opacity for the dim; showDim turns it into an alpha of 0 to 255.
     */
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    /**
     * Non-null exactly while a dim drawable has been added to the decor overlay and not yet
     * removed.
     */
    private ColorDrawable mDimDrawable;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Only stored; the layout is inflated in createPopup, so calling this afterwards has no effect
     * until createPopup runs again.
     */
    public EasyPopup setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        if (mPopupWindow != null) {
            mPopupWindow.setHeight(height);
        }
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setFocusable(boolean focusable) {
        mFocusable = focusable;
        return this;
    }

    public EasyPopup setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * False keeps the popup open on outside touches and gives the content view the focus, so a key
     * listener on it sees the back key.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        mBackgroundDimEnable = backgroundDimEnable;
        return this;
    }

    /**
     * 0 leaves the screen as it is, 1 covers it with the dim colour.
     */
    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        mDimColor = dimColor;
        return this;
    }

    /**
     * Called first by createPopup, before the content is inflated.
     */
    protected void initAttributes() {
    }

    /**
     * Called by createPopup once the window holds the inflated content.
     */
    protected void initViews(View view) {
    }

    /**
     * Returns this popup as the type the caller expects, e.g. a subclass.
     */
    @SuppressWarnings("unchecked")
    public <T extends EasyPopup> T createPopup() {
        // The window exists before initAttributes, which subclasses use to set it up.
        mPopupWindow = new PopupWindow(mContext);
        initAttributes();
        // Inflated with no parent, so the root's layout attributes do not apply; the size comes
        // from mWidth and mHeight instead.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        // 0 means no style was chosen, and the window keeps its default animation.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setFocusable(mFocusable);
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // This branch ignores mFocusable and mOutsideTouchable: the window always takes focus,
            // outside touches do not close it, and focus moves to the content view.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);
            mContentView.setFocusable(true);
            mContentView.setFocusableInTouchMode(true);
            mContentView.requestFocus();
        }
        // Registered on every build, so the dim is removed however the window closes.
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView);
        // The cast is unchecked: asking for a subclass type the object does not have fails at the
        // caller's assignment.
        return (T) this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Null until createPopup has inflated the content.
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            createPopup();
        }
        // showDim runs before every show but adds a dim only once per showing, since mDimDrawable
        // stays set until onDismiss.
        showDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (mPopupWindow == null) {
            createPopup();
        }
        showDim();
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Places the popup against the anchor: vertical is a VerticalGravity, horizontal a
     * HorizontalGravity, and x, y are added to that position. For example BELOW with CENTER puts it
     * under the anchor, centred on it; ALIGN_TOP with ALIGN_RIGHT lays its top-right corner on the
     * anchor's.
     */
    public void showAtAnchorView(View anchor, @VerticalGravity int vertical, @HorizontalGravity int horizontal, int x, int y) {
        if (mPopupWindow == null) {
            createPopup();
        }
        // Measured with no limits, so the content reports its natural size for the offsets below.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // MATCH_PARENT takes the width of the anchor's root view; WRAP_CONTENT or any other
        // non-positive value falls back to the measured width.
        int width = mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getWidth()
                : (mWidth > 0 ? mWidth : mContentView.getMeasuredWidth());
        // MATCH_PARENT and WRAP_CONTENT are both non-positive here, so either one uses the
        // measured height.
        int height = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, and these shifts
        // move it from there. Example: anchor 100 high, popup 60 high, ABOVE gives y -= 160, so
        // the popup's bottom meets the anchor's top; ALIGN_TOP shifts by just 100. Any other
        // value, such as BELOW, keeps the drop-down position.
        switch (vertical) {
            case VerticalGravity.ABOVE:
                y -= anchor.getHeight() + height;
                break;
            case VerticalGravity.ALIGN_BOTTOM:
                y -= height;
                break;
            case VerticalGravity.CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case VerticalGravity.ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        // Example: anchor 200 wide, popup 100 wide, CENTER gives x += 100 - 50 = 50, centring the
        // popup on the anchor. LEFT puts the popup's right edge on the anchor's left edge, and
        // ALIGN_LEFT keeps the left edges together.
        switch (horizontal) {
            case HorizontalGravity.LEFT:
                x -= width;
                break;
            case HorizontalGravity.ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            case HorizontalGravity.CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case HorizontalGravity.RIGHT:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        // The dim and the actual showing both come from showAsDropDown.
        showAsDropDown(anchor, x, y);
    }

    private void showDim() {
        // No dim unless it is enabled and the context is an activity; an existing drawable means
        // the dim is already showing.
        if (!mBackgroundDimEnable || !(mContext instanceof Activity) || mDimDrawable != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        mDimDrawable = new ColorDrawable(mDimColor);
        // Bounds use the decor view's size at show time, so the dim covers the window as it is
        // laid out then.
        mDimDrawable.setBounds(0, 0, decorView.getWidth(), decorView.getHeight());
        // Example: the default 0.7 gives (int) 178.5 = 178.
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        decorView.getOverlay().add(mDimDrawable);
    }

    @Override
    public void onDismiss() {
        if (mDimDrawable != null && mContext instanceof Activity) {
            ((Activity) mContext).getWindow().getDecorView().getOverlay().remove(mDimDrawable);
        }
        // Cleared even when nothing was removed, so the next show adds a fresh dim.
        mDimDrawable = null;
    }
}
