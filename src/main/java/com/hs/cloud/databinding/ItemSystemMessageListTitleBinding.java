/*
 * Exposes the title row's single tvDate view together with factories that create the binding. The
 * inflate overloads inflate the item_system_message_list_title layout, and the bind overloads wrap
 * a view that was already inflated from it. Each overload without a component fetches
 * DataBindingUtil's default component and delegates to its deprecated counterpart. That
 * counterpart calls the ViewDataBinding base helpers with this layout id.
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
 * Binding for a date title row of the system message list; the adapter sets its text.
 */
public abstract class ItemSystemMessageListTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed. Callers write the date text here directly,
   * since no variable feeds it.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the shown subclass
   * passes 0.
   */
  protected ItemSystemMessageListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  /**
   * With attachToRoot false, the row gets layout params from root but is not added to it, so the
   * caller must add it.
   */
  @NonNull
  public static ItemSystemMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemMessageListTitleBinding>inflateInternal(inflater, R.layout.item_system_message_list_title, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the row has no container layout params until something adds
   * it.
   */
  @NonNull
  public static ItemSystemMessageListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemMessageListTitleBinding>inflateInternal(inflater, R.layout.item_system_message_list_title, null, false, component);
  }

  /**
   * The view must come from item_system_message_list_title. The deprecated overload casts the base
   * bind result to this type.
   */
  public static ItemSystemMessageListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMessageListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSystemMessageListTitleBinding)bind(component, view, R.layout.item_system_message_list_title);
  }
}
