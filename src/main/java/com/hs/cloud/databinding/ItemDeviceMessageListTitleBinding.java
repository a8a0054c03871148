/*
 * Declares the date text view and the inflate and bind factories for the alarm message list's hour
 * title row. It has no data variable, so the only way to fill the row is to write to tvDate
 * directly.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.hs.cloud.R;

/**
 * Binding for an hour title row of the alarm message list; the adapter sets its text.
 */
public abstract class ItemDeviceMessageListTitleBinding extends ViewDataBinding {
  /**
   * The only child view, found by id in the implementing class.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * tvDate arrives already looked up. _localFieldCount is the number of observables watched.
   */
  protected ItemDeviceMessageListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemDeviceMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and it receives the row only when attachToRoot is true.
    return ViewDataBinding.<ItemDeviceMessageListTitleBinding>inflateInternal(inflater, R.layout.item_device_message_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceMessageListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent-based layout params.
    return ViewDataBinding.<ItemDeviceMessageListTitleBinding>inflateInternal(inflater, R.layout.item_device_message_list_title, null, false, component);
  }

  public static ItemDeviceMessageListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMessageListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this title layout; the binding found for it is cast to this
    // type.
    return (ItemDeviceMessageListTitleBinding)bind(component, view, R.layout.item_device_message_list_title);
  }
}
