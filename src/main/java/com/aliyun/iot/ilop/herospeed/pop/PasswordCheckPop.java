package com.aliyun.iot.ilop.herospeed.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.iot.ilop.herospeed.utils.CheckStrength;
import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.view.BaseCustomPopup;

/**
 * Shows a password-strength meter under a password field: a label plus a SeekBar that has three
 * steps. setListener attaches a text watcher and a focus listener to the field, and both call
 * showPasswordLevel. That method shows or hides the popup and maps the CheckStrength level of the
 * current text to one of the three display states through setType. setType and the views it
 * touches are only usable after initViews has run.
 */
public class PasswordCheckPop extends BaseCustomPopup {

    /**
     * These are only keys for setType. The numbers carry no meaning beyond being three distinct
     * values.
     */
    public static final int HEIGHT = 608;
    public static final int MEDIUM = 282;
    public static final int LOW = 936;

    private SeekBar seekBar;
    private TextView passwordStrongType;

    public PasswordCheckPop(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_password_check, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        passwordStrongType = (TextView) getView(R.id.password_strong_text);
        seekBar = (SeekBar) getView(R.id.seekBar);
        // The SeekBar is disabled so the user cannot drag it. It is only a display.
        seekBar.setEnabled(false);
        // Starts at the weak state, so the popup never appears with an empty bar.
        setType(LOW);
    }

    /**
     * Sets the label, the progress of 1, 2 or 3, and the track drawable for the given key. A value
     * other than the three constants leaves the display unchanged.
     */
    public void setType(int type) {
        switch (type) {
            case HEIGHT:
                passwordStrongType.setText(R.string.hs_password_strong);
                seekBar.setProgress(3);
                seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.password_seekbar_height));
                break;
            case MEDIUM:
                passwordStrongType.setText(R.string.hs_password_medium);
                seekBar.setProgress(2);
                seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.password_seekbar_medium));
                break;
            case LOW:
                passwordStrongType.setText(R.string.hs_password_weak);
                seekBar.setProgress(1);
                seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.password_seekbar));
                break;
        }
    }

    public void setListener(EditText psw_input) {
        if (psw_input == null) {
            return;
        }
        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field itself is the anchor, so the popup is placed against the input it
                // describes.
                showPasswordLevel(psw_input,s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        psw_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When the field gains focus, the meter shows again for any text already typed.
                // When focus is lost, the meter is dismissed, so it never stays on screen for a
                // field the user has left.
                if (hasFocus) {
                    String pwd = psw_input.getText().toString();
                    showPasswordLevel(v, pwd);
                } else {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        });
    }

    private void showPasswordLevel(View anchorView, CharSequence s) {
        // Empty text, including text cleared by deletion, hides the popup instead of showing a
        // weak rating.
        if (!TextUtils.isEmpty(s)) {
            if (!isShowing()) {
                showAtAnchorView(anchorView, 2, 0,
                        0, 0);
            }
            //设置安全等级，并更新结果值
            switch (CheckStrength.getPasswordLevel(s.toString())) {
                case EASY:
                    setType(LOW);
                    break;
                case MIDIUM:
                    setType(MEDIUM);
                    break;
                case STRONG:
                case VERY_STRONG:
                case EXTREMELY_STRONG:
                    setType(HEIGHT);
                    break;
            }
        } else {
            if (isShowing()) dismiss();
        }
    }
}
