/*
 * Abstract binding type for the unsupported-device dialog. The constructor keeps the RecyclerView
 * and the text view as final fields, and the static inflate and bind overloads build an instance
 * from R.layout.dialog_un_support_device_list. The short overloads only add DataBindingUtil's
 * default component before forwarding to the deprecated versions.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xc.sv360.vip.R;

/**
 * Binding for the dialog_un_support_device_list layout. It exposes the list of unsupported devices and the button that closes the dialog.
 */
public abstract class DialogUnSupportDeviceListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the concrete class must follow the parameter order here,
   * mineServiceExpand first and unSupportRv second.
   */
  @NonNull
  public final TextView mineServiceExpand;

  @NonNull
  public final RecyclerView unSupportRv;

  protected DialogUnSupportDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mineServiceExpand, RecyclerView unSupportRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineServiceExpand = mineServiceExpand;
    this.unSupportRv = unSupportRv;
  }

  @NonNull
  public static DialogUnSupportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root at once; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnSupportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnSupportDeviceListBinding>inflateInternal(inflater, R.layout.dialog_un_support_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnSupportDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnSupportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the root are not applied until the
    // view is placed in one.
    return ViewDataBinding.<DialogUnSupportDeviceListBinding>inflateInternal(inflater, R.layout.dialog_un_support_device_list, null, false, component);
  }

  public static DialogUnSupportDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnSupportDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated; the cast expects a view from this
    // layout.
    return (DialogUnSupportDeviceListBinding)bind(component, view, R.layout.dialog_un_support_device_list);
  }
}
