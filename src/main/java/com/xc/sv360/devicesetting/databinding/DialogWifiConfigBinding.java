/*
 * Declares the view handles of the Wi-Fi setup dialog layout. These are cancel and confirm text
 * buttons, a network name label, a password EditText, and two icons that clear the password and
 * toggle whether it is shown. Static factories inflate or bind dialog_wifi_config. Overloads
 * without a component forward DataBindingUtil's default component to the overloads that call
 * ViewDataBinding.inflateInternal or the base bind and cast the result. There is no bindable
 * variable, so the dialog's code reads and drives the views directly.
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

public abstract class DialogWifiConfigBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogWifiCancel;

  @NonNull
  public final android.widget.TextView dialogWifiConfirm;

  /**
   * Shows the network name; this binding never sets its text.
   */
  @NonNull
  public final android.widget.TextView dialogWifiNameTv;

  /**
   * Icon next to the password field; whatever happens on a tap is wired by the dialog's code.
   */
  @NonNull
  public final android.widget.ImageView dialogWifiPasswordClose;

  /**
   * The password text lives only in this EditText, and callers read it from here.
   */
  @NonNull
  public final android.widget.EditText dialogWifiPasswordInput;

  /**
   * Icon whose tap handling, such as switching the input between hidden and shown text, is set up
   * outside this binding.
   */
  @NonNull
  public final android.widget.ImageView dialogWifiPasswordVisibility;

  /**
   * The views arrive in name order, so a concrete subclass must pass each one to its matching
   * parameter.
   */
  protected DialogWifiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogWifiCancel,
      android.widget.TextView dialogWifiConfirm,
      android.widget.TextView dialogWifiNameTv,
      android.widget.ImageView dialogWifiPasswordClose,
      android.widget.EditText dialogWifiPasswordInput,
      android.widget.ImageView dialogWifiPasswordVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogWifiCancel = dialogWifiCancel;
    this.dialogWifiConfirm = dialogWifiConfirm;
    this.dialogWifiNameTv = dialogWifiNameTv;
    this.dialogWifiPasswordClose = dialogWifiPasswordClose;
    this.dialogWifiPasswordInput = dialogWifiPasswordInput;
    this.dialogWifiPasswordVisibility = dialogWifiPasswordVisibility;
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the dialog view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogWifiConfigBinding>inflateInternal(inflater, R.layout.dialog_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is free to be set as a dialog's content.
    return ViewDataBinding.<DialogWifiConfigBinding>inflateInternal(inflater, R.layout.dialog_wifi_config, null, false, component);
  }

  public static DialogWifiConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated dialog view; the layout id tells the base bind which layout it
    // came from.
    return (DialogWifiConfigBinding)bind(component, view, R.layout.dialog_wifi_config);
  }
}
