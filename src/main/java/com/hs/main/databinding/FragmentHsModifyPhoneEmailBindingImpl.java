/*
 * Concrete binding that keeps the modify-account form in step with an HsUserInfoViewModel.
 * Property changes on the view model set bits in mDirtyFlags and request a rebind, and
 * executeBindings then calls only the getters whose bits are set and writes the results into the
 * send-code button, account field and icon, and next button. Text typed into the account field
 * travels the other way through an inverse listener into setMAccount. mDirtyFlags is the state
 * every path shares, and it is read and written only inside synchronized(this). Until setViewModel
 * is called, the views show defaults: the send label, a disabled send button, the email icon and
 * hint, and a disabled next button.
 */
package com.hs.main.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.setting.HsUserInfoViewModel;

public class FragmentHsModifyPhoneEmailBindingImpl extends FragmentHsModifyPhoneEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to slots 5–8 of the bindings array. Slots 0–4 hold the root and the
        // views found by their binding tags, and the constructor casts them in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSignUp, 5);
        sViewsWithIds.put(R.id.tvRegisterTips, 6);
        sViewsWithIds.put(R.id.ivVerifyCode, 7);
        sViewsWithIds.put(R.id.etVerifyCode, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited account text back to viewModel.mAccount
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // mViewModel is read at call time, so the listener follows a view model swapped in by
            // setViewModel; with none set, the edit is dropped.
            HsUserInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMAccount(callbackArg_0);
            }
        }
    };

    public FragmentHsModifyPhoneEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHsModifyPhoneEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel registers
        // the view model in, at index 0.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnNext.setTag(null);
        this.btnSendCode.setTag(null);
        this.etAccount.setTag(null);
        this.ivAccount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough for a full pass, because every mask tested in
                // executeBindings contains it. For example, 0x40 & 0x49 = 0x40 recomputes the send
                // label, and only this bit installs the account text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so a caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HsUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HsUserInfoViewModel ViewModel) {
        // Stops listening to any previous view model and registers the new one at local field 0,
        // so its notifications reach onFieldChange with localFieldId 0; passing null only removes
        // the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so a new view model refreshes all bound views
            // but does not reinstall the text watcher, which needs 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HsUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HsUserInfoViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole view model is marked dirty
        // through 0x1. Each true result makes the base class schedule a rebind, while unrelated
        // ids return false and leave the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mModifyType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.requestingVerifyCodeCountDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.sendCodeBtnStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mVerifyCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable ivAccountAndroidDrawableIvAccountandroidDrawableAndroidDrawableDrawableResource = null;
        HsUserInfoViewModel viewModel = mViewModel;
        int rvStateTypeInt = 0;
        boolean boolean1 = false;
        boolean viewModelGetSendCodeBtnStatus = false;
        String btnSendCodeAndroidStringHsAccountSendJavaLangStringRvCountDown = null;
        int stateTypeInt = 0;
        boolean boolean3 = false;
        String str0 = null;
        String viewModelMAccount = null;
        String viewModelMVerifyCode = null;
        boolean boolean2 = false;
        boolean boolean4 = false;
        boolean boolean5 = false;
        boolean btnNextEnabled = false;

        // 0x7f covers bits 0–6, which are set from outside this method; the higher bits are only
        // set further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is view model, countdown or full pass. A countdown of 0 (also the value with no
            // view model) gives the hs_account_send string, and 45 gives "45".
            if ((dirtyFlags & 0x49L) != 0) {

                    // read viewModel == null ? 0 : viewModel.requestingVerifyCodeCountDown
                    rvStateTypeInt = (viewModel != null) ? viewModel.getRequestingVerifyCodeCountDown() : 0;

                // read viewModel.requestingVerifyCodeCountDown == 0
                boolean1 = rvStateTypeInt == 0;
                if((dirtyFlags & 0x49L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.requestingVerifyCodeCountDown == 0 ? R.string.hs_account_send : String.valueOf(viewModel.requestingVerifyCodeCountDown)
                    btnSendCodeAndroidStringHsAccountSendJavaLangStringRvCountDown = ((boolean1) ? (btnSendCode.getResources().getString(R.string.hs_account_send)) : (String.valueOf(rvStateTypeInt)));
            }
            // 0x51 is view model, send-button status or full pass; with no view model the status
            // stays false and the button is disabled.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeBtnStatus
                        viewModelGetSendCodeBtnStatus = viewModel.getSendCodeBtnStatus();
                    }
            }
            // 0x65 includes the verify-code bit 0x20 because btnNextEnabled depends on both fields
            // and is recomputed from this block.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mAccount
                        viewModelMAccount = viewModel.getMAccount();
                    }


                    // read TextUtils.isEmpty(viewModel.mAccount)
                    boolean2 = TextUtils.isEmpty(viewModelMAccount);
                    // read !TextUtils.isEmpty(viewModel.mAccount)
                    boolean4 = !boolean2;
                // Bit 0x100 records that the account is non-empty; the verify code is read below
                // only when it is set.
                if((dirtyFlags & 0x65L) != 0) {
                    if(boolean4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

            }
            // 0x43 is view model, modify type or full pass. Only mModifyType == 1 selects the
            // phone icon and hint; any other value, including 0 with no view model, selects email.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mModifyType
                        stateTypeInt = viewModel.getMModifyType();
                    }


                    // read stateTypeInt == 1
                    boolean3 = stateTypeInt == 1;
                if((dirtyFlags & 0x43L) != 0) {
                    if(boolean3) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read stateTypeInt == 1 ? @drawable/ic_login_phone : @drawable/ic_login_email
                    ivAccountAndroidDrawableIvAccountandroidDrawableAndroidDrawableDrawableResource = boolean3 ? AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.ic_login_phone) : AppCompatResources.getDrawable(ivAccount.getContext(), R.drawable.ic_login_email);
                    // read stateTypeInt == 1 ? @string/hs_login_input_phone : @string/hs_login_input_mail
                    str0 = (stateTypeInt) == (1) ? etAccount.getResources().getString(R.string.hs_login_input_phone) : etAccount.getResources().getString(R.string.hs_login_input_mail);
            }
        }

        // Skipped when the account is empty, so for account "" the verify-code getter is never
        // called and boolean5 stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mVerifyCode
                    viewModelMVerifyCode = viewModel.getMVerifyCode();
                }
                // read !TextUtils.isEmpty(viewModel.mVerifyCode)
                boolean5 = !TextUtils.isEmpty(viewModelMVerifyCode);
        }
        // Next is enabled only when both fields are non-empty: account "a" with code "" gives
        // false, and account "a" with code "1234" gives true.
        if ((dirtyFlags & 0x65L) != 0) {

                // read !TextUtils.isEmpty(viewModel.mAccount) ? !TextUtils.isEmpty(viewModel.mVerifyCode) : false
                btnNextEnabled = boolean4 ? boolean5 : false;
        }

        // All writes come after all reads, and each write uses the same mask as its computation,
        // so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.btnSendCode, btnSendCodeAndroidStringHsAccountSendJavaLangStringRvCountDown);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.btnSendCode.setEnabled(viewModelGetSendCodeBtnStatus);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.etAccount.setHint(str0);
            ImageViewBindingAdapter.setImageDrawable(this.ivAccount, ivAccountAndroidDrawableIvAccountandroidDrawableAndroidDrawableDrawableResource);
        }
        // 0x45 leaves out 0x20, so a verify-code change never rewrites the account field's text.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.etAccount, viewModelMAccount);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.btnNext.setEnabled(btnNextEnabled);
        }
        // Only a pass started by invalidateAll carries 0x40, so the watcher that feeds
        // etAccountandroidTextAttrChanged is attached on those passes.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, etAccountandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mModifyType
        flag 2 (0x4L): viewModel.mAccount
        flag 3 (0x8L): viewModel.requestingVerifyCodeCountDown
        flag 4 (0x10L): viewModel.sendCodeBtnStatus
        flag 5 (0x20L): viewModel.mVerifyCode
        flag 6 (0x40L): null
        flag 7 (0x80L): !TextUtils.isEmpty(viewModel.mAccount) ? !TextUtils.isEmpty(viewModel.mVerifyCode) : false
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.mAccount) ? !TextUtils.isEmpty(viewModel.mVerifyCode) : false
        flag 9 (0x200L): viewModel.mModifyType == 1 ? @drawable/ic_login_phone : @drawable/ic_login_email
        flag 10 (0x400L): viewModel.mModifyType == 1 ? @drawable/ic_login_phone : @drawable/ic_login_email
        flag 11 (0x800L): viewModel.mModifyType == 1 ? @string/hs_login_input_phone : @string/hs_login_input_mail
        flag 12 (0x1000L): viewModel.mModifyType == 1 ? @string/hs_login_input_phone : @string/hs_login_input_mail
        flag 13 (0x2000L): viewModel.requestingVerifyCodeCountDown == 0 ? @string/hs_account_send : String.valueOf(viewModel.requestingVerifyCodeCountDown)
        flag 14 (0x4000L): viewModel.requestingVerifyCodeCountDown == 0 ? @string/hs_account_send : String.valueOf(viewModel.requestingVerifyCodeCountDown)
    flag mapping end*/
}
