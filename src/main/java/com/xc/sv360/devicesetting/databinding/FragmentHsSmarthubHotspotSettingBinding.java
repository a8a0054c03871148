/*
 * Holds the views of the fragment_hs_smarthub_hotspot_setting layout, plus a bindable
 * HsSmartHubWifiSettingViewModel. The layout has two parallel sets of controls, one for the 2G
 * band and one for the 5G band. Each band has a Switch, an SSID TextView, a password EditText, a
 * show-password ImageView, an edit ImageView, and a channel row with its TextView. The constructor
 * stores all fourteen views once, setViewModel is abstract and getViewModel reads mViewModel back.
 * The static inflate and bind overloads resolve to ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsSmartHubWifiSettingViewModel;

public abstract class FragmentHsSmarthubHotspotSettingBinding extends ViewDataBinding {
  /**
   * Fields come in 2G/5G pairs with the same suffix, for example container2GWifiChannel and
   * container5GWifiChannel.
   */
  @NonNull
  public final LinearLayout container2GWifiChannel;

  @NonNull
  public final LinearLayout container5GWifiChannel;

  @NonNull
  public final EditText edit2GPassword;

  @NonNull
  public final EditText edit5GPassword;

  @NonNull
  public final ImageView ivEdit2GWifi;

  @NonNull
  public final ImageView ivEdit5GWifi;

  @NonNull
  public final ImageView ivShow2GPassword;

  @NonNull
  public final ImageView ivShow5GPassword;

  @NonNull
  public final Switch switch2GWifi;

  @NonNull
  public final Switch switch5GWifi;

  @NonNull
  public final TextView tv2GSsid;

  @NonNull
  public final TextView tv2GWifiChannel;

  @NonNull
  public final TextView tv5GSsid;

  @NonNull
  public final TextView tv5GWifiChannel;

  @Bindable
  protected HsSmartHubWifiSettingViewModel mViewModel;

  /**
   * The fourteen view parameters are in alphabetical order of their ids. Many of them share a
   * type, so a swapped argument would still compile, and a subclass must pass its mapped views in
   * exactly this order.
   */
  protected FragmentHsSmarthubHotspotSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container2GWifiChannel,
      LinearLayout container5GWifiChannel,
      EditText edit2GPassword,
      EditText edit5GPassword,
      ImageView ivEdit2GWifi,
      ImageView ivEdit5GWifi,
      ImageView ivShow2GPassword,
      ImageView ivShow5GPassword,
      Switch switch2GWifi,
      Switch switch5GWifi,
      TextView tv2GSsid,
      TextView tv2GWifiChannel,
      TextView tv5GSsid,
      TextView tv5GWifiChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container2GWifiChannel = container2GWifiChannel;
    this.container5GWifiChannel = container5GWifiChannel;
    this.edit2GPassword = edit2GPassword;
    this.edit5GPassword = edit5GPassword;
    this.ivEdit2GWifi = ivEdit2GWifi;
    this.ivEdit5GWifi = ivEdit5GWifi;
    this.ivShow2GPassword = ivShow2GPassword;
    this.ivShow5GPassword = ivShow5GPassword;
    this.switch2GWifi = switch2GWifi;
    this.switch5GWifi = switch5GWifi;
    this.tv2GSsid = tv2GSsid;
    this.tv2GWifiChannel = tv2GWifiChannel;
    this.tv5GSsid = tv5GSsid;
    this.tv5GWifiChannel = tv5GWifiChannel;
  }

  /**
   * Abstract here, so the concrete binding decides how storing the model marks the binding for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HsSmartHubWifiSettingViewModel viewModel);

  @Nullable
  public HsSmartHubWifiSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSmarthubHotspotSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmarthubHotspotSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmarthubHotspotSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smarthub_hotspot_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmarthubHotspotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmarthubHotspotSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its root's XML layout params are
    // not applied against any ViewGroup.
    return ViewDataBinding.<FragmentHsSmarthubHotspotSettingBinding>inflateInternal(inflater, R.layout.fragment_hs_smarthub_hotspot_setting, null, false, component);
  }

  public static FragmentHsSmarthubHotspotSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmarthubHotspotSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHsSmarthubHotspotSettingBinding)bind(component, view, R.layout.fragment_hs_smarthub_hotspot_setting);
  }
}
