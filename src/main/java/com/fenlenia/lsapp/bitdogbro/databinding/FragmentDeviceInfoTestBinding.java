/*
 * Exposes the RecyclerView of fragment_device_info_test and static factories that yield a binding
 * for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_device_info_test, and each bind overload ends in ViewDataBinding.bind with the
 * same id. The returned object is the subclass tied to the layout,
 * FragmentDeviceInfoTestBindingImpl. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitdogbro.R;

/**
 * Views of fragment_device_info_test: the list of device-info rows.
 */
public abstract class FragmentDeviceInfoTestBinding extends ViewDataBinding {
  /**
   * Taken from the view with id recyclerView and set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentDeviceInfoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // FragmentDeviceInfoTestBindingImpl passes 0 observable fields, since nothing in this layout
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the inflated view its layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoTestBinding>inflateInternal(inflater, R.layout.fragment_device_info_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are ignored until the view is placed in a
    // container.
    return ViewDataBinding.<FragmentDeviceInfoTestBinding>inflateInternal(inflater, R.layout.fragment_device_info_test, null, false, component);
  }

  public static FragmentDeviceInfoTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_device_info_test; the result is cast to this
    // type.
    return (FragmentDeviceInfoTestBinding)bind(component, view, R.layout.fragment_device_info_test);
  }
}
