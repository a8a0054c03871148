/*
 * Defines the binding for the pairing failure screen, exposing the reason text and the retry and
 * cancel buttons, with no variables.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the pairing failure screen.
 */
public abstract class FragmentHsDevicePairFailureBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelAdd;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvPairFailureReason;

  /**
   * _localFieldCount is 0 from the implementation; views are taken in alphabetical field order.
   */
  protected FragmentHsDevicePairFailureBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancelAdd, TextView btnRetry, TextView tvPairFailureReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAdd = btnCancelAdd;
    this.btnRetry = btnRetry;
    this.tvPairFailureReason = tvPairFailureReason;
  }
}
