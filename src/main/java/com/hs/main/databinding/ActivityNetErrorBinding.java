/*
 * Gives typed access to the TitleView of activity_net_error and the factory methods that produce
 * this binding from a LayoutInflater or from an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_net_error. Both bind overloads end in the
 * inherited bind with the same id. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;
import com.hs.smart.view.TitleView;

/**
 * Views of activity_net_error: the title bar above the network help text.
 */
public abstract class ActivityNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final TitleView hsTitleView;

  /**
   * The concrete subclass passes the TitleView it located, and the field then stays fixed for the
   * binding's lifetime.
   */
  protected ActivityNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView hsTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsTitleView = hsTitleView;
  }

  @NonNull
  public static ActivityNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the view unattached while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetErrorBinding>inflateInternal(inflater, R.layout.activity_net_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters are built for the root and the caller must attach
    // it.
    return ViewDataBinding.<ActivityNetErrorBinding>inflateInternal(inflater, R.layout.activity_net_error, null, false, component);
  }

  @NonNull
  public static ActivityNetErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by its argument types to ViewDataBinding.bind(Object, View, int). The cast expects
    // a view inflated from activity_net_error.
    return (ActivityNetErrorBinding)bind(component, view, R.layout.activity_net_error);
  }
}
