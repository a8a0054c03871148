/*
 * Binds the device-settings fragment's root and five TextViews, and copies device details from a
 * view model. setViewModel, called directly or through setVariable with BR.viewModel, registers
 * the model in observer slot 0, stores it, marks dirty bit 0x1 and requests a rebind. Changes
 * reported through that slot reach onFieldChange, which marks the same bit. executeBindings clears
 * the flags and writes the device's name, id and firmware version into three views.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsDeviceSettingBindingImpl extends FragmentHsDeviceSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow listing order, and the root takes slot 0, giving 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviceName, 1);
        sViewsWithIds.put(R.id.tvDeviceSN, 2);
        sViewsWithIds.put(R.id.tvFirmVersion, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the model changed, and bit 0x2 means a full invalidation. -1 starts with both
     * set.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot serves the view model. btnDelete is first in field order and gets
        // bindings[5].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
                // Sets only the full-invalidation bit, separate from the model bit.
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
        // Only BR.viewModel is accepted. A value of the wrong type throws ClassCastException, and
        // any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.HsDeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.HsDeviceSettingViewModel viewModel) {
        // Moves the slot-0 listener to the new model before storing it. A null model only
        // unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs binding listeners now; the views change only in the scheduled pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which field changed is ignored, so any report marks the model dirty. Returning true
        // makes the library schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading the model, so a change arriving mid-pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        // getMDevice is called only when a model is set; otherwise device stays null.
        com.hs.smart.bean.device.HsDevice device = mViewModel != null ? mViewModel.getMDevice() : null;
        // With a null device nothing is written and the views keep their previous text. Otherwise
        // all three values are copied on every pass, regardless of which dirty bit was set.
        if (device != null) { tvDeviceName.setText(device.getDeviceName()); tvDeviceSN.setText(device.getDeviceId()); tvFirmVersion.setText(device.getDeviceFirmVersion()); }
    }
}
