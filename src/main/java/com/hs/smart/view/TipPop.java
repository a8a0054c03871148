/*
 * Configures the popup in initAttributes and looks up the message and button views in initViews,
 * both overrides of BaseCustomPopup. The public setters only write to those views.
 */
package com.hs.smart.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Centred message popup with a cancel and a confirm button; only the buttons close it. The
 * setters work once createPopup has run.
 */
public class TipPop extends BaseCustomPopup {

    /**
     * These stay null until initViews has run.
     */
    private TextView mContentText;
    private TextView mCancelText;
    private TextView mSureText;

    public TipPop(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        // Full width with wrapping height, and a half-strength black dim behind it. Outside taps
        // and focus are turned off.
        setContentView(R.layout.pop_tip_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popo_show_from_center)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        mContentText = getView(R.id.tipPopContent);
        mCancelText = getView(R.id.tipPopCancel);
        mSureText = getView(R.id.tipPopSure);
    }

    public void setContentText(String content) {
        mContentText.setText(content);
    }

    public void setSureText(String text) {
        mSureText.setText(text);
    }

    public void setCancelText(String text) {
        mCancelText.setText(text);
    }

    /**
     * Nothing here shows the cancel button again, so a popup left with only the confirm button
     * stays that way.
     */
    public void setCancelGone() {
        mCancelText.setVisibility(View.GONE);
    }

    public void cancelTextOnClickListener(View.OnClickListener listener) {
        mCancelText.setOnClickListener(listener);
    }

    public void sureTextOnClickListener(View.OnClickListener listener) {
        mSureText.setOnClickListener(listener);
    }
}
