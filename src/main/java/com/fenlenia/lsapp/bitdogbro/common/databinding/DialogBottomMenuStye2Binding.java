/*
 * Holds the four views of dialog_bottom_menu_stye2, which adds a tvEventType text view to the
 * cancel button, list and root of the plain bottom menu. Static inflate and bind overloads take
 * either the default component or an explicit one. The explicit-component versions are deprecated
 * and pass the layout ID to ViewDataBinding, which builds the concrete binding. The concrete
 * binding's constructor fills these final fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of dialog_bottom_menu_stye2; the layout declares no variables.
 */
public abstract class DialogBottomMenuStye2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEventType;

  /**
   * Parameters are in field-name order, and subclasses must pass their mapped views in exactly
   * this order, with tvEventType last.
   */
  protected DialogBottomMenuStye2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, RecyclerView recyclerView, LinearLayout rootView, TextView tvEventType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvEventType = tvEventType;
  }

  @NonNull
  public static DialogBottomMenuStye2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMenuStye2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomMenuStye2Binding>inflateInternal(inflater, R.layout.dialog_bottom_menu_stye2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomMenuStye2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMenuStye2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach: the caller must add the returned root view wherever it is
    // shown.
    return ViewDataBinding.<DialogBottomMenuStye2Binding>inflateInternal(inflater, R.layout.dialog_bottom_menu_stye2, null, false, component);
  }

  public static DialogBottomMenuStye2Binding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMenuStye2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_bottom_menu_stye2. The cast then narrows the library
    // result to this type.
    return (DialogBottomMenuStye2Binding)bind(component, view, R.layout.dialog_bottom_menu_stye2);
  }
}
