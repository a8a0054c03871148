/*
 * Holds typed references to the views of the item_my_service_ipc layout: an image, a name, an id,
 * a number text and a divider line. The inflate overloads build a new tree from
 * R.layout.item_my_service_ipc, and the bind overloads wrap one that already exists. Each overload
 * without a component uses DataBindingUtil.getDefaultComponent(). ItemMyServiceIpcBindingImpl
 * supplies the views to the protected constructor.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

/**
 * Abstract; the view lookup is in ItemMyServiceIpcBindingImpl, and these final fields are fixed
 * once the constructor returns.
 */
public abstract class ItemMyServiceIpcBinding extends ViewDataBinding {
  @NonNull
  public final TextView cloudIpcId;

  @NonNull
  public final View cloudIpcLine;

  @NonNull
  public final TextView cloudIpcName;

  @NonNull
  public final TextView cloudRoughNumber;

  @NonNull
  public final ImageView imageView3;

  /**
   * Top ConstraintLayout of the row, taken from slot 0 of the subclass's lookup array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps each view as passed; the subclass always passes 0 for _localFieldCount.
   */
  protected ItemMyServiceIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cloudIpcId, View cloudIpcLine, TextView cloudIpcName, TextView cloudRoughNumber,
      ImageView imageView3, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudIpcId = cloudIpcId;
    this.cloudIpcLine = cloudIpcLine;
    this.cloudIpcName = cloudIpcName;
    this.cloudRoughNumber = cloudRoughNumber;
    this.imageView3 = imageView3;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemMyServiceIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyServiceIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with R.layout.item_my_service_ipc; attachToRoot
    // false leaves the caller responsible for adding the root view to a parent.
    return ViewDataBinding.<ItemMyServiceIpcBinding>inflateInternal(inflater, R.layout.item_my_service_ipc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyServiceIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyServiceIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyServiceIpcBinding>inflateInternal(inflater, R.layout.item_my_service_ipc, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_my_service_ipc, using the default component.
   */
  public static ItemMyServiceIpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyServiceIpcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyServiceIpcBinding)bind(component, view, R.layout.item_my_service_ipc);
  }
}
