/*
 * Gives callers typed access to the five id'd views of more_setting_item: an ImageView, a
 * FrameLayout, a LinearLayout, a Switch and a TextView. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, each keyed
 * by R.layout.more_setting_item. DataBindingUtil.getDefaultComponent() fills in an omitted
 * component. A concrete subclass locates the views and passes them to the protected constructor,
 * after which the final fields never change.
 */
package com.fenlenia.lsapp.bitdogbro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.common.R;

/**
 * Holds the views of more_setting_item; the layout declares no variables.
 */
public abstract class MoreSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout moreSettingItem;

  /**
   * The platform android.widget.Switch, a CompoundButton, so checked state and listeners go
   * through the CompoundButton API.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView text;

  /**
   * Parameters arrive in this fixed order, and a subclass must pass the views in the same order.
   */
  protected MoreSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout iconContainer, LinearLayout moreSettingItem, Switch switchView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.moreSettingItem = moreSettingItem;
    this.switchView = switchView;
    this.text = text;
  }

  @NonNull
  public static MoreSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreSettingItemBinding>inflateInternal(inflater, R.layout.more_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoreSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent is given, so the root has no parent layout parameters.
    return ViewDataBinding.<MoreSettingItemBinding>inflateInternal(inflater, R.layout.more_setting_item, null, false, component);
  }

  public static MoreSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a more_setting_item inflation; the result is cast to this
    // type.
    return (MoreSettingItemBinding)bind(component, view, R.layout.more_setting_item);
  }
}
