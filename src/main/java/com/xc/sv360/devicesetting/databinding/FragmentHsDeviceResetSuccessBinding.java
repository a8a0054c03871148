/*
 * Gives typed access to the btnReBindDevice TextView of fragment_hs_device_reset_success, along
 * with static factories for the binding. Factories without a component argument forward to the
 * deprecated ones using DataBindingUtil's default. Those call the library with this layout's id,
 * so every path produces a binding for the same layout.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.R;

public abstract class FragmentHsDeviceResetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReBindDevice;

  /**
   * The button view arrives from slot 1 of the subclass's mapped array.
   */
  protected FragmentHsDeviceResetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnReBindDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReBindDevice = btnReBindDevice;
  }

  @NonNull
  public static FragmentHsDeviceResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentHsDeviceResetSuccessBinding>inflateInternal(inflater, R.layout.fragment_hs_device_reset_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsDeviceResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsDeviceResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from a container are not applied, and the caller must
    // attach getRoot().
    return ViewDataBinding.<FragmentHsDeviceResetSuccessBinding>inflateInternal(inflater, R.layout.fragment_hs_device_reset_success, null, false, component);
  }

  public static FragmentHsDeviceResetSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsDeviceResetSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from fragment_hs_device_reset_success.
    return (FragmentHsDeviceResetSuccessBinding)bind(component, view, R.layout.fragment_hs_device_reset_success);
  }
}
