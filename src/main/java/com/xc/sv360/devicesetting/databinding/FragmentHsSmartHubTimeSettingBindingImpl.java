/*
 * Binds the time-setting layout to a DeviceSettingModel and shows the model's formatted current
 * time in tvTime. mapBindings gathers nine views, the root plus eight id-tagged ones, and the
 * private constructor passes them to the parent. setViewModel, onFieldChange and invalidateAll
 * mark bits in mDirtyFlags and then ask for a rebind. executeBindings clears the flags and copies
 * getMCurrentTimeFormat into tvTime when a model is present. Bit 0x1 marks the view model and bit
 * 0x2 marks a full invalidation.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsSmartHubTimeSettingBindingImpl extends FragmentHsSmartHubTimeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerTimeSync, 1);
        sViewsWithIds.put(R.id.tvSyncTime, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.btnSync, 4);
        sViewsWithIds.put(R.id.containerTimeZone, 5);
        sViewsWithIds.put(R.id.tvTimeZoneSetting, 6);
        sViewsWithIds.put(R.id.tvTimeZone, 7);
        sViewsWithIds.put(R.id.arrowTimeZone, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHsSmartHubTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHsSmartHubTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills as local field 0. The array
        // indices follow sViewsWithIds, so tvTime is bindings[3] and arrowTimeZone is bindings[8].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1 with the single
                // full-invalidation bit.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel viewModel) {
        // Registering the model as local field 0 sends its property changes to onFieldChange;
        // passing null drops the previous registration.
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
            // Any change on the registered model, whatever its field id, sets the model bit and
            // returns true, which tells the library to request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every pass rewrites tvTime whichever bit was set. With a null model the text keeps its
        // previous value.
        if (mViewModel != null) tvTime.setText(mViewModel.getMCurrentTimeFormat());
    }
}
