/*
 * Gives code typed handles on the seven views of the Wi-Fi list screen: the searching label,
 * progress bar, network list, name and password fields, history label and start button. They are
 * fixed at construction, and the layout binds no values, so code reads and fills them directly.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the Wi-Fi list screen.
 */
public abstract class FragmentHsDevicePairWifiListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartPairing;

  @NonNull
  public final EditText etApName;

  @NonNull
  public final EditText etApPwd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvWifiHistory;

  @NonNull
  public final TextView tvWifiSearching;

  /**
   * Arguments arrive in field order, which differs from the slot order the subclass's lookup array
   * uses, and each must match its declared view type.
   */
  protected FragmentHsDevicePairWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStartPairing, EditText etApName, EditText etApPwd, ProgressBar progressBar, RecyclerView rvWifi, TextView tvWifiHistory, TextView tvWifiSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPairing = btnStartPairing;
    this.etApName = etApName;
    this.etApPwd = etApPwd;
    this.progressBar = progressBar;
    this.rvWifi = rvWifi;
    this.tvWifiHistory = tvWifiHistory;
    this.tvWifiSearching = tvWifiSearching;
  }
}
