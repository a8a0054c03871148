/*
 * Exposes the progress dialog's title view, text view and AnimationCircleProgressBar as fields,
 * plus static factories that inflate dialog_hs_progress or bind an inflated view. The shorter
 * factories fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take a component. Those call ViewDataBinding.inflateInternal or bind, and the library
 * returns the concrete binding for the layout.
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
import com.hs.smart.view.AnimationCircleProgressBar;

/**
 * Holds the views of dialog_hs_progress; the layout declares no variables.
 */
public abstract class DialogHsProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogProgressTitle;

  @NonNull
  public final TextView dialogProgressTv;

  /**
   * Declared as the AnimationCircleProgressBar type, so a view of another class at that slot fails
   * the cast when the binding is built.
   */
  @NonNull
  public final AnimationCircleProgressBar dialogProgressView;

  /**
   * Fields are assigned once, in parameter order. The two TextView parameters share a type, so
   * passing them in a different order would swap them without any error.
   */
  protected DialogHsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogProgressTitle, TextView dialogProgressTv, AnimationCircleProgressBar dialogProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogProgressTitle = dialogProgressTitle;
    this.dialogProgressTv = dialogProgressTv;
    this.dialogProgressView = dialogProgressView;
  }

  @NonNull
  public static DialogHsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHsProgressBinding>inflateInternal(inflater, R.layout.dialog_hs_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<DialogHsProgressBinding>inflateInternal(inflater, R.layout.dialog_hs_progress, null, false, component);
  }

  public static DialogHsProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHsProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHsProgressBinding)bind(component, view, R.layout.dialog_hs_progress);
  }
}
