/*
 * Declares typed access to the views of the home_device_item layout and to its two data-binding
 * variables, a device list item and a cloud service order. Every static inflate and bind method
 * ends in ViewDataBinding with R.layout.home_device_item. The subclass that the library creates
 * for that layout fills the final view fields through the constructor. Callers inflate or bind
 * once, then set the variables. The setters are abstract so the subclass can mark its views for
 * re-binding.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;
import com.hs.smart.bean.device.HomeDeviceListItem;
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder;

public abstract class HomeDeviceItemBinding extends ViewDataBinding {

  public final AppCompatImageView batteryIcon;

  public final ImageView btnExpand;

  public final ImageView deviceIcon;

  public final TextView deviceName;

  public final Barrier deviceNameBarrier;

  public final View fillView;

  public final CardView flHubNoIPC;

  public final AppCompatImageView ivCurrentNetworkStatus;

  public final ImageView ivDeviceService;

  public final View ivHubStatus;

  public final AppCompatImageView ivMore;

  public final View ivRedDot;

  public final AppCompatImageView ivSignal4G;

  public final View leftEdgeView;

  public final LinearLayout llServiceDes;

  public final RecyclerView realDeviceRecyclerView;

  public final ConstraintLayout rootView;

  public final TextView tvFree;

  public final TextView tvHubNoIPC;

  public final TextView tvHubStatus;

  public final TextView tvIPCAmount;

  public final TextView tvServiceDes;

  public final TextView tvShareIcon;

  public final TextView tvShareIconIpc;

  @Bindable
  protected HomeDeviceListItem mHomeDeviceListItem;

  /**
   * Backing value for the cloudServiceOrder variable, returned unchanged by getCloudServiceOrder.
   */
  @Bindable
  protected HsCloudServiceOrder mCloudServiceOrder;

  /**
   * Receives each view already located by the subclass in this exact parameter order, so
   * reordering parameters here means reordering every caller's arguments to match;
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected HomeDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView batteryIcon, ImageView btnExpand, ImageView deviceIcon,
      TextView deviceName, Barrier deviceNameBarrier, View fillView, CardView flHubNoIPC,
      AppCompatImageView ivCurrentNetworkStatus, ImageView ivDeviceService, View ivHubStatus,
      AppCompatImageView ivMore, View ivRedDot, AppCompatImageView ivSignal4G, View leftEdgeView,
      LinearLayout llServiceDes, RecyclerView realDeviceRecyclerView, ConstraintLayout rootView,
      TextView tvFree, TextView tvHubNoIPC, TextView tvHubStatus, TextView tvIPCAmount,
      TextView tvServiceDes, TextView tvShareIcon, TextView tvShareIconIpc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIcon = batteryIcon;
    this.btnExpand = btnExpand;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceNameBarrier = deviceNameBarrier;
    this.fillView = fillView;
    this.flHubNoIPC = flHubNoIPC;
    this.ivCurrentNetworkStatus = ivCurrentNetworkStatus;
    this.ivDeviceService = ivDeviceService;
    this.ivHubStatus = ivHubStatus;
    this.ivMore = ivMore;
    this.ivRedDot = ivRedDot;
    this.ivSignal4G = ivSignal4G;
    this.leftEdgeView = leftEdgeView;
    this.llServiceDes = llServiceDes;
    this.realDeviceRecyclerView = realDeviceRecyclerView;
    this.rootView = rootView;
    this.tvFree = tvFree;
    this.tvHubNoIPC = tvHubNoIPC;
    this.tvHubStatus = tvHubStatus;
    this.tvIPCAmount = tvIPCAmount;
    this.tvServiceDes = tvServiceDes;
    this.tvShareIcon = tvShareIcon;
    this.tvShareIconIpc = tvShareIconIpc;
  }

  /**
   * Abstract so the implementation can record which views depend on the item and schedule a
   * rebind; null is accepted.
   */
  public abstract void setHomeDeviceListItem(@Nullable HomeDeviceListItem homeDeviceListItem);

  public HomeDeviceListItem getHomeDeviceListItem() {
    return mHomeDeviceListItem;
  }

  public abstract void setCloudServiceOrder(@Nullable HsCloudServiceOrder cloudServiceOrder);

  public HsCloudServiceOrder getCloudServiceOrder() {
    return mCloudServiceOrder;
  }

  @NonNull
  public static HomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; attachToRoot behaves as in LayoutInflater, so
    // true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_device_item and returns the binding for its root; the type argument
    // relies on that layout's binding being of this type.
    return ViewDataBinding.<HomeDeviceItemBinding>inflateInternal(inflater, R.layout.home_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the layout is inflated with no root and is not attached, so no parent's
    // layout params apply until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDeviceItemBinding>inflateInternal(inflater, R.layout.home_device_item, null, false, component);
  }

  public static HomeDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding by layout id for a view already inflated from home_device_item, then
    // casts it to this type.
    return (HomeDeviceItemBinding)bind(component, view, R.layout.home_device_item);
  }
}
