/*
 * Exposes the TextView of fragment_phone_info_test and static factories that produce its binding.
 * All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_phone_info_test, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The object built is the layout's subclass, FragmentPhoneInfoTestBindingImpl. The
 * one-argument forms pass DataBindingUtil's default component on the caller's behalf.
 */
package com.fenlenia.lsapp.bitdogbro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlenia.lsapp.bitdogbro.R;

/**
 * Views of fragment_phone_info_test: the text that lists the phone's hardware.
 */
public abstract class FragmentPhoneInfoTestBinding extends ViewDataBinding {
  /**
   * Holds the view with id cpu_info_tv, set once in the constructor.
   */
  @NonNull
  public final TextView cpuInfoTv;

  protected FragmentPhoneInfoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cpuInfoTv) {
    // The observable-field count; FragmentPhoneInfoTestBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpuInfoTv = cpuInfoTv;
  }

  @NonNull
  public static FragmentPhoneInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root to work out layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneInfoTestBinding>inflateInternal(inflater, R.layout.fragment_phone_info_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneInfoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params take effect only after it is added
    // to a container.
    return ViewDataBinding.<FragmentPhoneInfoTestBinding>inflateInternal(inflater, R.layout.fragment_phone_info_test, null, false, component);
  }

  public static FragmentPhoneInfoTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneInfoTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_phone_info_test; the result is cast to this
    // type.
    return (FragmentPhoneInfoTestBinding)bind(component, view, R.layout.fragment_phone_info_test);
  }
}
