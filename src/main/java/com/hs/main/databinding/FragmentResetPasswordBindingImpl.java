/*
 * Keeps the reset-password screen's views in step with a ResetPasswordViewModel. The clear and
 * show-password icons appear only while the password is non-empty, and the submit button is
 * enabled only when both password checks pass. Changes arrive through setViewModel or through
 * onFieldChange for the registered model, and each ORs a bit into mDirtyFlags. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. Bit 0x1 is the model itself, 0x2 password, 0x4 passwordCharRuleChecked, 0x8
 * passwordLengthChecked and 0x10 a full invalidate; 0x20 and above are set only inside
 * executeBindings to choose branches.
 */
package com.hs.main.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.TitleView;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 4 to 8; slots 0 to 3 hold the root and the three
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.tvVerifyEmail, 5);
        sViewsWithIds.put(R.id.verifyEmailDes, 6);
        sViewsWithIds.put(R.id.ivPassword, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 to 3 and the id-mapped views at 4 to 8,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (EditText) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (TitleView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.btnClearPassword.setTag(null);
        this.btnShowPassword.setTag(null);
        this.btnSubmit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Called only after every view field is assigned, because the pass it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x10 alone is enough because both update
                // masks in executeBindings (0x13 and 0x1d) include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means an update is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing, so a caller can tell the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // Moves slot 0's property listener from the previous model to the new one; with null, only
        // the old listener is dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both update masks, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it maps to the same bit as a new
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.passwordCharRuleChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.passwordLengthChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassword = null;
        boolean viewModelPasswordLengthChecked = false;
        boolean viewModelPasswordCharRuleCheckedBtnSubmitEnabledBtnSubmitDisabled = false;
        boolean viewModelPasswordCharRuleChecked = false;
        int viewModelPasswordEmptyViewGONEViewVISIBLE = 0;
        ResetPasswordViewModel viewModel = mViewModel;
        boolean viewModelPasswordEmpty = false;

        // 0x1f is the union of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is model, char rule, length and invalidate: every input of the submit button.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordCharRuleChecked
                        viewModelPasswordCharRuleChecked = viewModel.getPasswordCharRuleChecked();
                    }
                if((dirtyFlags & 0x1dL) != 0) {
                    // 0x40 marks that the char rule passed and the length flag must be read; 0x20
                    // means it failed and the length read is skipped, as with a short-circuit &&.
                    if(viewModelPasswordCharRuleChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x13 is model, password and invalidate: the inputs of the icon visibility.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }

                    // read TextUtils.isEmpty(viewModel.password)
                    viewModelPasswordEmpty = TextUtils.isEmpty(viewModelPassword);
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelPasswordEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.password) ? View.GONE : View.VISIBLE
                    viewModelPasswordEmptyViewGONEViewVISIBLE = ((viewModelPasswordEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Example: char rule true sets 0x40, so passwordLengthChecked is read; if it is false the
        // submit button still ends up disabled. A null model leaves both flags false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordLengthChecked
                    viewModelPasswordLengthChecked = viewModel.getPasswordLengthChecked();
                }
        }
        // The ternary acts as a && b; when the char rule fails, the length value is never
        // consulted.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.passwordCharRuleChecked && viewModel.passwordLengthChecked
                viewModelPasswordCharRuleCheckedBtnSubmitEnabledBtnSubmitDisabled = ((viewModelPasswordCharRuleChecked) ? (viewModelPasswordLengthChecked) : (false));
        }
        // Both icons share one visibility: a password of null or "" gives GONE, while "abc" gives
        // VISIBLE.
        if ((dirtyFlags & 0x13L) != 0) {

            this.btnClearPassword.setVisibility(viewModelPasswordEmptyViewGONEViewVISIBLE);
            this.btnShowPassword.setVisibility(viewModelPasswordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.btnSubmit.setEnabled(viewModelPasswordCharRuleCheckedBtnSubmitEnabledBtnSubmitDisabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
