/*
 * Keeps the code EditText and the view model's device id in step in both directions. setViewModel
 * registers the view model in observed slot 0 and sets bit 0x1, and any property change reported
 * by that view model sets the same bit through onFieldChange. executeBindings then pushes the id
 * into the field. Only on a full refresh (bit 0x2) does it also install a text watcher that sends
 * typed text back through etDeviceIdAttrChanged.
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

public class FragmentHsDevicePairBySnBindingImpl extends FragmentHsDevicePairBySnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only btnSubmit needs an id entry; etDeviceId, slot 1, is located by mapBindings without
        // this table.
        sViewsWithIds.put(R.id.btnSubmit, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Writes the typed code back into viewModel.mBoundDeviceDeviceId. */
    private final androidx.databinding.InverseBindingListener etDeviceIdAttrChanged = () -> {
        HsDevicePairingViewModel viewModel = mViewModel;
        // With no view model yet, typed text is kept only in the field and not stored anywhere.
        if (viewModel != null) {
            viewModel.setMBoundDeviceDeviceId(TextViewBindingAdapter.getTextString(etDeviceId));
        }
    };

    public FragmentHsDevicePairBySnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, etDeviceId 1, btnSubmit 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHsDevicePairBySnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, not slot order, so slot 2 comes
        // before slot 1; the 1 is the single observed slot used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the binding tag on the field once it has been mapped.
        this.etDeviceId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass both fills the field and installs the watcher.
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
            // A value that is not an HsDevicePairingViewModel fails this cast with
            // ClassCastException.
            setViewModel((HsDevicePairingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HsDevicePairingViewModel viewModel) {
        // Moves slot 0's listener to the new view model, so changes from the old one no longer
        // reach onFieldChange; with null, nothing is observed.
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
            // Same bit as setViewModel, so a property change only refreshes the text and never
            // reinstalls the watcher.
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
        // Read after the flags are cleared; a setViewModel call that lands in between sets new
        // flags and schedules another pass.
        HsDevicePairingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both bits. Flags 0x1 after setViewModel refresh the text only, while
            // 0x2 at start also install the watcher. TextViewBindingAdapter.setText leaves the
            // field alone when its content is unchanged, so text written back from the watcher
            // does not bounce back into the field. A null view model or id empties the field.
            TextViewBindingAdapter.setText(this.etDeviceId, viewModel != null ? viewModel.getMBoundDeviceDeviceId() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener field never changes, so installing it once per full refresh is enough.
            TextViewBindingAdapter.setTextWatcher(this.etDeviceId, null, null, null, etDeviceIdAttrChanged);
        }
    }

    /**
     * All bits set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
