/*
 * Binds the hub password screen to a view model in both directions. setViewModel registers the
 * view model in observed slot 0 and sets dirty bit 0x1, a change event from it sets the same bit
 * through onFieldChange, and invalidateAll sets bit 0x2. executeBindings then writes the password
 * text and Next's enabled state when either bit is set. It installs the text watcher that feeds
 * typed text back only on a 0x2 pass.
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

public class FragmentHsHubInitPasswordBindingImpl extends FragmentHsHubInitPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this map, because etPassword and btnNext are bound views
        // that mapBindings finds through their layout tags rather than by id.
        sViewsWithIds.put(R.id.tvInitDevicePassword, 3);
        sViewsWithIds.put(R.id.btnShowConfirmPassword, 4);
        sViewsWithIds.put(R.id.tvPasswordRule, 5);
        sViewsWithIds.put(R.id.tvForgetPassword, 6);
        sViewsWithIds.put(R.id.deviceOffLine, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Writes the typed password back into viewModel.mDevicePassword, which checks its rule. */
    private final androidx.databinding.InverseBindingListener etPasswordAttrChanged = () -> {
        // Reads the field at call time, so text typed before setViewModel is dropped and later
        // typing goes to whichever view model is current.
        HsDevicePairingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setMDevicePassword(TextViewBindingAdapter.getTextString(etPassword));
        }
    };

    public FragmentHsHubInitPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHsHubInitPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the view model, which updateRegistration puts in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.etPassword.setTag(null);
        this.btnNext.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((HsDevicePairingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HsDevicePairingViewModel viewModel) {
        // Moves the change listener from any previous view model to the new one, or removes it
        // when the argument is null, before the field is replaced.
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
        // For example, setViewModel right after construction leaves the flags at 0x3, so this
        // block and the watcher block both run. A later property change leaves 0x1, so only this
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so the
            // watcher's write-back does not rewrite the field under the user's cursor.
            TextViewBindingAdapter.setText(this.etPassword, viewModel != null ? viewModel.getMDevicePassword() : null);
            // A null view model disables Next rather than leaving it in its last state.
            this.btnNext.setEnabled(viewModel != null && viewModel.getMDevicePasswordRuleChecked());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
