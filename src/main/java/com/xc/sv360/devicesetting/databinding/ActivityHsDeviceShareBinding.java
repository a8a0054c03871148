/*
 * Declares the device sharing screen's view handles: a select-all CheckBox, a fragment container,
 * a status bar placeholder view and a Toolbar. It also gives static factories for the
 * activity_hs_device_share layout. The subclass maps each handle from the inflated tree through
 * the protected constructor. Overloads without a component forward DataBindingUtil's default
 * component to the overloads that call ViewDataBinding.inflateInternal or the base bind. There is
 * no bindable variable, so only the views are exposed.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class ActivityHsDeviceShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkboxSelectAll;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  /**
   * A plain View that reserves space at the top; its size is set elsewhere, not by this binding.
   */
  @NonNull
  public final android.view.View statusBarHolder;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The parameters follow name order, not the order of the views in the layout, so the subclass
   * must pass each view to its matching slot.
   */
  protected ActivityHsDeviceShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkboxSelectAll,
      androidx.fragment.app.FragmentContainerView navHostFragment,
      android.view.View statusBarHolder,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelectAll = checkboxSelectAll;
    this.navHostFragment = navHostFragment;
    this.statusBarHolder = statusBarHolder;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHsDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the result is not added to root; root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityHsDeviceShareBinding>inflateInternal(inflater, R.layout.activity_hs_device_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, so the returned root view has no layout parameters from a container until the
    // caller attaches it.
    return ViewDataBinding.<ActivityHsDeviceShareBinding>inflateInternal(inflater, R.layout.activity_hs_device_share, null, false, component);
  }

  public static ActivityHsDeviceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsDeviceShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed with the view.
    return (ActivityHsDeviceShareBinding)bind(component, view, R.layout.activity_hs_device_share);
  }
}
