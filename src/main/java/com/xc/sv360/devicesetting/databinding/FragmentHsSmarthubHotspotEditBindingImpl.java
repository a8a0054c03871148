/*
 * Fills the hotspot edit form from an HsSmartHubWifiSettingViewModel. mapBindings first collects
 * the root and six id-tagged views. setViewModel then stores the model, sets bit 0x1 and requests
 * a rebind, and executeBindings clears the flags and writes the editing network's SSID and
 * password into the two EditTexts. The model is never registered as an observable field, so
 * changes inside it reach the views only through another setViewModel or invalidateAll call.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsSmarthubHotspotEditBindingImpl extends FragmentHsSmarthubHotspotEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editSsid, 1);
        sViewsWithIds.put(R.id.btnClearSsid, 2);
        sViewsWithIds.put(R.id.editPassword, 3);
        sViewsWithIds.put(R.id.btnClearPassword, 4);
        sViewsWithIds.put(R.id.ivShowPassword, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHsSmarthubHotspotEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHsSmarthubHotspotEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved. The casts follow sViewsWithIds, so editSsid is
        // bindings[1] and editPassword is bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which leaves 0x1 free to mark the view model.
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
        // Only BR.viewModel is recognized, and a value of any other type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that BR.viewModel changed; this is separate from the
        // rebind requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null model or a null getMEditingWifiInfo result leaves both fields untouched.
        // Otherwise every pass overwrites whatever is in the editors with the stored SSID and
        // password.
        com.hs.smart.bean.device.HsSmartHubNetwork info = mViewModel != null ? mViewModel.getMEditingWifiInfo() : null;
        if (info != null) { editSsid.setText(info.getSsid()); editPassword.setText(info.getPassword()); }
    }
}
