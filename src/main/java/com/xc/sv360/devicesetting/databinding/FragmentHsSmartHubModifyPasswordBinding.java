/*
 * Gives typed access to the smart hub change-password form. It has three EditTexts (old, new and
 * confirm), each with a clear icon and a show icon, plus a TextView used as the submit control.
 * Instances come from inflating R.layout.fragment_hs_smart_hub_modify_password through the static
 * inflate overloads, or from bind on a view already inflated from that layout, with the shorter
 * overloads forwarding DataBindingUtil's default component. A concrete subclass fills the ten
 * final fields once through the protected constructor. No bindable variables are declared, so text
 * handling and icon clicks are wired up by the caller.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsSmartHubModifyPasswordBinding extends ViewDataBinding {
  /**
   * Declared as a TextView rather than a Button, so only TextView methods are available without a
   * cast. Clicks still work through setOnClickListener.
   */
  @NonNull
  public final android.widget.TextView btnModifyPassword;

  @NonNull
  public final android.widget.EditText editConfirmPassword;

  @NonNull
  public final android.widget.EditText editNewPassword;

  @NonNull
  public final android.widget.EditText editOldPassword;

  /**
   * The clear and show icons are plain ImageViews, so their click behaviour has to be attached by
   * the code that uses this binding.
   */
  @NonNull
  public final android.widget.ImageView ivClearConfirmPassword;

  @NonNull
  public final android.widget.ImageView ivClearNewPassword;

  @NonNull
  public final android.widget.ImageView ivClearOldPassword;

  @NonNull
  public final android.widget.ImageView ivShowConfirmPassword;

  @NonNull
  public final android.widget.ImageView ivShowNewPassword;

  @NonNull
  public final android.widget.ImageView ivShowOldPassword;

  /**
   * Parameters are alphabetical by field, so they are grouped by widget kind rather than by form
   * row. Subclasses must pass the views in this exact order.
   */
  protected FragmentHsSmartHubModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnModifyPassword,
      android.widget.EditText editConfirmPassword,
      android.widget.EditText editNewPassword,
      android.widget.EditText editOldPassword,
      android.widget.ImageView ivClearConfirmPassword,
      android.widget.ImageView ivClearNewPassword,
      android.widget.ImageView ivClearOldPassword,
      android.widget.ImageView ivShowConfirmPassword,
      android.widget.ImageView ivShowNewPassword,
      android.widget.ImageView ivShowOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyPassword = btnModifyPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
    this.editOldPassword = editOldPassword;
    this.ivClearConfirmPassword = ivClearConfirmPassword;
    this.ivClearNewPassword = ivClearNewPassword;
    this.ivClearOldPassword = ivClearOldPassword;
    this.ivShowConfirmPassword = ivShowConfirmPassword;
    this.ivShowNewPassword = ivShowNewPassword;
    this.ivShowOldPassword = ivShowOldPassword;
  }

  @NonNull
  public static FragmentHsSmartHubModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the hierarchy is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentHsSmartHubModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsSmartHubModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsSmartHubModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHsSmartHubModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_hs_smart_hub_modify_password, null, false, component);
  }

  /**
   * The view must come from this layout for the binding to be found.
   */
  public static FragmentHsSmartHubModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsSmartHubModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast down to this type.
    return (FragmentHsSmartHubModifyPasswordBinding)bind(component, view, R.layout.fragment_hs_smart_hub_modify_password);
  }
}
