/*
 * Turns the view model's device type into the visibility of three pairing buttons. setViewModel
 * registers the model in observed slot 0, sets flag 0x1 and requests a rebind, and setVariable
 * reaches it with BR.viewModel. A whole-object change reported by the model sets the same flag.
 * executeBindings takes and clears the flags under the lock; when 0x1 or 0x2 is set, it reads
 * getMDeviceType once and writes all three visibilities. Type 5 shows only the hub/IPC button,
 * type 4 shows only the AP button, and every other type, including a null model read as 0, shows
 * the AP and QR-code buttons.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.BR;
import com.hs.devicepair.R;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

public class FragmentHsDevicePairResetDeviceBindingImpl extends FragmentHsDevicePairResetDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that the binding pass never writes are listed here. The three buttons are
        // absent from this map and take slots 1–3 of the bindings array instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvResetTips1, 4);
        sViewsWithIds.put(R.id.tvResetTips2, 5);
        sViewsWithIds.put(R.id.ivReset, 6);
        sViewsWithIds.put(R.id.tvResetTips3, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
        sViewsWithIds.put(R.id.tvHearPairAlert, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHsDevicePairResetDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root, the three buttons and the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHsDevicePairResetDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which setViewModel fills through
        // updateRegistration(0, ...). Buttons come from slots 1–3 and the rest follow the map; for
        // example, R.id.checkbox maps to 9.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (CheckBox) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // The buttons that executeBindings writes, and the root, have their tags cleared once the
        // array has been mapped.
        this.btnHubIpcNetworkConfig.setTag(null);
        this.btnPairedByAP.setTag(null);
        this.btnPairedByQrCode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with flag 0x2 even if no view model is ever set. A null model reads
        // as type 0, which hides the hub button and shows the AP and QR-code buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, labelled null in the mapping. It replaces the
                // whole word, and the mask 0x3 in executeBindings accepts it just as it accepts
                // 0x1.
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
        // BR.viewModel is the only id recognised; any other id returns false and changes nothing.
        // A value that is not an HsDevicePairingViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((HsDevicePairingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HsDevicePairingViewModel ViewModel) {
        // Points observed slot 0 at the new model before it is stored. Notifications from the
        // model then reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is viewModel in the mapping. It is ORed in, so a pending 0x2 refresh is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's own bindable properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it inline, so several updates made before
        // the pass lead to one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, holding the view model registered in
                // setViewModel.
                return onChangeViewModel((HsDevicePairingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HsDevicePairingViewModel ViewModel, int fieldId) {
        // Only BR._all, meaning the whole object changed, marks the binding dirty and returns
        // true. A change reported for any single property returns false and leaves the views as
        // they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A change that arrives during the pass then
        // sets new bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass works from a single object even if
        // setViewModel runs in between.
        HsDevicePairingViewModel viewModel = mViewModel;
        int viewModelMDeviceType = 0;
        boolean viewModelMDeviceTypeInt5 = false;
        int viewModelMDeviceTypeInt5ViewGONEViewVISIBLE = 0;
        int viewModelMDeviceTypeInt5ViewVISIBLEViewGONE = 0;
        boolean viewModelMDeviceTypeInt4 = false;
        int qrCodeButtonVisibility = 0;

        // The mask 0x3 covers the viewModel flag (0x1) and the full refresh (0x2), and either one
        // requires the device type. A null model leaves the type at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mDeviceType
                    viewModelMDeviceType = viewModel.getMDeviceType();
                }

                // read viewModel.mDeviceType == 5
                viewModelMDeviceTypeInt5 = viewModelMDeviceType == 5;
            // Adds derived bits: 0x2a0 for type 5, otherwise 0x150. Of these bits, only 0x100,
            // which is part of 0x150, is tested later, and it allows the type-4 comparison to run.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMDeviceTypeInt5) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }

                // read viewModel.mDeviceType == 5 ? View.GONE : View.VISIBLE
                viewModelMDeviceTypeInt5ViewGONEViewVISIBLE = ((viewModelMDeviceTypeInt5) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.mDeviceType == 5 ? View.VISIBLE : View.GONE
                viewModelMDeviceTypeInt5ViewVISIBLEViewGONE = ((viewModelMDeviceTypeInt5) ? (View.VISIBLE) : (View.GONE));
        }
        // Reached only when the type is not 5. For type 5, viewModelMDeviceTypeInt4 stays false,
        // which has no effect because the ternary below already yields true.
        if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.mDeviceType == 4
                viewModelMDeviceTypeInt4 = viewModelMDeviceType == 4;
        }
        // Worked cases: type 4 gives int5 false and int4 true, so the button is hidden (GONE).
        // Type 2 gives both false, so it is VISIBLE. Type 5 is hidden without consulting int4.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (viewModel.mDeviceType == 5) ? true : (viewModel.mDeviceType == 4)
                boolean hideQrCodeButton = (viewModelMDeviceTypeInt5) ? (true) : (viewModelMDeviceTypeInt4);
            if(hideQrCodeButton) {
                    // The 0x8 and 0x4 bits are not read again in this method.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

                qrCodeButtonVisibility = ((hideQrCodeButton) ? (View.GONE) : (View.VISIBLE));
        }
        // All three visibilities are written under the same mask, so a pass without a 0x1 or 0x2
        // bit leaves the buttons as they are. For type 5 the result is hub VISIBLE, AP GONE and QR
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnHubIpcNetworkConfig.setVisibility(viewModelMDeviceTypeInt5ViewVISIBLEViewGONE);
            this.btnPairedByAP.setVisibility(viewModelMDeviceTypeInt5ViewGONEViewVISIBLE);
            this.btnPairedByQrCode.setVisibility(qrCodeButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
}
