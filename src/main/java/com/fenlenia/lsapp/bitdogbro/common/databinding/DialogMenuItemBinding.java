/*
 * Exposes a menu row's divider, text and root views as fields, plus static factories that inflate
 * dialog_menu_item or bind an inflated row. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated component-taking overloads. Those
 * call ViewDataBinding.inflateInternal or bind.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_menu_item; the layout declares no variables.
 */
public abstract class DialogMenuItemBinding extends ViewDataBinding {
  /**
   * Held only as a plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View menuDialogLine;

  @NonNull
  public final TextView menuDialogText;

  /**
   * When built by the implementation, this is the same view as getRoot(), but already typed as
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  protected DialogMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View menuDialogLine, TextView menuDialogText, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDialogLine = menuDialogLine;
    this.menuDialogText = menuDialogText;
    this.rootView = rootView;
  }

  @NonNull
  public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the parent's layout params to the root
    // without adding the root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuItemBinding>inflateInternal(inflater, R.layout.dialog_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuItemBinding>inflateInternal(inflater, R.layout.dialog_menu_item, null, false, component);
  }

  public static DialogMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result. The view should be a root inflated from
    // dialog_menu_item.
    return (DialogMenuItemBinding)bind(component, view, R.layout.dialog_menu_item);
  }
}
