/*
 * Gives code typed handles on the hub power-on screen's Next button and device id label. It also
 * holds the view model whose bound-device id the subclass writes into that label. Next is not
 * bound, so code sets its click handling, and without a view model the label is cleared.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Views of the hub power-on screen; it shows the hub id from the view model.
 */
public abstract class FragmentHsHubPairConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView tvDeviceId;

  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  protected FragmentHsHubPairConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext, TextView tvDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvDeviceId = tvDeviceId;
  }

  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    return mViewModel;
  }
}
