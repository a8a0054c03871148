/*
 * Holds typed references to the views of the fragment_password layout and offers static factories
 * to create or attach a binding for that layout. Each inflate overload either uses
 * DataBindingUtil's default component or takes one explicitly, then calls
 * ViewDataBinding.inflateInternal with R.layout.fragment_password. The bind overloads attach to an
 * existing inflated view. The concrete subclass passes the views to the protected constructor,
 * which stores them in the final fields.
 */
package com.hs.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.account.R;
import com.hs.smart.view.TitleView;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TitleView hsDefaultTitle;

  @NonNull
  public final AppCompatImageView ivVerifyCode;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSignBind;

  /**
   * Stores the views given by the concrete binding; _localFieldCount is the number of observable
   * slots, which is 0 for the concrete subclass.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClearPassword, AppCompatTextView btnNext,
      AppCompatImageView btnShowPassword, EditText etPassword, TitleView hsDefaultTitle,
      AppCompatImageView ivVerifyCode, TextView tvRegisterTips, TextView tvSignBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPassword = btnClearPassword;
    this.btnNext = btnNext;
    this.btnShowPassword = btnShowPassword;
    this.etPassword = etPassword;
    this.hsDefaultTitle = hsDefaultTitle;
    this.ivVerifyCode = ivVerifyCode;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSignBind = tvSignBind;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through inflateInternal ties the layout id to its binding class, which yields the
    // concrete FragmentPasswordBindingImpl instance.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means layout parameters from a parent are not applied.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  public static FragmentPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_password instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_password; the layout id tells the
    // binder which binding class to build.
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}
