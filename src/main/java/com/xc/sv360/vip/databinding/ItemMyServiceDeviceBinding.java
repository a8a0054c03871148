/*
 * Holds typed references to the views of the item_my_service_device layout: an icon, a name, an
 * id, a number text and a nested list. The inflate overloads create a new tree from
 * R.layout.item_my_service_device, and the bind overloads attach to an existing one. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent().
 * ItemMyServiceDeviceBindingImpl finds the views and passes them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.vip.R;

/**
 * Callers hold this abstract type; the concrete lookup is in ItemMyServiceDeviceBindingImpl, and
 * each field is final once constructed.
 */
public abstract class ItemMyServiceDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cloudDeviceIcon;

  @NonNull
  public final TextView cloudDeviceId;

  @NonNull
  public final TextView cloudDeviceName;

  /**
   * A list nested in each device row; this class never gives it an adapter, so calling code must
   * supply one.
   */
  @NonNull
  public final RecyclerView cloudHubIpc;

  @NonNull
  public final TextView cloudRoughNumber;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The top LinearLayout of the row, filled from slot 0 of the subclass's lookup array.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View spaceView;

  /**
   * Stores each view as passed; the subclass passes 0 for _localFieldCount because the layout has
   * no observable fields.
   */
  protected ItemMyServiceDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cloudDeviceIcon, TextView cloudDeviceId, TextView cloudDeviceName,
      RecyclerView cloudHubIpc, TextView cloudRoughNumber, LinearLayout linearLayout2,
      LinearLayout rootView, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudDeviceIcon = cloudDeviceIcon;
    this.cloudDeviceId = cloudDeviceId;
    this.cloudDeviceName = cloudDeviceName;
    this.cloudHubIpc = cloudHubIpc;
    this.cloudRoughNumber = cloudRoughNumber;
    this.linearLayout2 = linearLayout2;
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller adds the
   * returned view to a parent itself.
   */
  @NonNull
  public static ItemMyServiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyServiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_service_device through ViewDataBinding.inflateInternal and returns
    // the binding for the new root.
    return ViewDataBinding.<ItemMyServiceDeviceBinding>inflateInternal(inflater, R.layout.item_my_service_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyServiceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyServiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyServiceDeviceBinding>inflateInternal(inflater, R.layout.item_my_service_device, null, false, component);
  }

  /**
   * For a view already inflated from item_my_service_device; gives its binding without a second
   * inflation.
   */
  public static ItemMyServiceDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyServiceDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyServiceDeviceBinding)bind(component, view, R.layout.item_my_service_device);
  }
}
