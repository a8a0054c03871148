/*
 * Declares the view fields and bindable view model for the verify-password layout, plus static
 * helpers that inflate fragment_verify_password or bind an existing view. The subclass supplies
 * the located views through the protected constructor and implements setViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.HSToolbar;

public abstract class FragmentVerifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearPassword;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView btnShowPassword;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final HSToolbar toolbar;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
   * until one is set.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Field values come from the subclass's binding array; the base class receives only the root and
   * the observed-field count.
   */
  protected FragmentVerifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClearPassword, TextView btnNext,
      AppCompatImageView btnShowPassword, CardView cardView, EditText etPassword, HSToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPassword = btnClearPassword;
    this.btnNext = btnNext;
    this.btnShowPassword = btnShowPassword;
    this.cardView = cardView;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_verify_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentVerifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_verify_password, null, false, component);
  }

  public static FragmentVerifyPasswordBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general binding type.
    return (FragmentVerifyPasswordBinding)bind(component, view, R.layout.fragment_verify_password);
  }
}
