/*
 * Keeps the change-password screen's clear and show buttons and its next button in step with a
 * ResetPasswordViewModel. The view model is observed as local field 0. Its property notifications
 * reach onFieldChange, which sets one bit per property in mDirtyFlags and returns true to ask for
 * a rebind. executeBindings takes and clears those bits under the lock, reads only the properties
 * whose bits (or the view-model or full-refresh bits) are set, and writes only the matching views.
 * Each button pair is hidden while its text is empty, and the next button's enabled state follows
 * resetBtnStatus.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.main.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to their slots in the bindings
        // array, here slots 6 to 9. Slot 0 is the root, and slots 1 to 5 are the views that do
        // carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.etConfirmPassword, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five bound views and four id-only views. The private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single view-model
        // registration in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.hs.smart.view.HSToolbar) bindings[6]
            );
        // Clears the tags on the views with expressions once mapBindings has located them.
        this.btnClearConfirmPassword.setTag(null);
        this.btnClearPassword.setTag(null);
        this.btnNext.setTag(null);
        this.btnShowConfirmPassword.setTag(null);
        this.btnShowPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so each
                // bound view is written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flagged change until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and leaves the
        // binding unchanged.
        if (com.hs.main.BR.viewModel == variableId) {
            setViewModel((com.hs.main.account.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hs.main.account.ResetPasswordViewModel ViewModel) {
        // Moves observation to the new model in slot 0, so its property notifications arrive at
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // All three read masks in executeBindings contain 0x1, so a new model causes every
            // property to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.hs.main.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.main.account.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.main.account.ResetPasswordViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit. BR._all sets the model bit, which redoes all
        // reads. Any other id returns false and requests no rebind.
        if (fieldId == com.hs.main.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.hs.main.BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.hs.main.BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.hs.main.BR.resetBtnStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 view model, 0x2 password, 0x4 confirmPassword, 0x8 resetBtnStatus and 0x10 full
     * refresh. They are read and written only under this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change flagged while the views are
            // being written therefore lands in the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelConfirmPasswordButtonVisibility = 0;
        com.hs.main.account.ResetPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPassword = null;
        boolean viewModelResetBtnStatus = false;
        java.lang.String viewModelPassword = null;
        boolean viewModelConfirmPasswordIsEmpty = false;
        boolean viewModelPasswordIsEmpty = false;
        int viewModelPasswordButtonVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means confirmPassword, view model or full refresh. With a null view model the
            // text stays null, TextUtils.isEmpty returns true, and both confirm buttons become
            // GONE.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }


                    // read TextUtils.isEmpty(viewModel.confirmPassword)
                    viewModelConfirmPasswordIsEmpty = android.text.TextUtils.isEmpty(viewModelConfirmPassword);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelConfirmPasswordIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.confirmPassword) ? View.GONE : View.VISIBLE
                    viewModelConfirmPasswordButtonVisibility = ((viewModelConfirmPasswordIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x19 means resetBtnStatus, view model or full refresh. A null view model leaves the
            // flag false, so the next button is disabled.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetBtnStatus
                    viewModelResetBtnStatus = viewModel.getResetBtnStatus();
                }
            }
            // 0x13 means password, view model or full refresh. For example, the password "abc" is
            // not empty, so the clear and show buttons become VISIBLE. An empty or null password
            // hides them.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }


                    // read TextUtils.isEmpty(viewModel.password)
                    viewModelPasswordIsEmpty = android.text.TextUtils.isEmpty(viewModelPassword);
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelPasswordIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.password) ? View.GONE : View.VISIBLE
                    viewModelPasswordButtonVisibility = ((viewModelPasswordIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Writes only the views whose inputs were read above, using the same masks. A
        // password-only change (0x2) therefore leaves the confirm buttons and the next button
        // untouched.
        if ((dirtyFlags & 0x15L) != 0) {
            this.btnClearConfirmPassword.setVisibility(viewModelConfirmPasswordButtonVisibility);
            this.btnShowConfirmPassword.setVisibility(viewModelConfirmPasswordButtonVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.btnClearPassword.setVisibility(viewModelPasswordButtonVisibility);
            this.btnShowPassword.setVisibility(viewModelPasswordButtonVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnNext.setEnabled(viewModelResetBtnStatus);
        }
    }
}
