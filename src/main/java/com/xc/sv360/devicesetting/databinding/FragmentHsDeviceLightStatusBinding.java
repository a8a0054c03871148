/*
 * Holds the single Switch of the fragment_hs_device_light_status layout and provides static ways
 * to create the binding. The inflate overloads differ only in whether a parent is given and
 * whether the caller supplies a component; those without a component use DataBindingUtil's
 * default. bind wraps an existing view inflated from this layout.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsDeviceLightStatusBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchLightStatus;

  /**
   * The subclass passes this view from slot 1 of its mapped array.
   */
  protected FragmentHsDeviceLightStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch switchLightStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchLightStatus = switchLightStatus;
  }

  @NonNull
  public static FragmentHsDeviceLightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceLightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentHsDeviceLightStatusBinding>inflateInternal(inflater, R.layout.fragment_hs_device_light_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceLightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceLightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so add getRoot() to a container afterwards.
    return ViewDataBinding.<FragmentHsDeviceLightStatusBinding>inflateInternal(inflater, R.layout.fragment_hs_device_light_status, null, false, component);
  }

  public static FragmentHsDeviceLightStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceLightStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding built for view, and the cast relies on view having come
    // from this layout.
    return (FragmentHsDeviceLightStatusBinding)bind(component, view, R.layout.fragment_hs_device_light_status);
  }
}
