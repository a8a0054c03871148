/*
 * Drives the home fragment's views from a MainActivityViewModel. The model is observed as local
 * field 0, and a change to mGuideMode or to the whole model sets a dirty bit and asks for a
 * rebind. executeBindings hides the add-device button while mGuideMode is true and shows it
 * otherwise. It sets the no-device text only on a full refresh. Dirty bits are shared between the
 * observers and the binding pass under synchronized(this).
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.main.R;

public class FragmentHomeFragmentBindingImpl extends FragmentHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are views reached by id only. Slots 0 to 2 are the root and the two views
        // with expressions.
        sViewsWithIds.put(R.id.viewSystemBar, 3);
        sViewsWithIds.put(R.id.tvAllDevice, 4);
        sViewsWithIds.put(R.id.deviceRecyclerView, 5);
        sViewsWithIds.put(R.id.ivEmpty, 6);
        sViewsWithIds.put(R.id.tvAddNow, 7);
    }

    public FragmentHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model. The SwipeRefreshLayout in slot 0 is the root view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.addDeviceBtn.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvNoDevice.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit that makes tvNoDevice's text be
                // set.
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
        // Only viewModel is accepted. Other ids return false.
        if (com.hs.main.BR.viewModel == variableId) {
            setViewModel((com.hs.main.home.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hs.main.home.MainActivityViewModel ViewModel) {
        // Registers the new model in slot 0. Bit 0x1 then makes executeBindings read mGuideMode
        // again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.hs.main.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.main.home.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.main.home.MainActivityViewModel ViewModel, int fieldId) {
        // BR._all maps to the model bit and mGuideMode to 0x2. Other property ids return false and
        // trigger no rebind.
        if (fieldId == com.hs.main.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.hs.main.BR.mGuideMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 view model, 0x2 mGuideMode and 0x4 full refresh. They are accessed only under
     * this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.main.home.MainActivityViewModel viewModel = mViewModel;
        int viewModelMGuideModeViewGONEViewVISIBLE = 0;
        boolean viewModelMGuideMode = false;

        // 0x7 matches any of the three bits. With a null model mGuideMode stays false, so the add
        // button is VISIBLE. For example, mGuideMode true gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mGuideMode
                        viewModelMGuideMode = viewModel.getMGuideMode();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelMGuideMode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read mGuideMode ? View.GONE : View.VISIBLE
                    viewModelMGuideModeViewGONEViewVISIBLE = ((viewModelMGuideMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.addDeviceBtn.setVisibility(viewModelMGuideModeViewGONEViewVISIBLE);
        }
        // The text is the hs_device_no_device string followed by a comma. It is set once per
        // invalidateAll and not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoDevice, tvNoDevice.getResources().getString(R.string.hs_device_no_device)+",");
        }
    }
}
