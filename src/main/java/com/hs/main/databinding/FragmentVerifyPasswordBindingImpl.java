/*
 * Keeps the verify-password screen in step with a ResetPasswordViewModel. The clear and
 * show-password icons are hidden while the password is empty, and btnNext's enabled state follows
 * resetBtnStatus. setViewModel and the property callbacks OR bits into mDirtyFlags: 0x1 model, 0x2
 * password, 0x4 resetBtnStatus, 0x8 full invalidate. executeBindings then takes and clears those
 * bits and touches only the affected views. etPassword has no bound text; the password is only
 * read to decide icon visibility.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.HSToolbar;

public class FragmentVerifyPasswordBindingImpl extends FragmentVerifyPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 come from ids; slots 1 to 3 are the clear icon, the show icon and the next
        // button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentVerifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index, 6, used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (CardView) bindings[5]
            , (EditText) bindings[6]
            , (HSToolbar) bindings[4]
            );
        this.btnClearPassword.setTag(null);
        this.btnNext.setTag(null);
        this.btnShowPassword.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, since the pass it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both update masks (0xb and 0xd), so this single bit refreshes every
                // bound view; here it fills the role that 0x10 plays in the other screens.
                mDirtyFlags = 0x8L;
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
        // Moves slot 0's property listener to the new model; with null, the next pass hides both
        // icons and disables btnNext.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a model swap refreshes everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other id reports no change.
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        // BR._all maps to the model bit, meaning every property is re-read.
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
        else if (fieldId == BR.resetBtnStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPasswordEmptyViewGONEViewVISIBLE = 0;
        String viewModelPassword = null;
        ResetPasswordViewModel viewModel = mViewModel;
        boolean viewModelResetBtnStatus = false;
        boolean viewModelPasswordEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd: model, resetBtnStatus or invalidate; with a null model, btnNext stays disabled.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resetBtnStatus
                        viewModelResetBtnStatus = viewModel.getResetBtnStatus();
                    }
            }
            // 0xb: model, password or invalidate, the inputs of the icon visibility.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }

                    // read TextUtils.isEmpty(viewModel.password)
                    viewModelPasswordEmpty = TextUtils.isEmpty(viewModelPassword);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelPasswordEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.password) ? View.GONE : View.VISIBLE
                    viewModelPasswordEmptyViewGONEViewVISIBLE = ((viewModelPasswordEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Example: a password of null or "" gives GONE for both icons, while "x" gives VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnClearPassword.setVisibility(viewModelPasswordEmptyViewGONEViewVISIBLE);
            this.btnShowPassword.setVisibility(viewModelPasswordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnNext.setEnabled(viewModelResetBtnStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
