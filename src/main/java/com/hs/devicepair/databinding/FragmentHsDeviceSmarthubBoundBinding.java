/*
 * Gives code typed handles on the screen shown for a hub bound to another account: the device id
 * label and two buttons. Nothing is bound from a variable, so code sets the id text and click
 * handlers itself.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen for a hub bound to another account.
 */
public abstract class FragmentHsDeviceSmarthubBoundBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeBinding;

  @NonNull
  public final TextView btnKnown;

  @NonNull
  public final TextView tvDeviceId;

  protected FragmentHsDeviceSmarthubBoundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnChangeBinding, TextView btnKnown, TextView tvDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeBinding = btnChangeBinding;
    this.btnKnown = btnKnown;
    this.tvDeviceId = tvDeviceId;
  }
}
