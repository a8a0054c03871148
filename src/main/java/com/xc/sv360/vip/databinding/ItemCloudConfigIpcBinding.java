/*
 * Holds final references to the views of the item_cloud_config_ipc layout, whose top view is a
 * LinearLayout. The static inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.item_cloud_config_ipc. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the actual views through the
 * protected constructor.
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

import com.xc.sv360.vip.R;

public abstract class ItemCloudConfigIpcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cloudConfigDays;

  @NonNull
  public final CheckBox cloudConfigIpcCb;

  @NonNull
  public final ConstraintLayout cloudConfigIpcDays;

  /**
   * Declared as a plain View, not a widget subclass.
   */
  @NonNull
  public final View cloudConfigIpcLine1;

  @NonNull
  public final TextView cloudDeviceId;

  @NonNull
  public final TextView cloudDeviceName;

  @NonNull
  public final ImageView cloudUnSupportIcon;

  @NonNull
  public final TextView daysIpcTv;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Unlike the other item bindings here, this layout's top view is a LinearLayout, so code that
   * treats rootView as a ConstraintLayout will not compile against it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Assignments only. The subclass passes 0 as the local field count because it observes nothing.
   */
  protected ItemCloudConfigIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cloudConfigDays, CheckBox cloudConfigIpcCb,
      ConstraintLayout cloudConfigIpcDays, View cloudConfigIpcLine1, TextView cloudDeviceId,
      TextView cloudDeviceName, ImageView cloudUnSupportIcon, TextView daysIpcTv,
      ImageView imageView4, ImageView imageView5, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudConfigDays = cloudConfigDays;
    this.cloudConfigIpcCb = cloudConfigIpcCb;
    this.cloudConfigIpcDays = cloudConfigIpcDays;
    this.cloudConfigIpcLine1 = cloudConfigIpcLine1;
    this.cloudDeviceId = cloudDeviceId;
    this.cloudDeviceName = cloudDeviceName;
    this.cloudUnSupportIcon = cloudUnSupportIcon;
    this.daysIpcTv = daysIpcTv;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCloudConfigIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout parameters and the tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_cloud_config_ipc and returns the binding created for the new view
    // tree.
    return ViewDataBinding.<ItemCloudConfigIpcBinding>inflateInternal(inflater, R.layout.item_cloud_config_ipc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudConfigIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudConfigIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so there are no parent layout parameters and no attachment.
    return ViewDataBinding.<ItemCloudConfigIpcBinding>inflateInternal(inflater, R.layout.item_cloud_config_ipc, null, false, component);
  }

  public static ItemCloudConfigIpcBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudConfigIpcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here determines the binding type, so the cast holds.
    return (ItemCloudConfigIpcBinding)bind(component, view, R.layout.item_cloud_config_ipc);
  }
}
