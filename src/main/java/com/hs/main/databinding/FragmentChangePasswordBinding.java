/*
 * Gives the change-password fragment typed access to its nine views and a slot for a
 * ResetPasswordViewModel. The constructor stores the views once. The model lives in the protected
 * @Bindable field mViewModel, which getViewModel returns as is and which only a subclass can
 * assign, through setViewModel.
 */
package com.hs.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.HSToolbar;

/**
 * Views of fragment_change_password, assigned in the order of the constructor parameters.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearConfirmPassword;

  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView btnShowConfirmPassword;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final HSToolbar toolbar;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClearConfirmPassword, AppCompatImageView btnClearPassword, TextView btnNext, AppCompatImageView btnShowConfirmPassword, AppCompatImageView btnShowPassword, CardView cardView, EditText etConfirmPassword, EditText etPassword, HSToolbar toolbar) {
    // The local field count fixes how many observables the concrete subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearConfirmPassword = btnClearConfirmPassword;
    this.btnClearPassword = btnClearPassword;
    this.btnNext = btnNext;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowPassword = btnShowPassword;
    this.cardView = cardView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass decides how assigning the model updates its views.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }
}
