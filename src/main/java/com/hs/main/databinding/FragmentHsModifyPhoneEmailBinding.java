/*
 * Typed binding for the fragment_hs_modify_phone_email layout. It holds the eight views that
 * layout exposes and a bindable HsUserInfoViewModel slot, and offers static factories that build
 * an instance by inflating the layout or by binding a view already inflated from it. The view
 * fields are set once in the constructor; the concrete subclass supplies setViewModel and the code
 * that pushes view-model values into these views.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.main.setting.HsUserInfoViewModel;

public abstract class FragmentHsModifyPhoneEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivVerifyCode;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Written by the subclass's setViewModel; stays null until a view model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected HsUserInfoViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout, so none of them is looked up again
   * later; _localFieldCount is the number of observables the subclass may register.
   */
  protected FragmentHsModifyPhoneEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnNext, TextView btnSendCode, EditText etAccount,
      EditText etVerifyCode, AppCompatImageView ivAccount, AppCompatImageView ivVerifyCode,
      TextView tvRegisterTips, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSendCode = btnSendCode;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.ivAccount = ivAccount;
    this.ivVerifyCode = ivVerifyCode;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSignUp = tvSignUp;
  }

  public abstract void setViewModel(@Nullable HsUserInfoViewModel viewModel);

  @Nullable
  public HsUserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the process-wide default binding component; root and attachToRoot have their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentHsModifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsModifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_phone_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentHsModifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsModifyPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHsModifyPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_hs_modify_phone_email, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_hs_modify_phone_email; the cast at the end assumes the
   * lookup for that layout yields this binding type.
   */
  @NonNull
  public static FragmentHsModifyPhoneEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsModifyPhoneEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHsModifyPhoneEmailBinding)bind(component, view, R.layout.fragment_hs_modify_phone_email);
  }
}
