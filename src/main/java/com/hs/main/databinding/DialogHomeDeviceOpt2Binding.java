/*
 * Holds the background FrameLayout and the RecyclerView of dialog_home_device_opt2, and gives
 * callers three entry points: inflate with a parent and attach flag, inflate with no parent, or
 * bind an existing view. Each non-deprecated overload delegates, adding the default component, to
 * a deprecated form that takes the component as an Object. That form calls
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_home_device_opt2 and casts the
 * result.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.main.R;

/**
 * Views of dialog_home_device_opt2: the background and the grid of device options.
 */
public abstract class DialogHomeDeviceOpt2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogHomeDeviceOpt2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background,
      RecyclerView recyclerView) {
    // The Impl passes 0 local fields, so nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogHomeDeviceOpt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOpt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeDeviceOpt2Binding>inflateInternal(inflater, R.layout.dialog_home_device_opt2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeDeviceOpt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOpt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<DialogHomeDeviceOpt2Binding>inflateInternal(inflater, R.layout.dialog_home_device_opt2, null, false, component);
  }

  @NonNull
  public static DialogHomeDeviceOpt2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOpt2Binding bind(@NonNull View view, @Nullable Object component) {
    // bind is given this layout's id, so the view must have been inflated from
    // dialog_home_device_opt2 for the cast to succeed.
    return (DialogHomeDeviceOpt2Binding)bind(component, view, R.layout.dialog_home_device_opt2);
  }
}
