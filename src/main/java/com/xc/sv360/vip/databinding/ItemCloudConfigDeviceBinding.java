/*
 * Holds final references to the views of the item_cloud_config_device layout and offers two ways
 * to get an instance: inflate builds a new view tree from the layout, and bind wraps a tree that
 * already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its counterpart. Every path ends in
 * ViewDataBinding's inflateInternal or bind, keyed by R.layout.item_cloud_config_device. Concrete
 * instances come from a subclass that supplies the constructor's view arguments.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.vip.R;

public abstract class ItemCloudConfigDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxDev;

  @NonNull
  public final ConstraintLayout cloudConfigDays;

  @NonNull
  public final TextView cloudConfigDevDays;

  @NonNull
  public final RecyclerView cloudConfigIpcList;

  @NonNull
  public final ImageView cloudDeviceIcon;

  @NonNull
  public final TextView cloudDeviceId;

  @NonNull
  public final TextView cloudDeviceName;

  @NonNull
  public final ImageView cloudIconBgDev;

  @NonNull
  public final ImageView cloudUnSupportIcon;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Filled from slot 0 of the subclass's bindings array, which holds the layout's top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only stores the references it is given. The field count passed to super is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected ItemCloudConfigDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxDev, ConstraintLayout cloudConfigDays, TextView cloudConfigDevDays,
      RecyclerView cloudConfigIpcList, ImageView cloudDeviceIcon, TextView cloudDeviceId,
      TextView cloudDeviceName, ImageView cloudIconBgDev, ImageView cloudUnSupportIcon,
      ConstraintLayout constraintLayout2, ImageView imageView4, LinearLayout linearLayout2,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxDev = checkboxDev;
    this.cloudConfigDays = cloudConfigDays;
    this.cloudConfigDevDays = cloudConfigDevDays;
    this.cloudConfigIpcList = cloudConfigIpcList;
    this.cloudDeviceIcon = cloudDeviceIcon;
    this.cloudDeviceId = cloudDeviceId;
    this.cloudDeviceName = cloudDeviceName;
    this.cloudIconBgDev = cloudIconBgDev;
    this.cloudUnSupportIcon = cloudUnSupportIcon;
    this.constraintLayout2 = constraintLayout2;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCloudConfigDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, which is the usual setting for RecyclerView rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudConfigDeviceBinding>inflateInternal(inflater, R.layout.item_cloud_config_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudConfigDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated without parent layout parameters and is not
    // attached to anything.
    return ViewDataBinding.<ItemCloudConfigDeviceBinding>inflateInternal(inflater, R.layout.item_cloud_config_device, null, false, component);
  }

  /**
   * Returns the binding for a view tree that was inflated from this layout, creating one if the
   * view does not hold one yet.
   */
  public static ItemCloudConfigDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudConfigDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (ItemCloudConfigDeviceBinding)bind(component, view, R.layout.item_cloud_config_device);
  }
}
