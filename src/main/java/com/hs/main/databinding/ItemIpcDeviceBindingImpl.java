/*
 * Turns one HsDevice into the state of an IPC device list item: which views show, what text they
 * carry and which drawable the status image uses. setDevice and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and reads every device property it needs once. It then derives visibilities and
 * strings and writes them to all views in one pass. A null device reads as offline, not upgrading
 * and not a channel, so the offline image and text appear and the play button is hidden.
 */
package com.hs.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.adapter.HsMainBindAdapterKt;
import com.hs.smart.bean.device.HsDevice;

public class ItemIpcDeviceBindingImpl extends ItemIpcDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only previewIvContainer is located by its id, in slot 10; mapBindings fills the other
        // slots from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewIvContainer, 10);
    }
    /**
     * Device-name TextView from slot 3; it is not a public field of the base type, so only this
     * class writes to it.
     */
    @NonNull
    private final TextView mboundView3;

    public ItemIpcDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, matching indices 0 to 10 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemIpcDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slot order decides which view each public
        // field gets: slot 0 is the root ConstraintLayout and slot 10 the card container.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (CardView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the binding tags mapBindings relied on, leaving each view's plain tag free for
        // other use.
        this.btnPlay.setTag(null);
        this.devicePreview.setTag(null);
        this.homeDeviceId.setTag(null);
        this.homeDeviceName.setTag(null);
        this.icCloudService.setTag(null);
        this.ivNetworkType.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.sleepImageView.setTag(null);
        this.tvDeviceOffline.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full pass; without it the views keep their XML values until setDevice is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value; 0x2 alone is
                // enough because every update below tests mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from setDevice, invalidateAll or the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.device is accepted; other ids return false so a generic caller learns the
        // variable was not consumed, and a non-HsDevice value fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.hs.smart.bean.device.HsDevice) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings; several setDevice calls
        // before that pass lead to one update using the last device.
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together means a setDevice arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsDevice device = mDevice;
        boolean deviceIsUpgrading = false;
        boolean deviceIsChannel = false;
        boolean deviceOnLine = false;
        boolean deviceIsChannel2 = false;
        String deviceDeviceName = null;
        Drawable sleepImageDrawable = null;
        int homeDeviceNameVisibility = 0;
        boolean deviceOffLine = false;

        // Bit 0x1 (setDevice) or 0x2 (invalidateAll) means the device must be re-read; the higher
        // bits are set only inside this method to pick which lazy reads below run.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null device every boolean stays false and the name stays null.
                if (device != null) {
                    // read device.isUpgrading()
                    deviceIsUpgrading = device.isUpgrading();
                    // read device.isChannel()
                    deviceIsChannel = device.isChannel();
                    // read device.isOnLine()
                    deviceOnLine = device.isOnLine();
                    // read device.getDeviceName()
                    deviceDeviceName = device.getDeviceName();
                    // read device.isChannel()
                    deviceIsChannel2 = device.isChannel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Not upgrading sets 0x4000, which enables building the offline text below;
                // upgrading skips that work because the text is replaced.
                if(deviceIsUpgrading) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Channel sets 0x200 (read channel name), otherwise 0x100 (read device id), so
                // only the identifier actually shown is fetched.
                if(deviceIsChannel) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200000 is set only when online, so the play rule below is evaluated only for
                // online devices.
                if(deviceOnLine) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 gates the cloud-replay read, so getCloud_replay is called only for channel
                // devices.
                if(deviceIsChannel2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Upgrading takes precedence in the image choice: an upgrading device gets the rocket
            // drawable whether online or not, any other device the offline drawable.
            sleepImageDrawable = AppCompatResources.getDrawable(this.sleepImageView.getContext(), deviceIsUpgrading ? R.drawable.ic_upgrade_rocket : R.drawable.ic_device_offline);
            // Channel rows show the homeDeviceName container; other rows remove it with GONE, so
            // it takes no space.
            homeDeviceNameVisibility = deviceIsChannel ? View.VISIBLE : View.GONE;
            deviceOffLine = !deviceOnLine;
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceOffLine) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        int offlineStateVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // offline or upgrading devices show the sleep image and the status text
            boolean showOfflineState = deviceOffLine || deviceIsUpgrading;
            if ((dirtyFlags & 0x3L) != 0) {
                if (showOfflineState) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // sleepImageView and tvDeviceOffline share this one value, so image and text always
            // appear or vanish together.
            offlineStateVisibility = showOfflineState ? View.VISIBLE : View.GONE;
        }
        String tvDeviceOfflineText = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            // read device.getDeviceOfflineTimeFormat()
            String deviceOfflineTimeFormat = device != null ? device.getDeviceOfflineTimeFormat() : null;
            // Example: an offline device that is not upgrading shows the hs_ims_err_geturl_fail
            // string, a line break, then the result of getDeviceOfflineTimeFormat.
            tvDeviceOfflineText = tvDeviceOffline.getResources().getString(R.string.hs_ims_err_geturl_fail) + "\n" + deviceOfflineTimeFormat;
        }
        String deviceChannelName = null;
        if((dirtyFlags & 0x200L) != 0) {
            if(device != null) {
                // read device.getChannelName()
                deviceChannelName = device.getChannelName();
            }
        }
        boolean playVisible = false;
        // Online and not upgrading gives true, online and upgrading gives false; offline leaves
        // the bit unset and playVisible false.
        if((dirtyFlags & 0x200000L) != 0) {
            // read !(device.isUpgrading())
            playVisible = !deviceIsUpgrading;
        }
        String deviceDeviceIdId = null;
        if((dirtyFlags & 0x100L) != 0) {
            if(device != null) {
                // read device.getDeviceIdId()
                deviceDeviceIdId = device.getDeviceIdId();
            }
        }
        boolean deviceCloudReplayEnabled = false;
        // safeUnbox turns a null Integer into 0, so a missing cloud_replay value counts as not
        // enabled.
        if((dirtyFlags & 0x8L) != 0) {
            Integer deviceCloud_replay = null;
            if(device != null) {
                // read device.getCloud_replay()
                deviceCloud_replay = device.getCloud_replay();
            }
            // read device.getCloud_replay()==1
            deviceCloudReplayEnabled = ViewDataBinding.safeUnbox(deviceCloud_replay) == 1;
        }
        String homeDeviceIdText = null;
        int cloudServiceVisibility = 0;
        int btnPlayVisibility = 0;
        if((dirtyFlags & 0x3L) != 0) {
            // Enforces the channel condition: the cloud icon shows only for a channel whose
            // cloud_replay equals 1.
            if (!deviceIsChannel2) {
                deviceCloudReplayEnabled = false;
            }
            // Example: a channel shows getChannelName in homeDeviceId, a plain device shows
            // getDeviceIdId; the other value was never read and is null.
            homeDeviceIdText = deviceIsChannel ? deviceChannelName : deviceDeviceIdId;
            // The upgrading text replaces the offline text built above, whether or not the device
            // is online.
            if (deviceIsUpgrading) {
                tvDeviceOfflineText = tvDeviceOffline.getResources().getString(R.string.hs_firmware_upgrading);
            }
            // Keeps the play button hidden for offline devices, since playVisible was only
            // computed under the online bit.
            if (!deviceOnLine) {
                playVisible = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceCloudReplayEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(playVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            cloudServiceVisibility = deviceCloudReplayEnabled ? View.VISIBLE : View.GONE;
            btnPlayVisibility = playVisible ? View.VISIBLE : View.GONE;
        }
        else {
            tvDeviceOfflineText = null;
        }

        // Every view is written together whenever the device changed or everything was
        // invalidated; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPlay.setVisibility(btnPlayVisibility);
            // The preview image and network icon are handed to HsMainBindAdapterKt adapters, which
            // receive the device even when it is null.
            HsMainBindAdapterKt.devicePreviewImage(this.devicePreview, device);
            TextViewBindingAdapter.setText(this.homeDeviceId, homeDeviceIdText);
            this.homeDeviceName.setVisibility(homeDeviceNameVisibility);
            this.icCloudService.setVisibility(cloudServiceVisibility);
            HsMainBindAdapterKt.currentNetworkStatus2(this.ivNetworkType, device);
            TextViewBindingAdapter.setText(this.mboundView3, deviceDeviceName);
            ImageViewBindingAdapter.setImageDrawable(this.sleepImageView, sleepImageDrawable);
            this.sleepImageView.setVisibility(offlineStateVisibility);
            TextViewBindingAdapter.setText(this.tvDeviceOffline, tvDeviceOfflineText);
            this.tvDeviceOffline.setVisibility(offlineStateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
