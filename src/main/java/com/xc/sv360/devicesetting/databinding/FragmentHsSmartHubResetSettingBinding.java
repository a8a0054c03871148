/*
 * Gives typed access to the two LinearLayout rows of the fragment_hs_smart__hub_reset_setting
 * layout, and offers static ways to create or attach that access. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this one layout id. The object returned is
 * whichever subclass the data binding library maps to the layout, with both fields already filled.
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

public abstract class FragmentHsSmartHubResetSettingBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once in the constructor, so they always point at the views found
   * when the layout was inflated or bound.
   */
  @NonNull
  public final android.widget.LinearLayout factoryRestContainer;

  @NonNull
  public final android.widget.LinearLayout simpleResetContainer;

  protected FragmentHsSmartHubResetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout factoryRestContainer,
      android.widget.LinearLayout simpleResetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.factoryRestContainer = factoryRestContainer;
    this.simpleResetContainer = simpleResetContainer;
  }

  @NonNull
  public static FragmentHsSmartHubResetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubResetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubResetSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart__hub_reset_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubResetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's XML layout params are not resolved against
    // any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubResetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubResetSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smart__hub_reset_setting, null, false, component);
  }

  public static FragmentHsSmartHubResetSettingBinding bind(@NonNull View view) {
    // The view must already be the root of this layout, because the binding class is looked up by
    // this layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubResetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHsSmartHubResetSettingBinding)bind(component, view, R.layout.fragment_hs_smart__hub_reset_setting);
  }
}
