/*
 * Holds the views of the password reset screen and a ResetPasswordViewModel variable. A subclass
 * passes the views to the protected constructor, which stores each one in a final field, so the
 * fields keep the views found when the binding was created. getViewModel reads mViewModel
 * directly, which stays null until a subclass assigns it.
 */
package com.hs.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.TitleView;

/**
 * Views of fragment_reset_password, assigned in the order of the constructor parameters.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView verifyEmailDes;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClearPassword, AppCompatImageView btnShowPassword, AppCompatTextView btnSubmit, EditText etPassword, AppCompatImageView ivPassword, TitleView titleView, TextView tvVerifyEmail, TextView verifyEmailDes) {
    // The parent constructor runs first, and _localFieldCount sizes its slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPassword = btnClearPassword;
    this.btnShowPassword = btnShowPassword;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.ivPassword = ivPassword;
    this.titleView = titleView;
    this.tvVerifyEmail = tvVerifyEmail;
    this.verifyEmailDes = verifyEmailDes;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
