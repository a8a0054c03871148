/*
 * Exposes the menu list dialog's cancel view and RecyclerView as fields, with static factories
 * that inflate dialog_menu_list_layout or bind an inflated view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind and return the binding the library builds for the
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_menu_list_layout; the layout declares no variables.
 */
public abstract class DialogMenuListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuCancel;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Stores the two views as given. Because the fields are final, they never change afterwards.
   */
  protected DialogMenuListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView menuCancel, RecyclerView menuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuCancel = menuCancel;
    this.menuRecyclerView = menuRecyclerView;
  }

  @NonNull
  public static DialogMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuListLayoutBinding>inflateInternal(inflater, R.layout.dialog_menu_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back unattached and the root's layout params from the
    // layout are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuListLayoutBinding>inflateInternal(inflater, R.layout.dialog_menu_list_layout, null, false, component);
  }

  public static DialogMenuListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMenuListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result. The view should be a root inflated from
    // dialog_menu_list_layout.
    return (DialogMenuListLayoutBinding)bind(component, view, R.layout.dialog_menu_list_layout);
  }
}
