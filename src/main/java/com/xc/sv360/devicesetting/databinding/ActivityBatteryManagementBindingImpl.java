/*
 * Concrete binding for activity_battery_management: it locates ten views by id, holds the view
 * model, and shows or hides the level-setting row based on the model. setViewModel registers the
 * model as observed field 0. Any property change the model reports then reaches onFieldChange,
 * marks the binding dirty and schedules executeBindings, which reads getSupportConfig.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class ActivityBatteryManagementBindingImpl extends ActivityBatteryManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout,
        // hence 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batteryManagementTitle, 1);
        sViewsWithIds.put(R.id.batteryManagementLevelTv, 2);
        sViewsWithIds.put(R.id.batteryManagementLevelSet, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.tvDay, 5);
        sViewsWithIds.put(R.id.tvWeek, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.batteryManagementChartCar, 8);
        sViewsWithIds.put(R.id.batteryChartView, 9);
        sViewsWithIds.put(R.id.unit, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the view model or one of its properties changed, and 0x2 means a full rebind;
     * every bit is set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBatteryManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, the only observed object.
        super(bindingComponent, root, 1
            , (com.xc.sv360.devicesetting.view.BatteryChartView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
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
            setViewModel((com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.BatteryManagementViewModel viewModel) {
        // Moves the change listener from the previous model to this one; a null model just removes
        // it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any binding that observes this one that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the base class request a rebind, whatever the property id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before reading means a change made during this pass schedules a
            // new one.
            mDirtyFlags = 0;
        }
        // No flag is tested, so every pass reapplies the value: true shows the row, and false
        // removes it from the layout with GONE. With no view model, the row keeps its current
        // visibility.
        if (mViewModel != null) batteryManagementLevelSet.setVisibility(mViewModel.getSupportConfig() ? View.VISIBLE : View.GONE);
    }
}
