/*
 * Defines the binding for the power-on screen used for wired and 4G devices, exposing the reset
 * image, a tip text and the connected and not-connected buttons. No variables or observed fields
 * are involved.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the power-on screen of wired and 4G devices.
 */
public abstract class FragmentHsDevicePairStartupDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeviceConnectedFailure;

  @NonNull
  public final TextView btnDeviceConnectedSuccess;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvResetTips2;

  /**
   * _localFieldCount is 0 from the implementation; views arrive in alphabetical field order, not
   * layout order.
   */
  protected FragmentHsDevicePairStartupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeviceConnectedFailure, TextView btnDeviceConnectedSuccess, ImageView ivReset, TextView tvResetTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceConnectedFailure = btnDeviceConnectedFailure;
    this.btnDeviceConnectedSuccess = btnDeviceConnectedSuccess;
    this.ivReset = ivReset;
    this.tvResetTips2 = tvResetTips2;
  }
}
