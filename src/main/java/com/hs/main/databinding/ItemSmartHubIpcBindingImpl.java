/*
 * Turns an HsDevice and an edit-mode flag into the visibilities and images of a smart-hub IPC
 * item. Each setter stores its input, sets its own bit in mDirtyFlags and requests a rebind, while
 * invalidateAll sets a third bit that covers both. executeBindings takes and clears the bits under
 * the instance lock and recomputes only the groups they select. One group is device state (cloud
 * icon, preview, offline overlay, network icon), the other edit state (delete and more buttons),
 * so toggling edit mode does not re-read the device.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.adapter.HsMainBindAdapterKt;
import com.hs.smart.bean.device.HsDevice;

public class ItemSmartHubIpcBindingImpl extends ItemSmartHubIpcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvDeviceName is located by id, in slot 7; mapBindings fills slots 0 to 6 from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.tvDeviceName, 7);
    }
    /**
     * Root CardView from slot 0, held privately because the base type has no public field for it.
     */
    @NonNull
    private final CardView mboundView0;

    public ItemSmartHubIpcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, matching indices 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmartHubIpcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the binding tags mapBindings used, leaving the views' tags free.
        this.icCloudService.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDevice.setTag(null);
        this.ivDeviceOffline.setTag(null);
        this.ivMore.setTag(null);
        this.ivNetworkType.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so both groups are written even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects both groups: it matches mask 0x5 (device) and mask 0x6 (edit
                // mode).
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
        // Accepts BR.device and BR.editMode only; any other id returns false, and a value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.hs.smart.bean.device.HsDevice) variable);
        }
        else if (BR.editMode == variableId) {
            setEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.hs.smart.bean.device.HsDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 selects only the device group, leaving the edit buttons untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            // Bit 0x2 selects only the delete and more buttons; the device is not re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets a setter that runs during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceOfflineVisibility = 0;
        Integer deviceCloud_replay = null;
        boolean deviceCloudReplayEnabled = false;
        boolean deviceOnLine = false;
        int ivMoreVisibility = 0;
        HsDevice device = mDevice;
        Boolean editMode = mEditMode;
        int ivDeleteVisibility = 0;
        boolean editModeBoolean = false;
        int cloudServiceVisibility = 0;

        // A null device reads as offline with no cloud replay: offline overlay VISIBLE, cloud icon
        // GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (device != null) {
                    // read device.getCloud_replay()
                    deviceCloud_replay = device.getCloud_replay();
                    // read device.isOnLine()
                    deviceOnLine = device.isOnLine();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(deviceOnLine) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read device.getCloud_replay()==1
            deviceCloudReplayEnabled = ViewDataBinding.safeUnbox(deviceCloud_replay)==1;
            // Here the cloud icon depends only on cloud_replay being 1, with no channel check; a
            // null value unboxes to 0 and hides the icon.
            if((dirtyFlags & 0x5L) != 0) {
                if(deviceCloudReplayEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read deviceOnLine?View.GONE:View.VISIBLE
            deviceOfflineVisibility = (deviceOnLine) ? (View.GONE) : (View.VISIBLE);
            // read deviceCloudReplayEnabled?View.VISIBLE:View.GONE
            cloudServiceVisibility = (deviceCloudReplayEnabled) ? (View.VISIBLE) : (View.GONE);
        }
        // safeUnbox maps a null editMode to false, so an unset flag shows ivMore and hides
        // ivDelete; true gives ivMore GONE and ivDelete VISIBLE.
        if((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(editMode)
            editModeBoolean = ViewDataBinding.safeUnbox(editMode);
            if((dirtyFlags & 0x6L) != 0) {
                if(editModeBoolean) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(editMode)?View.GONE:View.VISIBLE
            ivMoreVisibility = (editModeBoolean) ? (View.GONE) : (View.VISIBLE);
            // read androidx.databinding.ViewDataBinding.safeUnbox(editMode)?View.VISIBLE:View.GONE
            ivDeleteVisibility = (editModeBoolean) ? (View.VISIBLE) : (View.GONE);
        }

        // Device views are written only when 0x1 or 0x4 is set; the preview and network adapters
        // receive the device even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.icCloudService.setVisibility(cloudServiceVisibility);
            HsMainBindAdapterKt.devicePreviewImage(this.ivDevice, device);
            this.ivDeviceOffline.setVisibility(deviceOfflineVisibility);
            HsMainBindAdapterKt.currentNetworkStatus3(this.ivNetworkType, device);
        }
        // Edit views are written only when 0x2 or 0x4 is set; tvDeviceName is not written by this
        // method.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivDelete.setVisibility(ivDeleteVisibility);
            this.ivMore.setVisibility(ivMoreVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
