/*
 * Abstract binding type for the device-picker dialog. The constructor stores the close icon and
 * the RecyclerView as final fields, and the static inflate and bind overloads are how callers
 * obtain an instance. Each short overload adds the default component and forwards to a deprecated
 * one, which passes R.layout.dialog_select_device to the library.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xc.sv360.vip.R;

/**
 * Binding for the dialog_select_device layout. It exposes the close icon and the device list.
 */
public abstract class DialogSelectDeviceBinding extends ViewDataBinding {
  /**
   * Both fields are final and assigned only in the constructor, so they point to the same views
   * for the whole life of the binding.
   */
  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final RecyclerView selectDeviceList;

  protected DialogSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelectClose, RecyclerView selectDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectClose = ivSelectClose;
    this.selectDeviceList = selectDeviceList;
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the layout inflater, and the layout id fixes the type
    // that is returned.
    return ViewDataBinding.<DialogSelectDeviceBinding>inflateInternal(inflater, R.layout.dialog_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters until something adds it to a parent.
    return ViewDataBinding.<DialogSelectDeviceBinding>inflateInternal(inflater, R.layout.dialog_select_device, null, false, component);
  }

  public static DialogSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_select_device.
    return (DialogSelectDeviceBinding)bind(component, view, R.layout.dialog_select_device);
  }
}
