/*
 * Holds the view references and the view-model slot for the sign-up layout, plus static entry
 * points that inflate that layout or bind an existing view to it. Each entry point without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * Both inflate paths end in ViewDataBinding.inflateInternal and both bind paths in the base bind,
 * always with R.layout.fragment_hs_sign_up, so the base builds this binding type. A concrete
 * subclass supplies setViewModel and the code that applies the view model to these views.
 */
package com.hs.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.account.HsAccountViewModel;
import com.hs.account.R;

public abstract class FragmentHsSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClearAccount;

  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final TextView changeType;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView numberCode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSignUp;

  @Bindable
  protected HsAccountViewModel mViewModel;

  protected FragmentHsSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatImageView btnClearAccount, AppCompatImageView btnClearPassword,
      AppCompatTextView btnNext, AppCompatImageView btnShowPassword, TextView changeType,
      CheckBox checkbox, EditText etAccount, EditText etPassword, AppCompatImageView ivAccount,
      ImageView ivLocation, AppCompatImageView ivPassword, LinearLayout linearLayout3,
      TextView numberCode, TextView tvLocation, TextView tvProtocol, TextView tvRegisterTips,
      TextView tvSignUp) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearAccount = btnClearAccount;
    this.btnClearPassword = btnClearPassword;
    this.btnNext = btnNext;
    this.btnShowPassword = btnShowPassword;
    this.changeType = changeType;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccount = ivAccount;
    this.ivLocation = ivLocation;
    this.ivPassword = ivPassword;
    this.linearLayout3 = linearLayout3;
    this.numberCode = numberCode;
    this.tvLocation = tvLocation;
    this.tvProtocol = tvProtocol;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSignUp = tvSignUp;
  }

  /**
   * Abstract because this class only holds the field; applying the view model to the views is left
   * to the concrete binding.
   */
  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false means the inflated root gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentHsSignUpBinding>inflateInternal(inflater, R.layout.fragment_hs_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentHsSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; the returned binding wraps
    // the inflated layout either way.
    return ViewDataBinding.<FragmentHsSignUpBinding>inflateInternal(inflater, R.layout.fragment_hs_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build for view; the result is cast back
    // to this type.
    return (FragmentHsSignUpBinding)bind(component, view, R.layout.fragment_hs_sign_up);
  }
}
