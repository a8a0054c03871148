/*
 * Holds non-null references to the views of one selectable channel row and creates them from
 * item_select_ipc. Inflate and bind overloads without a component pass DataBindingUtil's default
 * component on to the forms that call ViewDataBinding with R.layout.item_select_ipc.
 * ItemSelectIpcBindingImpl resolves the views and stores them once in the final fields, and
 * callers drive them directly.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xc.sv360.vip.R;

/**
 * Binding for the item_select_ipc layout. It exposes one channel row: name, channel number, check box, unsupported icon and divider.
 */
public abstract class ItemSelectIpcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cloudConfigIpcCb;

  /**
   * A divider typed as a plain View. Only View methods, such as visibility, apply without a cast.
   */
  @NonNull
  public final View cloudConfigIpcLine1;

  @NonNull
  public final TextView cloudSelectId;

  @NonNull
  public final TextView cloudSelectName;

  @NonNull
  public final ImageView cloudUnSupportIcon;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views arrive in alphabetical order, check box first. The subclass must match each cast to this
   * order rather than to slot numbers.
   */
  protected ItemSelectIpcBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cloudConfigIpcCb, View cloudConfigIpcLine1, TextView cloudSelectId, TextView cloudSelectName, ImageView cloudUnSupportIcon, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudConfigIpcCb = cloudConfigIpcCb;
    this.cloudConfigIpcLine1 = cloudConfigIpcLine1;
    this.cloudSelectId = cloudSelectId;
    this.cloudSelectName = cloudSelectName;
    this.cloudUnSupportIcon = cloudUnSupportIcon;
    this.rootView = rootView;
  }

  /**
   * Takes a parent so the root's XML layout params are resolved. attachToRoot false leaves adding
   * the row to the caller.
   */
  @NonNull
  public static ItemSelectIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form that inflates R.layout.item_select_ipc through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ItemSelectIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectIpcBinding>inflateInternal(inflater, R.layout.item_select_ipc, root, attachToRoot, component);
  }

  /**
   * Null parent and no attach, so the root comes back detached and without parent-resolved layout
   * params.
   */
  @NonNull
  public static ItemSelectIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectIpcBinding>inflateInternal(inflater, R.layout.item_select_ipc, null, false, component);
  }

  /**
   * The view must come from item_select_ipc, because the layout id drives the lookup.
   */
  public static ItemSelectIpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the base result cast to this type.
   */
  @Deprecated
  public static ItemSelectIpcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectIpcBinding)bind(component, view, R.layout.item_select_ipc);
  }
}
