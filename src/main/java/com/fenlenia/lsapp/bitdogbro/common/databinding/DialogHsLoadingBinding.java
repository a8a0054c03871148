/*
 * Exposes the loading dialog's title view and static factories that inflate dialog_hs_loading or
 * bind an existing view through ViewDataBinding. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking ones, which
 * do the work.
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
 * Holds the views of dialog_hs_loading; the layout declares no variables.
 */
public abstract class DialogHsLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes tvTitle after inflation. It is stored as given and never reassigned.
   */
  protected DialogHsLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding for the inflated tree.
    return ViewDataBinding.<DialogHsLoadingBinding>inflateInternal(inflater, R.layout.dialog_hs_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, and the root's layout params
    // from the layout are not applied.
    return ViewDataBinding.<DialogHsLoadingBinding>inflateInternal(inflater, R.layout.dialog_hs_loading, null, false, component);
  }

  public static DialogHsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHsLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_hs_loading inflation. The cast narrows the library's
    // result.
    return (DialogHsLoadingBinding)bind(component, view, R.layout.dialog_hs_loading);
  }
}
