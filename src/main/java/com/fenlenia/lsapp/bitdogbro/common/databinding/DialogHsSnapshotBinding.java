/*
 * Exposes the snapshot dialog's views, one ImageView and three TextViews, as fields, plus static
 * factories that inflate dialog_hs_snapshot or bind an already inflated view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking ones. Those call ViewDataBinding.inflateInternal or bind and return the binding
 * the library builds for the layout.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_hs_snapshot; the layout declares no variables.
 */
public abstract class DialogHsSnapshotBinding extends ViewDataBinding {
  /**
   * Typed as TextView despite the iv prefix, so ImageView methods are not available through this
   * field.
   */
  @NonNull
  public final TextView ivCloseSnapshotTips;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final TextView tvSnapshotTips;

  @NonNull
  public final TextView tvViewSnapshot;

  /**
   * Three TextView parameters share a type, so their order decides which view lands in which
   * field. That order must match the implementation's call.
   */
  protected DialogHsSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCloseSnapshotTips, ImageView ivSnapshot, TextView tvSnapshotTips, TextView tvViewSnapshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseSnapshotTips = ivCloseSnapshotTips;
    this.ivSnapshot = ivSnapshot;
    this.tvSnapshotTips = tvSnapshotTips;
    this.tvViewSnapshot = tvViewSnapshot;
  }

  @NonNull
  public static DialogHsSnapshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the given parent for layout params and attaches only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsSnapshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHsSnapshotBinding>inflateInternal(inflater, R.layout.dialog_hs_snapshot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHsSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHsSnapshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHsSnapshotBinding>inflateInternal(inflater, R.layout.dialog_hs_snapshot, null, false, component);
  }

  public static DialogHsSnapshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHsSnapshotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result. The view should be a root inflated from
    // dialog_hs_snapshot.
    return (DialogHsSnapshotBinding)bind(component, view, R.layout.dialog_hs_snapshot);
  }
}
