/*
 * Concrete binding for activity_custom_watermark: it locates six views by id, observes the view
 * model and keeps the save button's enabled state equal to getMInputNoNull. setViewModel registers
 * the model as field 0. Each property change the model reports goes through onFieldChange, which
 * marks the binding dirty and schedules executeBindings.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class ActivityCustomWatermarkBindingImpl extends ActivityCustomWatermarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to slots 1 to 6; slot 0 is the root LinearLayout, so the array has 7
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customWatermarkTitle, 1);
        sViewsWithIds.put(R.id.customWatermarkPlayView, 2);
        sViewsWithIds.put(R.id.customWatermarkEffect, 3);
        sViewsWithIds.put(R.id.customWatermarkInput, 4);
        sViewsWithIds.put(R.id.customWatermarkInputClear, 5);
        sViewsWithIds.put(R.id.customWatermarkSave, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the view model or one of its properties changed, and 0x2 means a full rebind;
     * all bits are set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomWatermarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.hs.smart.view.TitleView) bindings[1]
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
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.CustomWatermarkViewModel viewModel) {
        // Unhooks the listener from the previous model and hooks it to the new one; a null model
        // only unhooks it.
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
            mDirtyFlags |= 0x1L;
        }
        // Returns true for any property id, so even unrelated changes lead to a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before reading, so a change that arrives during this pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // Recomputed on every pass, whichever flag was set: getMInputNoNull true enables save and
        // false disables it. With no model, the button keeps its last state.
        if (mViewModel != null) customWatermarkSave.setEnabled(mViewModel.getMInputNoNull());
    }
}
