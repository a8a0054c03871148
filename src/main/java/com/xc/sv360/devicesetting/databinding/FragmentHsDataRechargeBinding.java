/*
 * Ties the fragment_hs_data_recharge layout to a binding type that names no child views, leaving
 * only the root reachable through the base class. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and end in inflateInternal with this layout id. bind
 * wraps a view that was already inflated.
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

public abstract class FragmentHsDataRechargeBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the local field count to the superclass.
   */
  protected FragmentHsDataRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHsDataRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDataRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent as well.
    return ViewDataBinding.<FragmentHsDataRechargeBinding>inflateInternal(inflater, R.layout.fragment_hs_data_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDataRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDataRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is returned detached and without parent layout params.
    return ViewDataBinding.<FragmentHsDataRechargeBinding>inflateInternal(inflater, R.layout.fragment_hs_data_recharge, null, false, component);
  }

  public static FragmentHsDataRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDataRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library builds this type for the layout id.
    return (FragmentHsDataRechargeBinding)bind(component, view, R.layout.fragment_hs_data_recharge);
  }
}
