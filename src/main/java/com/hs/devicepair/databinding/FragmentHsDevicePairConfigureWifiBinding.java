/*
 * Declares the Wi-Fi setup screen's binding: the name and password fields, the buttons and images
 * around them, and the view model that both fields follow. The implementation links that view
 * model to the two fields through setViewModel.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Views of the Wi-Fi setup screen; name and password are bound both ways to the view model.
 */
public abstract class FragmentHsDevicePairConfigureWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPasswordShow;

  @NonNull
  public final TextView btnStartPairing;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSwitchWifi;

  /**
   * Null until setViewModel runs; both fields show empty text while it stays null.
   */
  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  /**
   * Views are taken in alphabetical field order, not layout order; the implementation passes 1 for
   * _localFieldCount, the observed slot for the view model.
   */
  protected FragmentHsDevicePairConfigureWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPasswordShow, TextView btnStartPairing, EditText etWifiName, EditText etWifiPassword, ImageView ivReset, ImageView ivSwitchWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPasswordShow = btnPasswordShow;
    this.btnStartPairing = btnStartPairing;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivReset = ivReset;
    this.ivSwitchWifi = ivSwitchWifi;
  }

  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    return mViewModel;
  }
}
