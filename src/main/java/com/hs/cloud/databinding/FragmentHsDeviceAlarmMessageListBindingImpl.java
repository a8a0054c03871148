/*
 * Binds the alarm-message list screen to an HsCloudVideoViewModel. Edit mode swaps the delete
 * button against the date, event-type and fill views, and the selection count enables deletion.
 * The day description fills the date text, and a hub channel icon appears only outside edit mode
 * for a hub device. setViewModel and the view model's property callbacks record changes as bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock,
 * reads only the properties they cover and updates only the dependent views.
 */
package com.hs.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class FragmentHsDeviceAlarmMessageListBindingImpl extends FragmentHsDeviceAlarmMessageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        // Id-mapped views go to slots 6 to 8; slots 0 to 5 are tagged views: root, tvDate,
        // fillView, ivEventType, ivChannel and btnDelete.
        sViewsWithIds.put(R.id.tvEmpty, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 view model replaced, 0x2 mCurrentDayTimeDes, 0x4 mEditMode, 0x8 mSelectedNum, 0x10
     * full refresh; higher bits appear only in executeBindings' local copy. The all-ones start
     * value is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHsDeviceAlarmMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeviceAlarmMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the binding tags that mapBindings used to find these views.
        this.btnDelete.setTag(null);
        this.fillView.setTag(null);
        this.ivChannel.setTag(null);
        this.ivEventType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes all three masks 0x13, 0x19 and 0x15, so every bound view is
                // refreshed.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel) {
        // Replaces the slot-0 observer so only this model's property changes reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Properties not listed here, such as mDevice, return false and mark nothing, so a change to
     * them triggers no rebind by itself.
     */
    private boolean onChangeViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentDayTimeDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mEditMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; changes arriving mid-pass set fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMCurrentDayTimeDes = null;
        boolean viewModelMSelectedNumBtnDeleteEnabled = false;
        // A null viewModel leaves the defaults below: no date text, count 0 so delete is disabled,
        // and edit mode false, so the date, event-type and fill views show while btnDelete and
        // ivChannel are GONE.
        com.hs.cloud.cloudvideo.HsCloudVideoViewModel viewModel = mViewModel;
        boolean viewModelMEditMode = false;
        int viewModelMSelectedNum = 0;
        boolean viewModelMDeviceIsHub = false;
        com.hs.smart.bean.device.HsDevice viewModelMDevice = null;
        int viewModelMEditModeBtnDeleteVISIBLEBtnDeleteGONE = 0;
        int viewModelMEditModeViewGONEViewVISIBLE = 0;
        boolean viewModelMEditModeApplyValueFalseBooleanTrue = false;
        boolean viewModelMDeviceNotNull = false;
        boolean showHubChannel = false;
        int viewModelMDeviceIsHubIvChannelVISIBLEIvChannelGONE = 0;

        // 0x1f covers every observed bit; each sub-block below checks only the bits its own
        // outputs depend on.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13: view model, day description or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentDayTimeDes
                        viewModelMCurrentDayTimeDes = viewModel.getMCurrentDayTimeDes();
                    }
            }
            // 0x19: view model, selection count or full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSelectedNum
                        viewModelMSelectedNum = viewModel.getMSelectedNum();
                    }


                    // read (viewModel.mSelectedNum) != (0)
                    viewModelMSelectedNumBtnDeleteEnabled = (viewModelMSelectedNum) != (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelMSelectedNumBtnDeleteEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x15: view model, edit mode or full refresh; every visibility output depends on this
            // mask.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mEditMode
                        viewModelMEditMode = viewModel.getMEditMode();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelMEditMode) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
                    // read viewModel.mEditMode ? View.VISIBLE : View.GONE
                    viewModelMEditModeBtnDeleteVISIBLEBtnDeleteGONE = ((viewModelMEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.mEditMode ? View.GONE : View.VISIBLE
                    viewModelMEditModeViewGONEViewVISIBLE = ((viewModelMEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !(viewModel.mEditMode)
                    viewModelMEditModeApplyValueFalseBooleanTrue = !(viewModelMEditMode);
                if((dirtyFlags & 0x15L) != 0) {
                    // 0x4000 marks the not-in-edit-mode branch, the only case in which the device
                    // is read below.
                    if(viewModelMEditModeApplyValueFalseBooleanTrue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Runs only when the edit-mode block set 0x4000 in this pass, meaning edit mode is off and
        // one of the 0x15 bits was dirty.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mDevice
                    viewModelMDevice = viewModel.getMDevice();
                }

                // read (viewModel.mDevice) != (null)
                viewModelMDeviceNotNull = (viewModelMDevice) != (null);
        }
        // For example, edit mode off with a non-null mDevice gives true; edit mode on gives false
        // whatever the device.
        if ((dirtyFlags & 0x15L) != 0) {

                // the device is only looked at outside edit mode
                showHubChannel = ((viewModelMEditModeApplyValueFalseBooleanTrue) ? (viewModelMDeviceNotNull) : (false));
            if((dirtyFlags & 0x15L) != 0) {
                if(showHubChannel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x100 is set only when showHubChannel is true, so isHub() is called on a device already
        // checked to be non-null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mDevice
                    viewModelMDevice = viewModel.getMDevice();
                }

                if (viewModelMDevice != null) {
                    // read viewModel.mDevice.isHub()
                    viewModelMDeviceIsHub = viewModelMDevice.isHub();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // Keeps the icon hidden whenever the device was not consulted; for example, edit
                // mode on gives false here and ivChannel GONE.
                if (!showHubChannel) {
                    viewModelMDeviceIsHub = false;
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelMDeviceIsHub) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read viewModel.mDevice.isHub() ? View.VISIBLE : View.GONE
                viewModelMDeviceIsHubIvChannelVISIBLEIvChannelGONE = ((viewModelMDeviceIsHub) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Edit mode on makes btnDelete VISIBLE and hides fillView, ivEventType and tvDate; edit
        // mode off reverses all four. ivChannel shows only for a hub device outside edit mode.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnDelete.setVisibility(viewModelMEditModeBtnDeleteVISIBLEBtnDeleteGONE);
            this.fillView.setVisibility(viewModelMEditModeViewGONEViewVISIBLE);
            this.ivChannel.setVisibility(viewModelMDeviceIsHubIvChannelVISIBLEIvChannelGONE);
            this.ivEventType.setVisibility(viewModelMEditModeViewGONEViewVISIBLE);
            this.tvDate.setVisibility(viewModelMEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Enabled for any non-zero count; for example, 3 selected enables it and 0 disables
            // it.
            this.btnDelete.setEnabled(viewModelMSelectedNumBtnDeleteEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Sets the date text through the binding adapter; a null description reaches here when
            // no view model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelMCurrentDayTimeDes);
        }
    }
}
