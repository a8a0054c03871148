/*
 * Gives typed access to seven views and stores the HsDevicePairingViewModel variable. A subclass
 * supplies the views through the constructor and the behaviour of setViewModel. getViewModel only
 * returns what setViewModel last stored.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Views of the pairing result screen.
 */
public abstract class FragmentDevicePairConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceConfirmIcon;

  @NonNull
  public final TextView deviceConfirmId;

  @NonNull
  public final TextView deviceConfirmKnow;

  @NonNull
  public final TextView deviceConfirmTip1Tv;

  @NonNull
  public final TextView deviceConfirmTip2Tv;

  @NonNull
  public final TextView deviceConfirmTipTv;

  @NonNull
  public final ConstraintLayout tipTextCl;

  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  /**
   * The shown subclass passes 1 as _localFieldCount, which reserves observed slot 0 for the view
   * model.
   */
  protected FragmentDevicePairConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceConfirmIcon, TextView deviceConfirmId, TextView deviceConfirmKnow, TextView deviceConfirmTip1Tv, TextView deviceConfirmTip2Tv, TextView deviceConfirmTipTv, ConstraintLayout tipTextCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConfirmIcon = deviceConfirmIcon;
    this.deviceConfirmId = deviceConfirmId;
    this.deviceConfirmKnow = deviceConfirmKnow;
    this.deviceConfirmTip1Tv = deviceConfirmTip1Tv;
    this.deviceConfirmTip2Tv = deviceConfirmTip2Tv;
    this.deviceConfirmTipTv = deviceConfirmTipTv;
    this.tipTextCl = tipTextCl;
  }

  /**
   * The subclass stores the value, observes it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  /**
   * Null before any setViewModel call, or after setViewModel(null).
   */
  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    return mViewModel;
  }
}
