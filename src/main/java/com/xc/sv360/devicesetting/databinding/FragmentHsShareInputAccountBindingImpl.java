/*
 * Binds the account-entry layout to an HsDeviceShareViewModel. Setting the view model, directly or
 * through setVariable with BR.viewModel, registers it as local field 0, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then enables the share button only while the view model's
 * account text is non-empty. Any change the registered view model reports sets the same bit, so
 * the button follows the account as it changes, and bit 0x2 records a full invalidation.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsShareInputAccountBindingImpl extends FragmentHsShareInputAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so editAccount and btnShare take slots 1 and 2.
        sViewsWithIds.put(R.id.editAccount, 1);
        sViewsWithIds.put(R.id.btnShare, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 covers both the view-model bit 0x1 and the invalidate bit 0x2 until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsShareInputAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, editAccount and btnShare.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHsShareInputAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, so that setViewModel can register the view model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, kept apart from the view-model bit 0x1. Either nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.viewModel; any other id leaves the binding unchanged and
        // returns false. A value that is not an HsDeviceShareViewModel makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.share.HsDeviceShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.share.HsDeviceShareViewModel viewModel) {
        // Registers the new view model at local index 0 in place of the previous one, before
        // storing it, so its later changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // First tells listeners on this binding that viewModel changed, then schedules the rebind
        // that re-evaluates the button state.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is registered, so every change is treated as a view-model change,
        // whatever fieldId is. Returning true makes the base class schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Example: with an empty account the button is disabled. After the view model reports a
        // change to "a", onFieldChange sets 0x1 and the rebind enables the button. With no view
        // model set, the button keeps whatever state it had.
        if (mViewModel != null) btnShare.setEnabled(!mViewModel.getMAccount().isEmpty());
    }
}
