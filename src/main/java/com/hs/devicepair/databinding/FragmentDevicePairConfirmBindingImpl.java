/*
 * Concrete binding for the pairing result views. It maps the root and seven id views, then watches
 * the view model in observed slot 0. setViewModel registers the model, stores it, sets bit 0x1 and
 * requests a rebind. A property change on the model reaches onFieldChange, which sets the same
 * bit. No view is bound to an expression, so executeBindings only clears the flags.
 */
package com.hs.devicepair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.BR;
import com.hs.devicepair.R;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

public class FragmentDevicePairConfirmBindingImpl extends FragmentDevicePairConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7 and the root LinearLayout takes slot 0, which gives 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceConfirmIcon, 1);
        sViewsWithIds.put(R.id.deviceConfirmTipTv, 2);
        sViewsWithIds.put(R.id.deviceConfirmId, 3);
        sViewsWithIds.put(R.id.tipTextCl, 4);
        sViewsWithIds.put(R.id.deviceConfirmTip1Tv, 5);
        sViewsWithIds.put(R.id.deviceConfirmTip2Tv, 6);
        sViewsWithIds.put(R.id.deviceConfirmKnow, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDevicePairConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDevicePairConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the observed field count, matching the single updateRegistration slot used
        // by setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the refresh bit; 0x1 belongs to the view model.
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

    /**
     * Only BR.viewModel is accepted. A value of another type fails the cast with
     * ClassCastException.
     */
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
        // Swaps the observable in slot 0 to the new model, so changes on a previous model stop
        // reaching onFieldChange. Passing null leaves slot 0 unobserved.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class to rebind. Slot 0 is the only registered slot, so any
     * other id returns false.
     */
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
            // Takes and clears the flags under the lock; no expression reads the view model here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
