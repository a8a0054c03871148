/*
 * Gives typed access to the views of the item_smart_device layout and offers two ways to get a
 * binding for it: inflate the layout fresh, or attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument looks up the default binding component and
 * forwards to the overload that takes one. That overload hands the layout id to ViewDataBinding,
 * and a concrete subclass fills the four view fields through the protected constructor.
 */
package com.xc.sv360.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.smart.R;

public abstract class ItemSmartDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSmartSetting;

  @NonNull
  public final ConstraintLayout mineSystemSettingCel;

  @NonNull
  public final Switch smartSh;

  @NonNull
  public final TextView textView2;

  /**
   * The first three arguments go straight to ViewDataBinding. The fields are final and set only
   * here, so a subclass must pass the views already cast to the declared types.
   */
  protected ItemSmartDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSmartSetting, ConstraintLayout mineSystemSettingCel, Switch smartSh,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSmartSetting = ivSmartSetting;
    this.mineSystemSettingCel = mineSystemSettingCel;
    this.smartSh = smartSh;
    this.textView2 = textView2;
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated views detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSmartDeviceBinding>inflateInternal(inflater, R.layout.item_smart_device, null, false, component);
  }

  public static ItemSmartDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_smart_device, because the result is cast to this binding type.
    return (ItemSmartDeviceBinding)bind(component, view, R.layout.item_smart_device);
  }
}
