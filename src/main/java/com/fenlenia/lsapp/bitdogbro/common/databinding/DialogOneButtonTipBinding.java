/*
 * Exposes the one-button tip dialog's three TextViews (click, message and title) as fields, plus
 * static factories that inflate dialog_one_button_tip or bind an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. Those call ViewDataBinding.inflateInternal or bind to get the binding
 * the library builds for the layout.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_one_button_tip; the layout declares no variables.
 */
public abstract class DialogOneButtonTipBinding extends ViewDataBinding {
  /**
   * This is a TextView rather than a Button, so clicks are handled through the View click
   * listener.
   */
  @NonNull
  public final TextView dialogOneButtonClick;

  @NonNull
  public final TextView dialogOneButtonMessage;

  @NonNull
  public final TextView dialogOneButtonTitle;

  /**
   * All three view parameters are TextViews, so only their order keeps click, message and title in
   * the right fields.
   */
  protected DialogOneButtonTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogOneButtonClick, TextView dialogOneButtonMessage, TextView dialogOneButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOneButtonClick = dialogOneButtonClick;
    this.dialogOneButtonMessage = dialogOneButtonMessage;
    this.dialogOneButtonTitle = dialogOneButtonTitle;
  }

  @NonNull
  public static DialogOneButtonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneButtonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogOneButtonTipBinding>inflateInternal(inflater, R.layout.dialog_one_button_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneButtonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneButtonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOneButtonTipBinding>inflateInternal(inflater, R.layout.dialog_one_button_tip, null, false, component);
  }

  public static DialogOneButtonTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneButtonTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOneButtonTipBinding)bind(component, view, R.layout.dialog_one_button_tip);
  }
}
