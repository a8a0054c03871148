/*
 * Defines the binding for the screen that points the user to the device's hotspot, exposing its
 * three text views and no variables.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen that sends the user to join the device's hotspot.
 */
public abstract class FragmentHsDevicePairConnectDeviceApBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartPairing;

  @NonNull
  public final TextView tvConnectDeviceApHelper;

  @NonNull
  public final TextView tvNotFoundDeviceAp;

  /**
   * _localFieldCount is 0 from the implementation, since nothing here is observed.
   */
  protected FragmentHsDevicePairConnectDeviceApBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStartPairing, TextView tvConnectDeviceApHelper, TextView tvNotFoundDeviceAp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPairing = btnStartPairing;
    this.tvConnectDeviceApHelper = tvConnectDeviceApHelper;
    this.tvNotFoundDeviceAp = tvNotFoundDeviceAp;
  }
}
