/*
 * Holds final references to the views of the item_cloud_device layout, including a nested
 * RecyclerView, a ConstraintLayout root and a plain View used as an icon background. The static
 * inflate overloads create a new tree from R.layout.item_cloud_device, and the bind overloads wrap
 * an existing one. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 * A subclass provides the views through the protected constructor.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemCloudDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cloudDeviceDays;

  @NonNull
  public final ImageView cloudDeviceIcon;

  @NonNull
  public final TextView cloudDeviceId;

  @NonNull
  public final TextView cloudDeviceName;

  @NonNull
  public final ImageView cloudIcon;

  /**
   * Declared as a plain View, not an ImageView like the other icon fields, so only View methods
   * are available on it.
   */
  @NonNull
  public final View cloudIconBg;

  /**
   * A RecyclerView placed inside this row. It needs its own adapter and layout manager before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView cloudIpcList;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only stores the views. The field count is passed to super unchanged.
   */
  protected ItemCloudDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cloudDeviceDays, ImageView cloudDeviceIcon, TextView cloudDeviceId,
      TextView cloudDeviceName, ImageView cloudIcon, View cloudIconBg, RecyclerView cloudIpcList,
      LinearLayout linearLayout2, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudDeviceDays = cloudDeviceDays;
    this.cloudDeviceIcon = cloudDeviceIcon;
    this.cloudDeviceId = cloudDeviceId;
    this.cloudDeviceName = cloudDeviceName;
    this.cloudIcon = cloudIcon;
    this.cloudIconBg = cloudIconBg;
    this.cloudIpcList = cloudIpcList;
    this.linearLayout2 = linearLayout2;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCloudDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_cloud_device through ViewDataBinding.inflateInternal and returns the
    // binding for the new tree.
    return ViewDataBinding.<ItemCloudDeviceBinding>inflateInternal(inflater, R.layout.item_cloud_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemCloudDeviceBinding>inflateInternal(inflater, R.layout.item_cloud_device, null, false, component);
  }

  public static ItemCloudDeviceBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout, reusing one already stored on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (ItemCloudDeviceBinding)bind(component, view, R.layout.item_cloud_device);
  }
}
