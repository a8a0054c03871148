/*
 * Gives code typed handles on the hub password screen's views and holds the view model bound to
 * it. The subclass pushes the view model's password into etPassword and enables btnNext from its
 * rule check, and it writes typed text back. The other views are left for code to set up. Until
 * setViewModel is called, the field is emptied and Next is disabled.
 */
package com.hs.devicepair.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel;

/**
 * Views of the hub password screen; the password is bound both ways and Next follows the password rule.
 */
public abstract class FragmentHsHubInitPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnShowConfirmPassword;

  @NonNull
  public final TextView deviceOffLine;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvInitDevicePassword;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Written by setViewModel, which also registers it for change events; getViewModel returns null
   * until then.
   */
  @Bindable
  protected HsDevicePairingViewModel mViewModel;

  protected FragmentHsHubInitPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext, ImageView btnShowConfirmPassword, TextView deviceOffLine, EditText etPassword, TextView tvForgetPassword, TextView tvInitDevicePassword, TextView tvPasswordRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.deviceOffLine = deviceOffLine;
    this.etPassword = etPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvInitDevicePassword = tvInitDevicePassword;
    this.tvPasswordRule = tvPasswordRule;
  }

  public abstract void setViewModel(@Nullable HsDevicePairingViewModel viewModel);

  @Nullable
  public HsDevicePairingViewModel getViewModel() {
    return mViewModel;
  }
}
