/*
 * Declares the device settings layout's single view handle, a FragmentContainerView, plus static
 * factories that inflate or bind that layout. Overloads without a component forward
 * DataBindingUtil's default component to the matching overload. Those call
 * ViewDataBinding.inflateInternal or the base bind with activity_hs_device_setting and cast the
 * result. There is no bindable variable, so callers use the binding only to reach the container
 * and the root view.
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

public abstract class ActivityHsDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  /**
   * The subclass passes 0 for _localFieldCount because the layout has nothing to observe.
   */
  protected ActivityHsDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityHsDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_hs_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityHsDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_hs_device_setting, null, false, component);
  }

  public static ActivityHsDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHsDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the base bind which layout it came from.
    return (ActivityHsDeviceSettingBinding)bind(component, view, R.layout.activity_hs_device_setting);
  }
}
