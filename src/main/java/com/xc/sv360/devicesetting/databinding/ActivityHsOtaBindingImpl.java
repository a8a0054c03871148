/*
 * Binds the upgrade screen's views to an HsOtaViewModel and shows the update notes when the model
 * has them. setViewModel, reached directly or through setVariable, registers the model as
 * observable 0, sets bit 0x1 and requests a rebind. Changes the model reports go to onFieldChange,
 * which sets the same bit. invalidateAll sets 0x2 to force a pass. executeBindings clears the
 * flags and reads getUpgradeInfo once per pass.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class ActivityHsOtaBindingImpl extends ActivityHsOtaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id gets a fixed slot from 1 to 9, and the private constructor casts those
        // slots to the matching widget types.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tvUpdateTitle, 7);
        sViewsWithIds.put(R.id.tvUpdateContent, 8);
        sViewsWithIds.put(R.id.btnUpgradeImmediately, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityHsOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHsOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field, the view model, registered at index 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false so the caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.ota.HsOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.ota.HsOtaViewModel viewModel) {
        // Registering at index 0 is what lets the model's change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any reported change sets the single model bit, and returning true tells the base
            // class to schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A missing model is treated like having no upgrade info.
        String upgradeInfo = mViewModel != null ? mViewModel.getUpgradeInfo() : null;
        // Only non-empty info sets the notes title and content and makes the divider, title and
        // content VISIBLE. For null or "" nothing here runs, so those views keep whatever state
        // they already had.
        if (upgradeInfo != null && !upgradeInfo.isEmpty()) { tvUpdateTitle.setText(R.string.hs_ds_upgrade_notes); tvUpdateContent.setText(upgradeInfo); line.setVisibility(View.VISIBLE); tvUpdateTitle.setVisibility(View.VISIBLE); tvUpdateContent.setVisibility(View.VISIBLE); }
    }
}
