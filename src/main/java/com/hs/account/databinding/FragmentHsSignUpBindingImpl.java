/*
 * Binds the sign-up form's views to an HsAccountViewModel that the data-binding library observes
 * at local field 0. Each property change sets a bit in mDirtyFlags, and executeBindings later
 * refreshes only the views that depend on the set bits. The account, password and protocol
 * checkbox are two-way: view edits flow back through the InverseBindingListener fields, and the
 * two clear buttons reset the account or password through _internalCallbackOnClick. Bit 0x400 is
 * set only by invalidateAll and causes listeners to be attached, so the constructor's call to
 * invalidateAll must come after the callbacks are created.
 */
package com.hs.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.hs.account.BR;
import com.hs.account.R;

/**
 * Receives clicks from the two OnClickListener wrappers created in the constructor; each wrapper
 * passes its source id to _internalCallbackOnClick.
 */
public class FragmentHsSignUpBindingImpl extends FragmentHsSignUpBinding implements com.hs.account.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to their slots 13 to 18 in the
        // bindings array; bound views take the lower slots through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 13);
        sViewsWithIds.put(R.id.ivLocation, 14);
        sViewsWithIds.put(R.id.tvRegisterTips, 15);
        sViewsWithIds.put(R.id.linearLayout3, 16);
        sViewsWithIds.put(R.id.ivPassword, 17);
        sViewsWithIds.put(R.id.tvProtocol, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Copies the checkbox state into the view model when the user toggles it; with no view model
     * set, the change is dropped.
     */
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCheckProtocol
            //         is viewModel.setMCheckProtocol((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkbox.isChecked();
            com.hs.account.HsAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // A null view model is skipped because the binding can run before setViewModel is
            // called or after it is cleared.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMCheckProtocol(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the account field's text into the view model on each edit, which in turn marks bit
     * 0x8 and reruns the account bindings.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mAccount
            //         is viewModel.setMAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            boolean viewModelJavaLangObjectNull = false;
            com.hs.account.HsAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the account listener, for the password field; the change marks bits 0x10 and 0x20.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPassword
            //         is viewModel.setMPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.hs.account.HsAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentHsSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count: 13 bound or root views plus the 6 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHsSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.btnClearAccount.setTag(null);
        this.btnClearPassword.setTag(null);
        this.btnNext.setTag(null);
        this.btnShowPassword.setTag(null);
        this.changeType.setTag(null);
        this.checkbox.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.ivAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberCode.setTag(null);
        this.tvLocation.setTag(null);
        this.tvSignUp.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Id 2 clears the password and id 1 clears the account; the ids select the branch in
        // _internalCallbackOnClick.
        mCallback4 = new com.hs.account.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.hs.account.generated.callback.OnClickListener(this, 1);
        // Marks every binding as dirty and schedules the first pass, which also attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 and does not OR it, so earlier bits are dropped; every mask tested
                // in executeBindings includes 0x400, so one full pass still refreshes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to take and clear the flags, so
            // a pass cannot race this check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout declares; for any other id the method
        // returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.account.HsAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one, so property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask that reads the view model, so a new view model
            // refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.account.HsAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.account.HsAccountViewModel ViewModel, int fieldId) {
        // Each property maps to one dirty bit; for example, a passwordLengthChecked change sets
        // 0x80, which only the 0x5c1 mask for btnNext includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedCountry) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.registrationMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mPassword) {
            // A password change sets two bits: 0x10 feeds the text binding (mask 0x411) and 0x20
            // feeds the clear and show button visibility (mask 0x421).
            synchronized(this) {
                    mDirtyFlags |= 0x30L;
            }
            return true;
        }
        else if (fieldId == BR.passwordCharRuleChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.passwordLengthChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.accountChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.mCheckProtocol) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes made during this pass set new
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.account.HsAccountViewModel viewModel = mViewModel;
        boolean viewModelMCheckProtocol = false;
        java.lang.String viewModelMPassword = null;
        java.lang.String viewModelMAccount = null;
        android.graphics.drawable.Drawable ivAccountDrawable = null;
        java.lang.String etAccountHint = null;
        java.lang.String changeTypeText = null;
        java.lang.String tvSignUpText = null;
        int numberCodeVisibility = 0;
        int passwordButtonsVisibility = 0;
        int btnClearAccountVisibility = 0;
        boolean viewModelPasswordCharRuleChecked = false;
        com.hs.smart.bean.response.LongSeCountry mSelectedCountry = null;
        boolean viewModelMSelectedCountryNull = false;
        int changeTypeVisibility = 0;

        // 0x7ff covers bits 0x1 to 0x400, meaning the view model itself, its nine tracked
        // properties and invalidateAll.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Each mask joins one property's bit with 0x1 and 0x400, so the value is reread
                // when that property, the whole view model or the full binding changes.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCheckProtocol
                            viewModelMCheckProtocol = viewModel.getMCheckProtocol();
                        }
                }

                if ((dirtyFlags & 0x411L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPassword
                            viewModelMPassword = viewModel.getMPassword();
                        }
                }

                // registrationMethod drives five views; any value other than 0 or 1 falls into the
                // not-0 branches and still hides numberCode.
                if ((dirtyFlags & 0x405L) != 0) {

                        int viewModelRegistrationMethod = 0;
                        if (viewModel != null) {
                            // read viewModel.registrationMethod
                            viewModelRegistrationMethod = viewModel.getRegistrationMethod();
                        }
                        // Example: method 0 gives the e-mail icon and mail hint, a changeType
                        // label offering mobile-number registration, tvSignUp reading e-mail
                        // registration, and numberCode GONE.
                        boolean viewModelRegistrationMethod0 = viewModelRegistrationMethod == 0;
                        boolean viewModelRegistrationMethod1 = viewModelRegistrationMethod == 1;
                    if((dirtyFlags & 0x405L) != 0) {
                            // These high bits only record which branch was taken; no later test in
                            // this method reads them.
                            dirtyFlags |= (viewModelRegistrationMethod0) ? 0x1150000L : 0x8a8000L;
                    }
                    if((dirtyFlags & 0x405L) != 0) {
                            dirtyFlags |= (viewModelRegistrationMethod1) ? 0x10000000L : 0x8000000L;
                    }

                        // registration method 0 is by e-mail, 1 by phone number
                        ivAccountDrawable = ((viewModelRegistrationMethod0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.ic_email_register)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.ic_phone_register)));
                        etAccountHint = ((viewModelRegistrationMethod0) ? (etAccount.getResources().getString(R.string.hs_login_input_mail)) : (etAccount.getResources().getString(R.string.hs_login_input_phone)));
                        changeTypeText = ((viewModelRegistrationMethod0) ? (changeType.getResources().getString(R.string.hs_mobile_number_registration)) : (changeType.getResources().getString(R.string.hs_email_registration)));
                        tvSignUpText = tvSignUp.getResources().getString((viewModelRegistrationMethod0) ? (R.string.hs_email_registration) : (R.string.hs_mobile_number_registration));
                        // The country code view is shown only for phone registration, where method
                        // equals 1.
                        numberCodeVisibility = ((viewModelRegistrationMethod1) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0x421L) != 0) {

                        java.lang.String viewModelMPasswordForVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.mPassword
                            viewModelMPasswordForVisibility = viewModel.getMPassword();
                        }

                        // Reads the password again on its own so this block can run under mask
                        // 0x421 even when the text block under 0x411 did not.
                        boolean viewModelMPasswordEmpty = android.text.TextUtils.isEmpty(viewModelMPasswordForVisibility);
                    if((dirtyFlags & 0x421L) != 0) {
                            dirtyFlags |= (viewModelMPasswordEmpty) ? 0x400000L : 0x200000L;
                    }

                        // Both the clear and the show-password buttons hide when the password is
                        // null or empty.
                        passwordButtonsVisibility = ((viewModelMPasswordEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x409L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mAccount
                            viewModelMAccount = viewModel.getMAccount();
                        }

                        // TextUtils.isEmpty treats null as empty, so a missing account also hides
                        // the clear button.
                        boolean viewModelMAccountEmpty = android.text.TextUtils.isEmpty(viewModelMAccount);
                    if((dirtyFlags & 0x409L) != 0) {
                            dirtyFlags |= (viewModelMAccountEmpty) ? 0x1000L : 0x800L;
                    }

                        btnClearAccountVisibility = ((viewModelMAccountEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                // Mask 0x5c1 covers all three checks that enable btnNext: password characters
                // 0x40, password length 0x80 and account 0x100, plus 0x1 and 0x400.
                if ((dirtyFlags & 0x5c1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordCharRuleChecked
                            viewModelPasswordCharRuleChecked = viewModel.getPasswordCharRuleChecked();
                        }
                    if((dirtyFlags & 0x5c1L) != 0) {
                        // Bit 0x4000000 gates the passwordLengthChecked read below, so the length
                        // flag is read only when the character rule passes.
                        if(viewModelPasswordCharRuleChecked) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x403L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSelectedCountry
                            mSelectedCountry = viewModel.getMSelectedCountry();
                        }

                        // The null result chooses between the placeholder text and areaName, and
                        // bit 0x20000000 lets areaName be read only for a non-null country.
                        viewModelMSelectedCountryNull = (mSelectedCountry) == (null);
                    if((dirtyFlags & 0x403L) != 0) {
                        if(viewModelMSelectedCountryNull) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                        // read viewModel.mSelectedCountry.supportSms == 1
                        boolean mSelectedCountrySupportSms = (safeUnbox(mSelectedCountry != null ? mSelectedCountry.supportSms : null)) == (1);
                    if((dirtyFlags & 0x403L) != 0) {
                            dirtyFlags |= (mSelectedCountrySupportSms) ? 0x100000000L : 0x80000000L;
                    }

                        // safeUnbox turns a null supportSms or a null country into 0, so the
                        // registration-type switch stays hidden unless supportSms is exactly 1.
                        changeTypeVisibility = ((mSelectedCountrySupportSms) ? (View.VISIBLE) : (View.GONE));
                }
        }

        boolean viewModelPasswordLengthChecked = false;
        // When the character rule failed, the length flag keeps its default of false, which the
        // short-circuit below ignores anyway.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordLengthChecked
                    viewModelPasswordLengthChecked = viewModel.getPasswordLengthChecked();
                }
        }

        java.lang.String mSelectedCountryAreaName = null;
        // Reaches areaName only when the country was non-null in this pass.
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (mSelectedCountry != null) {
                    // read viewModel.mSelectedCountry.areaName
                    mSelectedCountryAreaName = mSelectedCountry.areaName;
                }
        }

        boolean passwordRulesChecked = false;
        // Example: charRule true and length false gives false; charRule false gives false without
        // the length ever being read.
        if((dirtyFlags & 0x5c1L) != 0) {
                // read viewModel.passwordCharRuleChecked ? viewModel.passwordLengthChecked : false
                passwordRulesChecked = ((viewModelPasswordCharRuleChecked) ? (viewModelPasswordLengthChecked) : (false));
            if((dirtyFlags & 0x5c1L) != 0) {
                if(passwordRulesChecked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        java.lang.String tvLocationText = null;
        // A null country shows the hs_login_select_country string; otherwise the country's
        // areaName is shown, which may itself be null.
        if((dirtyFlags & 0x403L) != 0) {
                // read viewModel.mSelectedCountry == null ? @string/hs_login_select_country : viewModel.mSelectedCountry.areaName
                tvLocationText = ((viewModelMSelectedCountryNull) ? (tvLocation.getResources().getString(R.string.hs_login_select_country)) : (mSelectedCountryAreaName));
        }

        boolean viewModelAccountChecked = false;
        // accountChecked is read only when both password rules passed, through bit 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountChecked
                    viewModelAccountChecked = viewModel.getAccountChecked();
                }
        }
        boolean btnNextEnabled = false;
        // btnNext is enabled only when the password character rule, the password length rule and
        // the account check are all true.
        if((dirtyFlags & 0x5c1L) != 0) {
                // read (passwordCharRuleChecked && passwordLengthChecked) ? viewModel.accountChecked : false
                btnNextEnabled = ((passwordRulesChecked) ? (viewModelAccountChecked) : (false));
        }
        // Listeners are attached only during a full pass, because 0x400 is set only by
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
                this.btnClearAccount.setOnClickListener(mCallback3);
                this.btnClearPassword.setOnClickListener(mCallback4);
                // Attaching inverse listeners lets user edits flow back into the view model; the
                // onCheckedChange argument is null because no extra callback is bound.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, null, checkboxandroidCheckedAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // The account text is written back from the model; TextViewBindingAdapter.setText leaves
        // the field alone when its text already matches, so typing is not interrupted.
        if ((dirtyFlags & 0x409L) != 0) {
            this.btnClearAccount.setVisibility(btnClearAccountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelMAccount);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.btnClearPassword.setVisibility(passwordButtonsVisibility);
            this.btnShowPassword.setVisibility(passwordButtonsVisibility);
        }
        // Uses the same mask as the flag evaluation above, so enabled state and its inputs refresh
        // together.
        if ((dirtyFlags & 0x5c1L) != 0) {
            this.btnNext.setEnabled(btnNextEnabled);
        }
        // All five registration-type views are updated together from the single registrationMethod
        // read.
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeType, changeTypeText);
            this.etAccount.setHint(etAccountHint);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAccount, ivAccountDrawable);
            this.numberCode.setVisibility(numberCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignUp, tvSignUpText);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            this.changeType.setVisibility(changeTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationText);
        }
        // Pushes the model's protocol flag onto the checkbox;
        // CompoundButtonBindingAdapter.setChecked skips the change when the state already matches.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelMCheckProtocol);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelMPassword);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ids given to the OnClickListener wrappers in the constructor: 1 for
        // the account clear button, 2 for the password clear button.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.hs.account.HsAccountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Sets an empty string rather than null; the model change then hides the clear
                    // button through the isEmpty check.
                    viewModel.setMAccount("");
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.hs.account.HsAccountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Clearing the password hides both password buttons on the next pass, because
                    // the empty text makes their visibility GONE.
                    viewModel.setMPassword("");
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set so any check before the constructor finishes reports pending
     * bindings; invalidateAll then replaces the value with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
