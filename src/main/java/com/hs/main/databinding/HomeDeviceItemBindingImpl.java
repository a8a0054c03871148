/*
 * Binds one home device list row. setHomeDeviceListItem stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the item's device, IPC list and 4G order to set
 * text, drawables and visibility on the row's views. The shared state is the long mDirtyFlags,
 * guarded by synchronizing on the binding: setters and invalidateAll (bit 0x4) write it, and
 * executeBindings snapshots and clears it before doing any work. Every view update sits behind the
 * mask 0x5, so a pass with neither bit set changes no view.
 */
package com.hs.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.adapter.HsMainBindAdapterKt;
import com.hs.smart.bean.device.HomeDeviceListItem;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.response.cloudservice.Hs4gOrder;
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder;

import java.util.List;

public class HomeDeviceItemBindingImpl extends HomeDeviceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without binding expressions are found by resource id and given fixed slots 16 to 23 in
    // the bindings array; the views in slots 0 to 15 are located through the tags that the
    // constructor later clears.
    sViewsWithIds.put(R.id.deviceNameBarrier, 16);
    sViewsWithIds.put(R.id.left_edge_view, 17);
    sViewsWithIds.put(R.id.fillView, 18);
    sViewsWithIds.put(R.id.realDeviceRecyclerView, 19);
    sViewsWithIds.put(R.id.flHubNoIPC, 20);
    sViewsWithIds.put(R.id.tvHubNoIPC, 21);
    sViewsWithIds.put(R.id.llServiceDes, 22);
    sViewsWithIds.put(R.id.ivMore, 23);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4, so the
   * first pass binds everything once.
   */
  private long mDirtyFlags = -1L;

  public HomeDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and fills a 24-slot array, one slot per view known to
    // this binding, before the private constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private HomeDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable object is watched, which is why onFieldChange always
    // returns false; each cast must match the slot its view was given, for example batteryIcon is
    // slot 10 and the root ConstraintLayout is slot 0.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Barrier) bindings[16]
        , (android.view.View) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.view.View) bindings[17]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.batteryIcon.setTag(null);
    this.btnExpand.setTag(null);
    this.deviceIcon.setTag(null);
    this.deviceName.setTag(null);
    this.ivCurrentNetworkStatus.setTag(null);
    this.ivDeviceService.setTag(null);
    this.ivHubStatus.setTag(null);
    this.ivRedDot.setTag(null);
    this.ivSignal4G.setTag(null);
    this.rootView.setTag(null);
    this.tvFree.setTag(null);
    this.tvHubStatus.setTag(null);
    this.tvIPCAmount.setTag(null);
    this.tvServiceDes.setTag(null);
    this.tvShareIcon.setTag(null);
    this.tvShareIconIpc.setTag(null);
    // Stores this binding on the root so later bind lookups find it from the view; invalidateAll
    // then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the rebind-everything flag; it falls inside the 0x5 mask that guards every
        // view update, so a full bind runs even when no item has been set.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit set by a setter or by invalidateAll has not yet been consumed by
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable by its BR id; any other id leaves state untouched and returns false.
    // Passing an object of the wrong class for a matching id fails with ClassCastException.
    if (BR.homeDeviceListItem == variableId) {
      setHomeDeviceListItem((HomeDeviceListItem) variable);
    }
    else if (BR.cloudServiceOrder == variableId) {
      setCloudServiceOrder((HsCloudServiceOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeDeviceListItem(@Nullable HomeDeviceListItem HomeDeviceListItem) {
    this.mHomeDeviceListItem = HomeDeviceListItem;
    synchronized(this) {
        // Bit 0x1 is the item-changed flag; it is set under the lock before requestRebind, so the
        // next executeBindings re-reads the whole item.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.homeDeviceListItem);
    super.requestRebind();
  }
  @Override
  public void setCloudServiceOrder(@Nullable HsCloudServiceOrder CloudServiceOrder) {
    this.mCloudServiceOrder = CloudServiceOrder;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags together under the lock, so a setter called while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HomeDeviceListItem homeDeviceListItem = mHomeDeviceListItem;
    HsDevice currentDevice = null;
    Hs4gOrder order4gPackage = null;
    String deviceNameText = null;
    String hubStatusText = null;
    Drawable hubStatusBackground = null;
    int ipcListSize = 0;
    boolean deviceHub = false;
    boolean deviceShare = false;
    boolean notHub = false;
    boolean noCloudServicePermission = false;
    boolean notShare = false;
    int btnExpandVisibility = 0;
    int batteryIconVisibility = 0;
    int signal4GVisibility = 0;
    int hubViewsVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      List<HsDevice> ipcList = null;
      boolean deviceSupport4G = false;
      boolean deviceHasCloudServicePermission = false;
      boolean deviceOnline = false;
      boolean deviceBattery = false;
      // A null item leaves currentDevice, order4gPackage and the IPC list null, so every flag
      // below stays false: the hub, 4G, battery and share views end up GONE, and the cloud service
      // icon is hidden because no permission is assumed.
      if (homeDeviceListItem != null) {
        ipcList = homeDeviceListItem.getIPCList();
        order4gPackage = homeDeviceListItem.getOrder4gPackage();
        currentDevice = homeDeviceListItem.getDevice();
      }
      // A null IPC list counts as zero IPCs.
      if (ipcList != null) {
        ipcListSize = ipcList.size();
      }
      if (currentDevice != null) {
        deviceHub = currentDevice.isHub();
        deviceNameText = currentDevice.getDeviceName();
        deviceSupport4G = currentDevice.support4G();
        deviceHasCloudServicePermission = currentDevice.hasCloudServicePermission();
        deviceOnline = currentDevice.isOnLine();
        deviceBattery = currentDevice.isBatteryDevice();
        deviceShare = currentDevice.isShare();
      }
      // the dirty bits record which branch each condition took; later lookups depend on them
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= deviceHub ? 0x140000L : 0xA0000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= deviceSupport4G ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= deviceOnline ? 0x400000040L : 0x200000020L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= deviceBattery ? 0x1000000L : 0x800000L;
      }
      boolean ipcListSizeGtr1 = ipcListSize > 1;
      notHub = !deviceHub;
      hubViewsVisibility = deviceHub ? View.VISIBLE : View.GONE;
      signal4GVisibility = deviceSupport4G ? View.VISIBLE : View.GONE;
      noCloudServicePermission = !deviceHasCloudServicePermission;
      // Resolved on every pass, even for a non-hub device whose status views are GONE; the offline
      // text and the half-alpha circle are used whenever the device is absent or not online.
      hubStatusText = tvHubStatus.getResources()
          .getString(deviceOnline ? R.string.hs_common_online : R.string.hs_common_offline);
      hubStatusBackground = AppCompatResources.getDrawable(ivHubStatus.getContext(),
          deviceOnline ? R.drawable.circle_fill_green : R.drawable.circle_half_alpha);
      batteryIconVisibility = deviceBattery ? View.VISIBLE : View.GONE;
      notShare = !deviceShare;
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= ipcListSizeGtr1 ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= notHub ? 0x400000L : 0x200000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= noCloudServicePermission ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= notShare ? 0x4000L : 0x2000L;
      }
      // The expand button shows only for more than one IPC: a list of 2 gives VISIBLE, and a list
      // of 1 or 0 gives GONE.
      btnExpandVisibility = ipcListSizeGtr1 ? View.VISIBLE : View.GONE;
    }

    boolean deviceHasNewVersion = false;
    // Bit 0x4000 is set above only when the device is not shared, so hasNewDeviceVersion is never
    // queried for a shared device.
    if ((dirtyFlags & 0x4000L) != 0 && currentDevice != null) {
      deviceHasNewVersion = currentDevice.hasNewDeviceVersion();
    }

    boolean hideDeviceService = false;
    int deviceServiceVisibility = 0;
    int shareIconVisibility = 0;
    int shareIconIpcVisibility = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      // The cloud service icon hides when permission is missing or the device is a hub; a non-hub
      // device with permission gives false, so the icon is VISIBLE.
      hideDeviceService = noCloudServicePermission ? true : deviceHub;
      // The two share badges exclude each other: a shared hub shows tvShareIcon, a shared non-hub
      // shows tvShareIconIpc, and an unshared device shows neither.
      boolean sharedHub = deviceHub ? deviceShare : false;
      boolean sharedIpc = notHub ? deviceShare : false;
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= hideDeviceService ? 0x110000000L : 0x88000000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= sharedHub ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= sharedIpc ? 0x10L : 0x8L;
      }
      deviceServiceVisibility = hideDeviceService ? View.GONE : View.VISIBLE;
      shareIconVisibility = sharedHub ? View.VISIBLE : View.GONE;
      shareIconIpcVisibility = sharedIpc ? View.VISIBLE : View.GONE;
    }

    int redDotVisibility = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      // shared devices never show the new-version dot
      if (!notShare) {
        deviceHasNewVersion = false;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= deviceHasNewVersion ? 0x4000000L : 0x2000000L;
      }
      redDotVisibility = deviceHasNewVersion ? View.VISIBLE : View.GONE;
    }

    // Bit 0x80000000 is set above only when hideDeviceService is false, and the next block forces
    // true when it is true, so the description hides when the service icon hides or the IPC count
    // is 0; a permitted non-hub device with 1 IPC shows it, and with 0 IPCs it is GONE.
    boolean hideServiceDes = (dirtyFlags & 0x80000000L) != 0 && ipcListSize == 0;
    int serviceDesVisibility = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      if (hideDeviceService) {
        hideServiceDes = true;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= hideServiceDes ? 0x40000000L : 0x20000000L;
      }
      serviceDesVisibility = hideServiceDes ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.batteryIcon.setVisibility(batteryIconVisibility);
      HsMainBindAdapterKt.deviceBatteryCapacity(this.batteryIcon, currentDevice);
      this.btnExpand.setVisibility(btnExpandVisibility);
      // deviceIcon shares hubViewsVisibility with the hub status dot, the status text and the IPC
      // count, so all four appear only for a hub.
      this.deviceIcon.setVisibility(hubViewsVisibility);
      TextViewBindingAdapter.setText(this.deviceName, deviceNameText);
      HsMainBindAdapterKt.currentNetworkStatus(this.ivCurrentNetworkStatus, currentDevice);
      this.ivDeviceService.setVisibility(deviceServiceVisibility);
      HsMainBindAdapterKt.deviceCloudIcon(this.ivDeviceService, order4gPackage, currentDevice);
      ViewBindingAdapter.setBackground(this.ivHubStatus, hubStatusBackground);
      this.ivHubStatus.setVisibility(hubViewsVisibility);
      this.ivRedDot.setVisibility(redDotVisibility);
      this.ivSignal4G.setVisibility(signal4GVisibility);
      HsMainBindAdapterKt.device4GSignal(this.ivSignal4G, currentDevice);
      HsMainBindAdapterKt.hasFreeCloudService(this.tvFree, order4gPackage, currentDevice);
      TextViewBindingAdapter.setText(this.tvHubStatus, hubStatusText);
      this.tvHubStatus.setVisibility(hubViewsVisibility);
      HsMainBindAdapterKt.hubIpcAmount(this.tvIPCAmount, homeDeviceListItem);
      this.tvIPCAmount.setVisibility(hubViewsVisibility);
      this.tvServiceDes.setVisibility(serviceDesVisibility);
      HsMainBindAdapterKt.deviceListVipServiceDes(this.tvServiceDes, order4gPackage, currentDevice);
      this.tvShareIcon.setVisibility(shareIconVisibility);
      this.tvShareIconIpc.setVisibility(shareIconIpcVisibility);
    }
  }
}
