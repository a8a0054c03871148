/*
 * Gives code typed handles on the two buttons of the hub connection-type screen, wired and
 * wireless, so code can attach each choice. The layout binds no values, and the buttons are fixed
 * at construction.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the hub connection type screen.
 */
public abstract class FragmentHsHubPairConnectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWiredConnect;

  @NonNull
  public final TextView btnWirelessConnect;

  protected FragmentHsHubPairConnectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWiredConnect, TextView btnWirelessConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWiredConnect = btnWiredConnect;
    this.btnWirelessConnect = btnWirelessConnect;
  }
}
