/*
 * Shows a centred, dimmed confirmation popup with the message from the constructor and a cancel
 * view that dismisses it. initAttributes sets the layout and look, and initViews binds the cancel,
 * message and confirm views. The confirm action comes afterwards through sureTextOnClickListener,
 * which returns the popup for chaining. Back key presses on the content view are consumed.
 */
package com.xc.sv360.devicesetting.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hs.smart.view.BaseCustomPopup;
import com.xc.sv360.devicesetting.R;

public class DeviceNormalPop extends BaseCustomPopup {
    private Context context;
    private String tips;
    private AppCompatTextView popSubmitTv;
    private AppCompatTextView popClose;
    private AppCompatTextView tipsTv;

    public DeviceNormalPop(Context context, String tips) {
        super(context);
        this.context=context;
        this.tips=tips;
    }

    @Override
    protected void initAttributes() {
        // Both -2 arguments equal Android's WRAP_CONTENT value, and the background is dimmed with
        // black at 0.5.
        setContentView(R.layout.normal_dialog_layout, -2, -2)
                .setAnimationStyle(R.style.popo_show_from_center)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        popClose=getView(R.id.popCancleTv);
        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tipsTv=getView(R.id.tipsTv);
        popSubmitTv=getView(R.id.popSubmitTv);
        tipsTv.setText(tips);
        // Returning true for KEYCODE_BACK consumes both its down and up events on the content
        // view, while every other key returns false and falls through.
        getPopupWindow().getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Needs initViews to have run, because popSubmitTv is only assigned there. A null listener is
     * ignored, so any earlier listener stays in place.
     */
    public DeviceNormalPop sureTextOnClickListener(View.OnClickListener sureTypeListener) {
        if(sureTypeListener!=null){
            popSubmitTv.setOnClickListener(sureTypeListener);
        }
        return this;
    }
    /**
     * Before initViews the view is still null and this does nothing, so it only takes effect once
     * the views exist.
     */
    public void setRightText(String msg){
        if(popSubmitTv!=null) {
            popSubmitTv.setText(msg);
        }
    }
    public void hideLeftButton(){
        if(popClose!=null) {
            popClose.setVisibility(View.GONE);
        }
    }
}
