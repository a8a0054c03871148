/*
 * Defines the binding type for the QR code pairing layout; it exposes no views and no variables,
 * so a caller can only reach its root.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Root of the QR code recognised screen; it binds no views.
 */
public abstract class FragmentHsDevicePairByQrcodePairingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed slots the implementation registers, zero here.
   */
  protected FragmentHsDevicePairByQrcodePairingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
