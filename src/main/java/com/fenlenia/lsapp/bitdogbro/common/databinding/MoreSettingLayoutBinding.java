/*
 * Gives typed access to the RecyclerView of more_setting_layout and the static ways to obtain it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.more_setting_layout, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The concrete object is therefore the subclass tied to that layout, such as
 * MoreSettingLayoutBindingImpl. The short forms fill in DataBindingUtil's default component.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of more_setting_layout; the layout declares no variables.
 */
public abstract class MoreSettingLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass located by its id.
   */
  @NonNull
  public final RecyclerView moreSettingRv;

  protected MoreSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moreSettingRv) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // MoreSettingLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreSettingRv = moreSettingRv;
  }

  @NonNull
  public static MoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreSettingLayoutBinding>inflateInternal(inflater, R.layout.more_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // container.
    return ViewDataBinding.<MoreSettingLayoutBinding>inflateInternal(inflater, R.layout.more_setting_layout, null, false, component);
  }

  public static MoreSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated more_setting_layout for the cast to hold.
    return (MoreSettingLayoutBinding)bind(component, view, R.layout.more_setting_layout);
  }
}
