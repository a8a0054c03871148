/*
 * Shows a small floating tip that holds a message and a close button. It is non-focusable, closes
 * on a touch outside, and does not dim the screen behind it. The screen width is read once in the
 * constructor, and initViews later uses it to cap the width of the message.
 */
package com.aliyun.iot.ilop.herospeed.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.util.ScreenUtil;
import com.hs.smart.view.BaseCustomPopup;

public class HsFloatTipPop extends BaseCustomPopup {


    private final String mTipMessage;

    private final int screenWidth;

    public HsFloatTipPop(Context context, String message) {
        super(context);
        mTipMessage = message;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_layout_float_tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popo_expand_anim_up)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false);
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.floatTipClose).setOnClickListener(view1 -> dismiss());
        // With a null message the text view keeps its layout default, and the close button still
        // works.
        if (mTipMessage != null) {
            TextView textView = view.findViewById(R.id.floatTipMessage);
            // The message is capped at 80% of the screen width, so it wraps instead of running off
            // the screen. For example, a 1080 px wide screen gives a maximum of 864 px.
            textView.setMaxWidth((int) (screenWidth * 0.8F));
            textView.setText(mTipMessage);
        }
    }


}
