/*
 * Exposes the btnCancle text view, the recyclerView list and the LinearLayout rootView of
 * dialog_side_menu as public final fields, and provides inflate overloads that build a new tree
 * and bind overloads that wrap one already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one. A concrete
 * subclass fills the fields through the protected constructor.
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
 * Holds the views of dialog_side_menu; the layout declares no variables.
 */
public abstract class DialogSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass fills this from slot 0, the root of the mapped tree, so it is the same view the
   * binding treats as its root.
   */
  @NonNull
  public final LinearLayout rootView;

  protected DialogSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, RecyclerView recyclerView, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSideMenuBinding>inflateInternal(inflater, R.layout.dialog_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<DialogSideMenuBinding>inflateInternal(inflater, R.layout.dialog_side_menu, null, false, component);
  }

  public static DialogSideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSideMenuBinding)bind(component, view, R.layout.dialog_side_menu);
  }
}
