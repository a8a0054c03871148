/*
 * Holds the SSID and password editors, their clear buttons, the show-password icon and the save
 * button of the fragment_hs_smarthub_hotspot_edit layout, plus a bindable
 * HsSmartHubWifiSettingViewModel. setViewModel is left to the subclass the library creates for
 * this layout, and getViewModel only reads mViewModel back. The static inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or bind with this layout id. When no component is
 * passed they use DataBindingUtil's default component.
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

public abstract class FragmentHsSmarthubHotspotEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClearPassword;

  @NonNull
  public final android.widget.ImageView btnClearSsid;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.EditText editPassword;

  @NonNull
  public final android.widget.EditText editSsid;

  @NonNull
  public final android.widget.ImageView ivShowPassword;

  @Bindable
  protected com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel mViewModel;

  /**
   * The view parameters come in alphabetical order of their ids, not layout order. Several
   * parameters share a type, so a swapped argument would still compile, and a subclass must pass
   * its mapped views in exactly this sequence.
   */
  protected FragmentHsSmarthubHotspotEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClearPassword,
      android.widget.ImageView btnClearSsid,
      android.widget.TextView btnSave,
      android.widget.EditText editPassword,
      android.widget.EditText editSsid,
      android.widget.ImageView ivShowPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPassword = btnClearPassword;
    this.btnClearSsid = btnClearSsid;
    this.btnSave = btnSave;
    this.editPassword = editPassword;
    this.editSsid = editSsid;
    this.ivShowPassword = ivShowPassword;
  }

  /**
   * Abstract here, so the concrete binding decides how storing the model marks the binding dirty
   * and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel viewModel);

  @Nullable
  public com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSmarthubHotspotEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmarthubHotspotEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmarthubHotspotEditBinding>inflateInternal(inflater, R.layout.fragment_hs_smarthub_hotspot_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmarthubHotspotEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmarthubHotspotEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated tree is not attached to any parent, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentHsSmarthubHotspotEditBinding>inflateInternal(inflater, R.layout.fragment_hs_smarthub_hotspot_edit, null, false, component);
  }

  public static FragmentHsSmarthubHotspotEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmarthubHotspotEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHsSmarthubHotspotEditBinding)bind(component, view, R.layout.fragment_hs_smarthub_hotspot_edit);
  }
}
