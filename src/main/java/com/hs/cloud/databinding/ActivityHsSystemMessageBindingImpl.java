/*
 * Shows or hides the select-all checkbox and the fill view of the system-message screen according
 * to the view model's edit-mode flag. setViewModel and the view model's property callbacks record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and pushes one visibility value to both views.
 */
package com.hs.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class ActivityHsSystemMessageBindingImpl extends ActivityHsSystemMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slots in the bindings array;
     * slots 0 to 2 hold the tagged root, fill view and checkbox.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pending-change bits: 0x1 view model replaced, 0x2 mEditModeSystem changed, 0x4 full refresh.
     * The all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHsSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: indexes 0 to 2 for the tagged views, 3 to 5 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHsSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only the view model uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.hs.smart.view.HSToolbar) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cbSelectAll.setTag(null);
        this.fillView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies state even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone still passes the 0x7 mask in executeBindings,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.cloud.message.HsSystemMsgViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is rejected, so the caller learns this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.hs.cloud.message.HsSystemMsgViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so onFieldChange hears
        // only the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class the change affects this layout and a rebind
                // should be scheduled.
                return onChangeViewModel((com.hs.cloud.message.HsSystemMsgViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.cloud.message.HsSystemMsgViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it is treated like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mEditModeSystem) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.cloud.message.HsSystemMsgViewModel viewModel = mViewModel;
        int viewModelMEditModeSystemViewVISIBLEViewGONE = 0;
        boolean viewModelMEditModeSystem = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model the flag stays false, so both views end up GONE.
                if (viewModel != null) {
                    // read viewModel.mEditModeSystem
                    viewModelMEditModeSystem = viewModel.getMEditModeSystem();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMEditModeSystem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.mEditModeSystem ? View.VISIBLE : View.GONE
                viewModelMEditModeSystemViewVISIBLEViewGONE = ((viewModelMEditModeSystem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Any of the three bits refreshes both views; for example, mEditModeSystem true gives
        // VISIBLE for the checkbox and the fill view.
        if ((dirtyFlags & 0x7L) != 0) {

            this.cbSelectAll.setVisibility(viewModelMEditModeSystemViewVISIBLEViewGONE);
            this.fillView.setVisibility(viewModelMEditModeSystemViewVISIBLEViewGONE);
        }
    }
}
