/*
 * Implements the pairing layout binding by recording which inputs changed in a bit set,
 * mDirtyFlags, and applying them in executeBindings. setViewModel and the view model's change
 * notifications set bits under a lock and request a rebind. executeBindings snapshots and clears
 * the bits, reads showToolbar, and shows or hides the status bar and toolbar together. The
 * constructor ends with invalidateAll, so the first pass runs even before any view model is set.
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

public class ActivityHsDevicePairApPairingBindingImpl extends ActivityHsDevicePairApPairingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the fragment container is mapped through its view id; the other three views are
        // found through layout tags, which is why their tags are cleared after mapping. Slot 3
        // here must match the bindings[3] cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
    }

    public ActivityHsDevicePairApPairingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the status bar at 1, the toolbar at 2 and the
        // fragment container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityHsDevicePairApPairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (com.hs.smart.view.HSToolbar) bindings[2]
        );
        this.pairingAllView.setTag(null);
        this.statusBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is tied to no specific input, but it lies inside the 0x7 mask in
                // executeBindings, so the next pass still re-reads showToolbar and sets both
                // visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel ViewModel) {
        // Slot 0 must match case 0 in onFieldChange. Registering here routes later notifications
        // from this object to onChangeViewModel and replaces the listener on the previous object
        // in that slot.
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
                return onChangeViewModel((com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel ViewModel, int fieldId) {
        // Returning true tells the base class a rebind is needed. Any other property id returns
        // false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a notification that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowToolbar = false;
        int viewModelShowToolbarViewGONEViewVISIBLE = 0;
        com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model, showToolbar stays false and both views end up GONE.
                if (viewModel != null) {
                    // read viewModel.showToolbar
                    viewModelShowToolbar = viewModel.getShowToolbar();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowToolbar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showToolbar ? View.VISIBLE : View.GONE
                viewModelShowToolbarViewGONEViewVISIBLE = ((viewModelShowToolbar) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: the view model reports showToolbar becoming true, so onChangeViewModel sets
        // 0x2; 0x2 & 0x7 is non-zero, and statusBar and toolbar both become VISIBLE. A false value
        // gives GONE, which also frees the layout space the views took.
        if ((dirtyFlags & 0x7L) != 0) {

            this.statusBar.setVisibility(viewModelShowToolbarViewGONEViewVISIBLE);
            this.toolbar.setVisibility(viewModelShowToolbarViewGONEViewVISIBLE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showToolbar
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showToolbar ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showToolbar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
