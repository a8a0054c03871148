/*
 * Connects an HsUserInfoViewModel to the password-change views. It watches six model properties
 * through dirty bits and turns them into visibility for the clear and show buttons and an enabled
 * state for submit. setViewModel registers the model as observable field 0. Property notifications
 * then pass through onFieldChange into onChangeViewModel, which sets one bit per property and
 * requests a rebind. executeBindings takes and clears the bits under a lock, computes derived
 * values, and touches only the views whose inputs changed.
 */
package com.hs.main.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.setting.HsUserInfoViewModel;

public class FragmentHsModifyPasswordBindingImpl extends FragmentHsModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvModifyPassword, 6);
        sViewsWithIds.put(R.id.tvModifyPasswordDes, 7);
        sViewsWithIds.put(R.id.modifyPasswordOld, 8);
        sViewsWithIds.put(R.id.ivPassword, 9);
        sViewsWithIds.put(R.id.etPassword, 10);
        sViewsWithIds.put(R.id.modifyPasswordNew, 11);
        sViewsWithIds.put(R.id.ivConfirmPassword, 12);
        sViewsWithIds.put(R.id.etConfirmPassword, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces the all-ones start with 0x40, the bit that forces
     * every branch in executeBindings on the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHsModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHsModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, which is slot 0 used by setViewModel; the
        // casts pick slots to match the parent constructor's argument order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapping used to find these five views and the root.
        this.btnClearConfirmPassword.setTag(null);
        this.btnClearPassword.setTag(null);
        this.btnShowConfirmPassword.setTag(null);
        this.btnShowPassword.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies outside the per-property bits 0x1 to 0x20, and every mask in
                // executeBindings includes it, so a full rebind recomputes everything.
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
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this binding has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.main.setting.HsUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HsUserInfoViewModel ViewModel) {
        // Registers the new model as local field 0, so its property changes are routed to
        // onFieldChange; a null model leaves nothing to observe.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole model changed, and every mask in executeBindings includes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and other ids return false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.main.setting.HsUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property to one bit: whole object 0x1, mPassword 0x2, mNewPassword 0x4,
     * mChangePasswordCode 0x8, passwordLengthChecked 0x10, passwordCharRuleChecked 0x20. Returning
     * true asks the base class to rebind, while unknown field ids return false and are ignored.
     */
    private boolean onChangeViewModel(HsUserInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mNewPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mChangePasswordCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.passwordLengthChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.passwordCharRuleChecked) {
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
        // Taking and zeroing the flags under the lock means a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPassword = null;
        boolean viewModelMPasswordEmpty = false;
        int viewModelMPasswordEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMNewPassword = null;
        boolean viewModelMNewPasswordEmpty = false;
        int viewModelMNewPasswordEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelMChangePasswordCodeInt0 = false;
        boolean viewModelPasswordLengthChecked = false;
        boolean viewModelPasswordCharRuleChecked = false;
        boolean viewModelLengthCheckedViewModelCharRuleChecked = false;
        boolean viewModelMPasswordNotEmpty = false;
        boolean submitEnabled = false;
        com.hs.main.setting.HsUserInfoViewModel viewModel = mViewModel;

        // 0x7f covers every source bit, so nothing in this block runs when only derived bits would
        // be set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 is the whole-model, mPassword and full-rebind bits. A null model or empty text
            // counts as empty, which hides those buttons.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        viewModelMPassword = viewModel.getMPassword();
                    }
                    viewModelMPasswordEmpty = TextUtils.isEmpty(viewModelMPassword);
                if ((dirtyFlags & 0x43L) != 0) {
                    if(viewModelMPasswordEmpty) {
                            // Derived bits 0x1000 (empty) and 0x800 (not empty) record which
                            // branch was taken; later code in this method does not read them.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // hide the clear/show buttons while the password is empty
                    viewModelMPasswordEmptyViewGONEViewVISIBLE = ((viewModelMPasswordEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x45 is the whole-model, mNewPassword and full-rebind bits; these drive the confirm
            // row's clear and show buttons.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        viewModelMNewPassword = viewModel.getMNewPassword();
                    }
                    viewModelMNewPasswordEmpty = TextUtils.isEmpty(viewModelMNewPassword);
                if ((dirtyFlags & 0x45L) != 0) {
                    if(viewModelMNewPasswordEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    viewModelMNewPasswordEmptyViewGONEViewVISIBLE = ((viewModelMNewPasswordEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x7b covers every input to submit: whole model, mPassword, mChangePasswordCode, both
            // rule checks and full rebind. A null model is treated as code 0.
            if ((dirtyFlags & 0x7bL) != 0) {
                    viewModelMChangePasswordCodeInt0 = ((viewModel != null) ? viewModel.getMChangePasswordCode() : 0) == 0;
                if ((dirtyFlags & 0x7bL) != 0) {
                    if(viewModelMChangePasswordCodeInt0) {
                            // 0x10000 means the code is 0 and 0x8000 means it is not. Either one
                            // sets off the rule-check reads below.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // Runs whenever the code was evaluated. Bit 0x100 (length passed) is the only case that
        // goes on to read the char rule, so the char rule is never fetched when the length check
        // fails.
        if ((dirtyFlags & 0x18000L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordLengthChecked = viewModel.getPasswordLengthChecked();
                }
            if ((dirtyFlags & 0x18000L) != 0) {
                if(viewModelPasswordLengthChecked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordCharRuleChecked = viewModel.getPasswordCharRuleChecked();
                }
        }
        if ((dirtyFlags & 0x18000L) != 0) {
                // Combined rule: length AND char rule. For example, length true and char rule
                // false gives false.
                viewModelLengthCheckedViewModelCharRuleChecked = ((viewModelPasswordLengthChecked) ? (viewModelPasswordCharRuleChecked) : (false));
            // Only with code 0 does a passing combined rule set 0x400, which makes the password
            // get read again for the non-empty check.
            if ((dirtyFlags & 0x10000L) != 0) {
                if(viewModelLengthCheckedViewModelCharRuleChecked) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The password is read a second time because this path can be reached without 0x43, for
        // example when only passwordLengthChecked changed.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    viewModelMPassword = viewModel.getMPassword();
                }
                viewModelMPasswordEmpty = TextUtils.isEmpty(viewModelMPassword);
            if ((dirtyFlags & 0x43L) != 0) {
                if(viewModelMPasswordEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                viewModelMPasswordNotEmpty = !viewModelMPasswordEmpty;
        }
        // For example, code 0 with both rules passing and password "abc" gives true, while an
        // empty password gives false. With code 2, submit follows the combined rule alone and
        // ignores the password.
        if ((dirtyFlags & 0x7bL) != 0) {
                // with change code 0 the old password must also be filled in
                submitEnabled = ((viewModelMChangePasswordCodeInt0) ? (((viewModelLengthCheckedViewModelCharRuleChecked) ? (viewModelMPasswordNotEmpty) : (false))) : (viewModelLengthCheckedViewModelCharRuleChecked));
        }
        // Each view is written only when its own inputs changed, so a property change leaves the
        // other views untouched.
        if ((dirtyFlags & 0x45L) != 0) {
            this.btnClearConfirmPassword.setVisibility(viewModelMNewPasswordEmptyViewGONEViewVISIBLE);
            this.btnShowConfirmPassword.setVisibility(viewModelMNewPasswordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.btnClearPassword.setVisibility(viewModelMPasswordEmptyViewGONEViewVISIBLE);
            this.btnShowPassword.setVisibility(viewModelMPasswordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            this.btnSubmit.setEnabled(submitEnabled);
        }
    }
}
