/*
 * Binds the live-view activity layout to a BaseAVViewModel: the toolbar is hidden while the model
 * reports full screen and shown otherwise. setViewModel registers the model in observable slot 0
 * and marks bit 0x1. onChangeViewModel marks 0x1 when every property changes (BR._all) and 0x2
 * when fullScreen changes, and invalidateAll marks 0x4. executeBindings takes and clears these
 * bits under the lock, then updates the toolbar if any of the three is set. hasPendingBindings
 * reports whether any bit is still waiting.
 */
package com.mellaza.longsevideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellaza.longsevideo.BR;
import com.mellaza.longsevideo.R;

public class ActivityHsLiveBindingImpl extends ActivityHsLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHsLiveBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout, toolbar and nav host fragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHsLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setViewModel uses through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.hs.smart.view.HSToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar's tag is cleared along with the root's, so neither keeps the tag that
        // mapBindings used to place views.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough to refresh the toolbar, because executeBindings tests
                // the mask 0x7.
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
        // Any variable id other than BR.viewModel is rejected with false and has no effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.mellaza.longsevideo.viewmodel.BaseAVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellaza.longsevideo.viewmodel.BaseAVViewModel ViewModel) {
        // The model is registered before it is stored, so property changes from the new model
        // reach onFieldChange slot 0 from then on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This calls the superclass method directly, scheduling a rebind for the 0x1 bit just set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other slot id returns false and
                // triggers no rebind.
                return onChangeViewModel((com.mellaza.longsevideo.viewmodel.BaseAVViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mellaza.longsevideo.viewmodel.BaseAVViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any property other than fullScreen leave the flags untouched and return
        // false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one step, so a change that arrives during the
        // binding below sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFullScreen = false;
        com.mellaza.longsevideo.viewmodel.BaseAVViewModel viewModel = mViewModel;
        int viewModelFullScreenViewGONEViewVISIBLE = 0;

        // Bits 0x8 and 0x10 are only ever set in the local copy below, so this outer test is
        // driven by bits 0x1, 0x2 and 0x4.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // A null model leaves viewModelFullScreen false, so the toolbar is shown.
                    if (viewModel != null) {
                        // read viewModel.fullScreen
                        viewModelFullScreen = viewModel.getFullScreen();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFullScreen) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.fullScreen ? View.GONE : View.VISIBLE
                    viewModelFullScreenViewGONEViewVISIBLE = ((viewModelFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The same mask as the read above, so visibility is set only in a pass where it was
        // computed and never from the default of 0.
        if ((dirtyFlags & 0x7L) != 0) {

            this.toolbar.setVisibility(viewModelFullScreenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
