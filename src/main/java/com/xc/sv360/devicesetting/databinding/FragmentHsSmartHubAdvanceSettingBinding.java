/*
 * Gives typed access to the three option rows of the smart hub advanced-settings layout: modify
 * password, reboot and reset. Instances come from inflating
 * R.layout.fragment_hs_smart__hub_advance_setting through the static inflate overloads, or from
 * bind on a view already inflated from that layout. The shorter overloads forward
 * DataBindingUtil's default component. A concrete subclass fills the three final fields once in
 * the protected constructor, and there are no bindable variables, so callers attach listeners to
 * the rows themselves.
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

public abstract class FragmentHsSmartHubAdvanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerModifyPassword;

  @NonNull
  public final android.widget.LinearLayout containerReboot;

  @NonNull
  public final android.widget.LinearLayout containerReset;

  /**
   * Parameters are in alphabetical order by field, so subclasses must pass containerModifyPassword
   * first even though it is the last row mapped.
   */
  protected FragmentHsSmartHubAdvanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerModifyPassword,
      android.widget.LinearLayout containerReboot,
      android.widget.LinearLayout containerReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerModifyPassword = containerModifyPassword;
    this.containerReboot = containerReboot;
    this.containerReset = containerReset;
  }

  @NonNull
  public static FragmentHsSmartHubAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the hierarchy is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout name has a double underscore, and every overload here repeats it, so renaming the
    // layout file means changing each of them.
    return ViewDataBinding.<FragmentHsSmartHubAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart__hub_advance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart__hub_advance_setting, null, false, component);
  }

  /**
   * The view must come from this layout for the binding to be found.
   */
  public static FragmentHsSmartHubAdvanceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubAdvanceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast down to this type.
    return (FragmentHsSmartHubAdvanceSettingBinding)bind(component, view, R.layout.fragment_hs_smart__hub_advance_setting);
  }
}
