/*
 * Holds non-null references to the views of one selectable device row, including a nested
 * RecyclerView, and creates them from item_select_device. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_select_device. Overloads without a component use
 * DataBindingUtil's default one. ItemSelectDeviceBindingImpl finds the views and fills the final
 * fields. The check box and the list are exposed directly, so callers attach listeners and
 * content.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xc.sv360.vip.R;

/**
 * Binding for the item_select_device layout. It exposes one device row: icon, name, id, check box, unsupported icon and channel list.
 */
public abstract class ItemSelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cloudUnSupportIcon;

  @NonNull
  public final CheckBox deviceItemCb;

  @NonNull
  public final ImageView deviceItemIcon;

  @NonNull
  public final TextView deviceItemId;

  /**
   * The list nested inside the row. This class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView deviceItemIpcList;

  @NonNull
  public final TextView deviceItemName;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters are in alphabetical order. cloudUnSupportIcon comes first even though it is slot 5
   * in the subclass's array.
   */
  protected ItemSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cloudUnSupportIcon, CheckBox deviceItemCb, ImageView deviceItemIcon, TextView deviceItemId, RecyclerView deviceItemIpcList, TextView deviceItemName, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudUnSupportIcon = cloudUnSupportIcon;
    this.deviceItemCb = deviceItemCb;
    this.deviceItemIcon = deviceItemIcon;
    this.deviceItemId = deviceItemId;
    this.deviceItemIpcList = deviceItemIpcList;
    this.deviceItemName = deviceItemName;
    this.rootView = rootView;
  }

  /**
   * Pass the parent with attachToRoot false so XML layout params apply and the caller still
   * decides when to add the row.
   */
  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload delegates to.
   */
  @Deprecated
  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectDeviceBinding>inflateInternal(inflater, R.layout.item_select_device, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the root has no parent-resolved layout params until it is added.
   */
  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectDeviceBinding>inflateInternal(inflater, R.layout.item_select_device, null, false, component);
  }

  /**
   * Binds an existing view from item_select_device using the default component.
   */
  public static ItemSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result. The view's layout must match item_select_device.
   */
  @Deprecated
  public static ItemSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectDeviceBinding)bind(component, view, R.layout.item_select_device);
  }
}
