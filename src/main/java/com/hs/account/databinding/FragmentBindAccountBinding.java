/*
 * Declares the bind-account screen's nine views, from bindAccountDesc to the untyped
 * viewSystemBar, and holds the HsAccountViewModel the screen uses. A subclass supplies the views,
 * already cast, through the constructor and implements setViewModel. getViewModel returns whatever
 * that setter last stored, and null before it is called.
 */
package com.hs.account.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hs.account.HsAccountViewModel;

/**
 * Views of fragment_bind_account, assigned in the order of the constructor parameters.
 */
public abstract class FragmentBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindAccountDesc;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSignBind;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewSystemBar;

  @Bindable
  protected HsAccountViewModel mViewModel;

  /**
   * Several parameters share a type (three TextView, two ImageView), so only the caller's argument
   * order keeps each field on the right view.
   */
  protected FragmentBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindAccountDesc, ImageView btnBack, AppCompatTextView btnNext, EditText etAccount, AppCompatImageView ivAccount, ImageView ivLocation, TextView tvLocation, TextView tvSignBind, View viewSystemBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAccountDesc = bindAccountDesc;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.ivAccount = ivAccount;
    this.ivLocation = ivLocation;
    this.tvLocation = tvLocation;
    this.tvSignBind = tvSignBind;
    this.viewSystemBar = viewSystemBar;
  }

  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }
}
