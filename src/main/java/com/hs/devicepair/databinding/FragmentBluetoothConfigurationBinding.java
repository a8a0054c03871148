/*
 * Holds final, non-null references to nine views, handed in once by a subclass constructor, so
 * callers reach them without lookups. The class declares no bindable variable. Whatever these
 * views show is set from outside through these fields.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the Bluetooth search screen: scan state, reset pictures and the manual setup button.
 */
public abstract class FragmentBluetoothConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blueToothFail;

  @NonNull
  public final ImageView blueToothOff;

  @NonNull
  public final ImageView blueToothScanning;

  @NonNull
  public final TextView blueToothTip;

  @NonNull
  public final TextView btnHubIpcNetworkConfig;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvResetTips2;

  @NonNull
  public final TextView tvResetTips3;

  /**
   * The views arrive in this parameter order, which differs from their slot order in the bindings
   * array. The shown subclass passes 0 as _localFieldCount because nothing is observed.
   */
  protected FragmentBluetoothConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView blueToothFail, ImageView blueToothOff, ImageView blueToothScanning, TextView blueToothTip, TextView btnHubIpcNetworkConfig, ImageView ivReset, LinearLayout linearLayout, TextView tvResetTips2, TextView tvResetTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueToothFail = blueToothFail;
    this.blueToothOff = blueToothOff;
    this.blueToothScanning = blueToothScanning;
    this.blueToothTip = blueToothTip;
    this.btnHubIpcNetworkConfig = btnHubIpcNetworkConfig;
    this.ivReset = ivReset;
    this.linearLayout = linearLayout;
    this.tvResetTips2 = tvResetTips2;
    this.tvResetTips3 = tvResetTips3;
  }
}
