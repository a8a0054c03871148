/*
 * Holds references to the eight views of the delete-account layout: one ImageView and seven
 * TextViews, one of them btnDeleteAccount. It declares no bindable variables, so the binding
 * serves only as a typed holder for those views. inflate and bind resolve to the concrete binding
 * of R.layout.fragment_hs_delete_account.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class FragmentHsDeleteAccountBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccountAlarm;

  @NonNull
  public final TextView tvDeleteAccountLine1;

  @NonNull
  public final TextView tvDeleteAccountLine2;

  @NonNull
  public final TextView tvDeleteAccountLine3;

  @NonNull
  public final TextView tvDeleteAccountLine4;

  @NonNull
  public final TextView tvDeleteP1;

  /**
   * Each field is assigned exactly once here; with seven TextView parameters in a row, the
   * caller's argument order alone decides which view lands in which field.
   */
  protected FragmentHsDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDeleteAccount, ImageView ivDeleteAccount,
      TextView tvDeleteAccountAlarm, TextView tvDeleteAccountLine1, TextView tvDeleteAccountLine2,
      TextView tvDeleteAccountLine3, TextView tvDeleteAccountLine4, TextView tvDeleteP1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.ivDeleteAccount = ivDeleteAccount;
    this.tvDeleteAccountAlarm = tvDeleteAccountAlarm;
    this.tvDeleteAccountLine1 = tvDeleteAccountLine1;
    this.tvDeleteAccountLine2 = tvDeleteAccountLine2;
    this.tvDeleteAccountLine3 = tvDeleteAccountLine3;
    this.tvDeleteAccountLine4 = tvDeleteAccountLine4;
    this.tvDeleteP1 = tvDeleteP1;
  }

  @NonNull
  public static FragmentHsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in inflateInternal, which inflates the layout resource and returns
    // its binding.
    return ViewDataBinding.<FragmentHsDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_hs_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentHsDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_hs_delete_account, null, false, component);
  }

  public static FragmentHsDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from R.layout.fragment_hs_delete_account.
    return (FragmentHsDeleteAccountBinding)bind(component, view, R.layout.fragment_hs_delete_account);
  }
}
