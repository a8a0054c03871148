/*
 * Exposes the views of the device-share detail layout as typed final fields: the account labels,
 * the five permission rows, their checkboxes, and the cancel and save buttons. A screen can then
 * reach them without looking each one up by id. A concrete subclass fills the fields once through
 * the protected constructor. Callers get an instance in one of two ways: the static inflate
 * overloads inflate R.layout.fragment_hs_device_share_detail, and bind wraps a view already
 * inflated from that layout. The shorter overloads pass DataBindingUtil's default component on to
 * the overloads that take one, and this class declares no bindable variables, so it carries only
 * view references.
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

/**
 * The fields are final and set only in the constructor, so each binding stays tied to the views of
 * one inflated hierarchy for its whole life.
 */
public abstract class FragmentHsDeviceShareDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancelShare;

  @NonNull
  public final android.widget.CheckBox cbIntercom;

  @NonNull
  public final android.widget.CheckBox cbNotification;

  @NonNull
  public final android.widget.CheckBox cbPlayback;

  @NonNull
  public final android.widget.CheckBox cbPtz;

  @NonNull
  public final android.widget.Button cloudConfigSave;

  @NonNull
  public final android.widget.LinearLayout permissionCall;

  @NonNull
  public final android.widget.LinearLayout permissionNotification;

  @NonNull
  public final android.widget.LinearLayout permissionPlayBack;

  @NonNull
  public final android.widget.LinearLayout permissionPreView;

  @NonNull
  public final android.widget.LinearLayout permissionPtz;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvSharedAccount;

  /**
   * _localFieldCount tells the base class how many observable objects it may track. The concrete
   * subclass passes 0 because nothing in this layout is observed.
   */
  protected FragmentHsDeviceShareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancelShare,
      android.widget.CheckBox cbIntercom,
      android.widget.CheckBox cbNotification,
      android.widget.CheckBox cbPlayback,
      android.widget.CheckBox cbPtz,
      android.widget.Button cloudConfigSave,
      android.widget.LinearLayout permissionCall,
      android.widget.LinearLayout permissionNotification,
      android.widget.LinearLayout permissionPlayBack,
      android.widget.LinearLayout permissionPreView,
      android.widget.LinearLayout permissionPtz,
      android.widget.TextView tvAccount,
      android.widget.TextView tvSharedAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelShare = btnCancelShare;
    this.cbIntercom = cbIntercom;
    this.cbNotification = cbNotification;
    this.cbPlayback = cbPlayback;
    this.cbPtz = cbPtz;
    this.cloudConfigSave = cloudConfigSave;
    this.permissionCall = permissionCall;
    this.permissionNotification = permissionNotification;
    this.permissionPlayBack = permissionPlayBack;
    this.permissionPreView = permissionPreView;
    this.permissionPtz = permissionPtz;
    this.tvAccount = tvAccount;
    this.tvSharedAccount = tvSharedAccount;
  }

  @NonNull
  public static FragmentHsDeviceShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters, as usual for a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. The explicit type
    // argument fixes the return type, so no cast is needed here, unlike the component form of bind
    // below.
    return ViewDataBinding.<FragmentHsDeviceShareDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_device_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in the view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsDeviceShareDetailBinding>inflateInternal(inflater, R.layout.fragment_hs_device_share_detail, null, false, component);
  }

  public static FragmentHsDeviceShareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a ViewDataBinding for this layout id, and the result is cast down to
    // this type.
    return (FragmentHsDeviceShareDetailBinding)bind(component, view, R.layout.fragment_hs_device_share_detail);
  }
}
