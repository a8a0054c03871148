/*
 * Base binding for the share-mode screen. It exposes seven layout views, covering three
 * share-option rows and a shared-account list inside its refresh container, plus a bindable
 * HsDeviceShareViewModel slot whose setter the subclass implements. The static inflate and bind
 * factories target fragment_device_share_mode. The overloads without a component delegate to the
 * component versions with DataBindingUtil's default component.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.share.HsDeviceShareViewModel;

public abstract class FragmentDeviceShareModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSharedRecyclerViewContainer;

  @NonNull
  public final LinearLayout llShareByEmail;

  @NonNull
  public final LinearLayout llShareByPhoneNumber;

  @NonNull
  public final LinearLayout llShareByQrCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout shareDeviceRefreshView;

  @NonNull
  public final TextView tvSharedAccount;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected HsDeviceShareViewModel mViewModel;

  /**
   * Each view field is assigned once here from views the subclass extracts from the inflated
   * layout. The local-field count sizes the base class's observable tracking.
   */
  protected FragmentDeviceShareModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSharedRecyclerViewContainer, LinearLayout llShareByEmail,
      LinearLayout llShareByPhoneNumber, LinearLayout llShareByQrCode, RecyclerView recyclerView,
      SwipeRefreshLayout shareDeviceRefreshView, TextView tvSharedAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSharedRecyclerViewContainer = flSharedRecyclerViewContainer;
    this.llShareByEmail = llShareByEmail;
    this.llShareByPhoneNumber = llShareByPhoneNumber;
    this.llShareByQrCode = llShareByQrCode;
    this.recyclerView = recyclerView;
    this.shareDeviceRefreshView = shareDeviceRefreshView;
    this.tvSharedAccount = tvSharedAccount;
  }

  /**
   * The implementation decides whether storing a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HsDeviceShareViewModel viewModel);

  @Nullable
  public HsDeviceShareViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent: the call reaches inflateInternal with root null and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentDeviceShareModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceShareModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceShareModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceShareModeBinding>inflateInternal(inflater, R.layout.fragment_device_share_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceShareModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceShareModeBinding>inflateInternal(inflater, R.layout.fragment_device_share_mode, null, false, component);
  }

  /**
   * Builds the binding around an existing view inflated from this layout, using the default
   * component.
   */
  public static FragmentDeviceShareModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceShareModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceShareModeBinding)bind(component, view, R.layout.fragment_device_share_mode);
  }
}
