/*
 * Binds the share-mode fragment's root and seven views, and shows a shared-account count taken
 * from a view model. setViewModel, called directly or through setVariable with BR.viewModel,
 * registers the model in observer slot 0, stores it, sets dirty bit 0x1 and requests a rebind. Any
 * change reported through that slot reaches onFieldChange, which sets the same bit.
 * executeBindings then clears the flags and rewrites tvSharedAccount from a format string and
 * getMSharedFriendNumber.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentDeviceShareModeBindingImpl extends FragmentDeviceShareModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids in slots 1 to 7, plus the root in slot 0, hence the 8 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llShareByPhoneNumber, 1);
        sViewsWithIds.put(R.id.llShareByEmail, 2);
        sViewsWithIds.put(R.id.llShareByQrCode, 3);
        sViewsWithIds.put(R.id.tvSharedAccount, 4);
        sViewsWithIds.put(R.id.shareDeviceRefreshView, 5);
        sViewsWithIds.put(R.id.flSharedRecyclerViewContainer, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the view model or something it reported changed, and bit 0x2 means a full
     * invalidation. -1 sets both bits.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeviceShareModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceShareModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is one observer slot, index 0, which setViewModel fills.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit, kept apart from the view-model bit 0x1.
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
        // Only BR.viewModel is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.share.HsDeviceShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.share.HsDeviceShareViewModel viewModel) {
        // Registering before storing swaps the listener from the old model to the new one. A null
        // model just removes the registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners of this binding; the text itself changes only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId and fieldId are ignored, since slot 0 is the only one. Every change
            // marks the model dirty, and returning true tells the library to schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a change arriving during the pass
            // sets a new bit and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Dirty bits are not consulted, so every pass rewrites the text, and a null model leaves
        // it unchanged. With a count of 3, hs_ds_shared_accounts is formatted with 3 as its
        // argument.
        if (mViewModel != null) tvSharedAccount.setText(tvSharedAccount.getResources().getString(R.string.hs_ds_shared_accounts, mViewModel.getMSharedFriendNumber()));
    }
}
