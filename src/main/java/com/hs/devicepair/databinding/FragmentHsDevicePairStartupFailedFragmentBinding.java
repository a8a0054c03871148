/*
 * Defines the binding for the help screen shown when a wired or 4G device does not come online. It
 * exposes the SIM card checks and their three tips, the charging image and text, the APN tip, the
 * reboot tip, the reset image and the connected button. It declares no variables, so any text or
 * visibility change goes through these fields directly.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the help screen shown when a wired or 4G device does not come online.
 */
public abstract class FragmentHsDevicePairStartupFailedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeviceConnectedSuccess;

  @NonNull
  public final ImageView icCharge4G;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvApnTip;

  @NonNull
  public final TextView tvCharge4G;

  @NonNull
  public final TextView tvCheckDeviceSIMCard;

  @NonNull
  public final TextView tvCheckDeviceSIMCardTips1;

  @NonNull
  public final TextView tvCheckDeviceSIMCardTips2;

  @NonNull
  public final TextView tvCheckDeviceSIMCardTips3;

  @NonNull
  public final TextView tvRebootDeviceTips1;

  /**
   * _localFieldCount is 0 from the implementation. The ten views are taken in alphabetical field
   * order, not layout order, so an added view shifts the positions of every parameter after it.
   */
  protected FragmentHsDevicePairStartupFailedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeviceConnectedSuccess, ImageView icCharge4G, ImageView ivReset, TextView tvApnTip, TextView tvCharge4G, TextView tvCheckDeviceSIMCard, TextView tvCheckDeviceSIMCardTips1, TextView tvCheckDeviceSIMCardTips2, TextView tvCheckDeviceSIMCardTips3, TextView tvRebootDeviceTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceConnectedSuccess = btnDeviceConnectedSuccess;
    this.icCharge4G = icCharge4G;
    this.ivReset = ivReset;
    this.tvApnTip = tvApnTip;
    this.tvCharge4G = tvCharge4G;
    this.tvCheckDeviceSIMCard = tvCheckDeviceSIMCard;
    this.tvCheckDeviceSIMCardTips1 = tvCheckDeviceSIMCardTips1;
    this.tvCheckDeviceSIMCardTips2 = tvCheckDeviceSIMCardTips2;
    this.tvCheckDeviceSIMCardTips3 = tvCheckDeviceSIMCardTips3;
    this.tvRebootDeviceTips1 = tvRebootDeviceTips1;
  }
}
