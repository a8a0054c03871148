/*
 * Declares the views of the fragment_hs_code_verify layout as public final fields and holds the
 * HsAccountViewModel they show, while leaving setViewModel to a subclass. The static inflate and
 * bind methods are how an instance is obtained: inflate builds the view tree from
 * R.layout.fragment_hs_code_verify, bind wraps a view already built from that layout, and each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent().
 */
package com.hs.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.account.HsAccountViewModel;
import com.hs.account.R;
import com.hs.account.register.HsMNPasswordEditText;

public abstract class FragmentHsCodeVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final HsMNPasswordEditText etCode;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvRequestVerifyCode;

  @NonNull
  public final TextView tvRequestVerifyCodeCountDown;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected HsAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks. Each view argument is
   * stored unchanged in the matching final field, so no view reference can be swapped after
   * construction.
   */
  protected FragmentHsCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatTextView btnNext, HsMNPasswordEditText etCode,
      ImageView ivLocation, TextView tvLocation, TextView tvRegisterTips,
      TextView tvRequestVerifyCode, TextView tvRequestVerifyCodeCountDown, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.ivLocation = ivLocation;
    this.tvLocation = tvLocation;
    this.tvRegisterTips = tvRegisterTips;
    this.tvRequestVerifyCode = tvRequestVerifyCode;
    this.tvRequestVerifyCodeCountDown = tvRequestVerifyCodeCountDown;
    this.tvSignUp = tvSignUp;
  }

  /**
   * FragmentHsCodeVerifyBindingImpl stores the argument in mViewModel, observes it for property
   * changes and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsCodeVerifyBinding>inflateInternal(inflater, R.layout.fragment_hs_code_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot false, so the returned binding's root has no parent
    // until the caller adds it.
    return ViewDataBinding.<FragmentHsCodeVerifyBinding>inflateInternal(inflater, R.layout.fragment_hs_code_verify, null, false, component);
  }

  public static FragmentHsCodeVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsCodeVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is fragment_hs_code_verify.
    return (FragmentHsCodeVerifyBinding)bind(component, view, R.layout.fragment_hs_code_verify);
  }
}
