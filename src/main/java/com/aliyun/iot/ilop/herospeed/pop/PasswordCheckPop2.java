/*
 * Shows a password-rule checklist under a password field, with two checkboxes for the length rule
 * and the character rule. setListener shows the popup while the field has focus and non-empty
 * text, and hides it otherwise. Unlike PasswordCheckPop, it never checks the text itself. The
 * caller decides the rules and sets each tick through the two setters, which depend on initViews
 * having filled the checkbox fields.
 */
package com.aliyun.iot.ilop.herospeed.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.view.BaseCustomPopup;

public class PasswordCheckPop2 extends BaseCustomPopup {


    private CheckBox cbPasswordLength;
    private CheckBox cbPasswordCharRule;

    public PasswordCheckPop2(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_password_check2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        cbPasswordLength = view.findViewById(R.id.cbPasswordLength);
        cbPasswordCharRule = view.findViewById(R.id.cbPasswordCharRule);
    }

    /**
     * If called before initViews has run, this fails because the checkbox is still null.
     */
    public void setPasswordLengthChecked(boolean checked){
        cbPasswordLength.setChecked(checked);
    }

    public void setPasswordCharRuleChecked(boolean checked){
        cbPasswordCharRule.setChecked(checked);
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
                // Each edit only toggles whether the popup is shown. The checkbox state stays
                // whatever the caller last set.
                showPasswordLevel(psw_input,s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        psw_input.setOnFocusChangeListener((v, hasFocus) -> {

            // Losing focus always dismisses the popup. Regaining focus reopens it only if the
            // field already has text.
            if (hasFocus) {
                String pwd = psw_input.getText().toString();
                showPasswordLevel(v, pwd);
            } else {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    private void showPasswordLevel(View anchorView, CharSequence s) {
        // The popup is shown only on the change from hidden to visible, so repeated keystrokes do
        // not reposition it. Clearing the text hides it.
        if (!TextUtils.isEmpty(s)) {
            if (!isShowing()) {
                showAtAnchorView(anchorView, 2, 0,
                        0, 0);
            }
        } else {
            if (isShowing()) dismiss();
        }
    }
}
