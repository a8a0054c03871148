/*
 * Declares the views of dialog_home_device_opt as final public fields: the background, the item
 * container, five icon and text pairs, and a notification switch. The constructor assigns them
 * once from the arguments the generated Impl passes. The static inflate and bind overloads route
 * through the deprecated forms that take a component. Those call ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_home_device_opt and cast the result to this type.
 */
package com.hs.main.databinding;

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

import com.hs.main.R;

/**
 * Views of dialog_home_device_opt: a full-screen dim background around the device option entries.
 */
public abstract class DialogHomeDeviceOptBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView icCloud;

  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final ImageView icOnTop;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * A platform android.widget.Switch, unlike the SwitchCompat used in other layouts of this
   * module.
   */
  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOnTop;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters are in alphabetical order of field name, which is not the order of the id slots;
   * the Impl maps each slot to its parameter.
   */
  protected DialogHomeDeviceOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background,
      ImageView icCloud,
      ImageView icMessage,
      ImageView icOnTop,
      ImageView icSetting,
      ImageView icShare,
      LinearLayout itemContainer,
      Switch switchNotification,
      TextView tvCloud,
      TextView tvMessage,
      TextView tvOnTop,
      TextView tvSetting,
      TextView tvShare) {
    // The Impl passes 0 local fields, so no observables are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icCloud = icCloud;
    this.icMessage = icMessage;
    this.icOnTop = icOnTop;
    this.icSetting = icSetting;
    this.icShare = icShare;
    this.itemContainer = itemContainer;
    this.switchNotification = switchNotification;
    this.tvCloud = tvCloud;
    this.tvMessage = tvMessage;
    this.tvOnTop = tvOnTop;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @NonNull
  public static DialogHomeDeviceOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, and the result is still the
    // binding for the inflated layout, not for the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeDeviceOptBinding>inflateInternal(inflater, R.layout.dialog_home_device_opt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeDeviceOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing no parent and false, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<DialogHomeDeviceOptBinding>inflateInternal(inflater, R.layout.dialog_home_device_opt, null, false, component);
  }

  @NonNull
  public static DialogHomeDeviceOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDeviceOptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_home_device_opt layout for the returned binding to be
    // of this type.
    return (DialogHomeDeviceOptBinding)bind(component, view, R.layout.dialog_home_device_opt);
  }
}
