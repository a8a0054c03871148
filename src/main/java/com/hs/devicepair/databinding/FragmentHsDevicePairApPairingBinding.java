/*
 * Holds final, non-null references to five views: an image, a progress bar, a step list and two
 * text views. A subclass constructor supplies them. No variable is declared, so progress and tips
 * are pushed into these views from outside.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the pairing progress screen: percentage, bar and the list of steps.
 */
public abstract class FragmentHsDevicePairApPairingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPairing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  /**
   * The shown subclass passes 0 as _localFieldCount and passes the views in this order, not in
   * slot order.
   */
  protected FragmentHsDevicePairApPairingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPairing, ProgressBar progressBar, RecyclerView rvSteps, TextView tvProgress, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPairing = ivPairing;
    this.progressBar = progressBar;
    this.rvSteps = rvSteps;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
  }
}
