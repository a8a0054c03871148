/*
 * Keeps the Wi-Fi name and password fields in step with the view model's wifiSSID and wifiPassWord
 * in both directions. setViewModel registers the view model in observed slot 0 and sets bit 0x1,
 * and the view model's own property changes set the same bit through onFieldChange. The next
 * executeBindings writes both values into the fields. On a full refresh (bit 0x2) it also installs
 * one text watcher per field that calls that field's listener, which stores the typed text back
 * into the view model.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hs.devicepair.BR;
import com.hs.devicepair.R;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

public class FragmentHsDevicePairConfigureWifiBindingImpl extends FragmentHsDevicePairConfigureWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivReset, 3);
        sViewsWithIds.put(R.id.ivSwitchWifi, 4);
        sViewsWithIds.put(R.id.btnPasswordShow, 5);
        // The two fields, slots 1 and 2, have no entries because mapBindings locates them without
        // this table; the four id-only views take slots 3 to 6.
        sViewsWithIds.put(R.id.btnStartPairing, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Writes the typed Wi-Fi name back into viewModel.wifiSSID. */
    private final androidx.databinding.InverseBindingListener etWifiNameAttrChanged = () -> {
        HsDevicePairingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Ignored while no view model is set, so text typed before setViewModel stays only in
            // the field.
            viewModel.setWifiSSID(TextViewBindingAdapter.getTextString(etWifiName));
        }
    };
    /** Writes the typed Wi-Fi password back into viewModel.wifiPassWord. */
    private final androidx.databinding.InverseBindingListener etWifiPasswordAttrChanged = () -> {
        HsDevicePairingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A separate listener per field means a keystroke in the password never rewrites
            // wifiSSID, and the reverse.
            viewModel.setWifiPassWord(TextViewBindingAdapter.getTextString(etWifiPassword));
        }
    };

    public FragmentHsDevicePairConfigureWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, the two fields, and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHsDevicePairConfigureWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base class's parameter order: 5, 6, 1, 2, 3, 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.etWifiName.setTag(null);
        // Both bound fields have their binding tags cleared once mapped.
        this.etWifiPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills both fields and installs both watchers.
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
            // True from construction until the first pass, and again after each setViewModel call
            // or view-model change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((HsDevicePairingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HsDevicePairingViewModel viewModel) {
        // Moves slot 0's listener from the previous view model to this one; with null, no view
        // model is observed.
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
        // Any property of the observed view model rebinds the whole layout.
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            // One bit for any property, so a change to either value rewrites both fields.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsDevicePairingViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x1, 0x1 & 0x3 is nonzero, so both fields are
        // refreshed, while 0x1 & 0x2 is zero, so the watchers stay as they are.
        // TextViewBindingAdapter.setText leaves a field alone when its content is unchanged, so
        // write-backs from typing do not reset the cursor.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etWifiName, viewModel != null ? viewModel.getWifiSSID() : null);
            // With a null view model the password field is cleared as well as the name.
            TextViewBindingAdapter.setText(this.etWifiPassword, viewModel != null ? viewModel.getWifiPassWord() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener fields are final, so the watchers are only installed on a full refresh.
            TextViewBindingAdapter.setTextWatcher(this.etWifiName, null, null, null, etWifiNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWifiPassword, null, null, null, etWifiPasswordAttrChanged);
        }
    }

    /**
     * All bits set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
